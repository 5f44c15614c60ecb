package accolib.res.ids;

import com.zalrenix.chatgptaismart.R;

/**
 * Layout ids the Accordion widget inflates.
 */
public final class LayoutIds {
    public static final int accordion = R.layout.accordion;
}
