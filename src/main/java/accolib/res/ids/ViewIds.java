package accolib.res.ids;

import com.zalrenix.chatgptaismart.R;

/**
 * View ids the Accordion widget looks up in its layout.
 */
public final class ViewIds {
    public static final int title = R.id.title;
    public static final int text = R.id.text;
    public static final int arrow = R.id.arrow;
    public static final int titleHolder = R.id.titleHolder;
    public static final int textHolder = R.id.textHolder;
}
