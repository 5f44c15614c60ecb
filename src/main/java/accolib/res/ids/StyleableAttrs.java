package accolib.res.ids;

import com.zalrenix.chatgptaismart.R;

/**
 * The Accordion widget's attribute id array, followed by the index constants that point into it.
 */
public final class StyleableAttrs {
    public static final int[] accordion = R.styleable.accordion;
    public static final int title = R.styleable.accordion_title;
    public static final int text = R.styleable.accordion_text;
    public static final int titleSize = R.styleable.accordion_titleSize;
    public static final int textSize = R.styleable.accordion_textSize;
    public static final int titleColor = R.styleable.accordion_titleColor;
    public static final int textColor = R.styleable.accordion_textColor;
}
