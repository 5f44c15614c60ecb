/*
 * Provides a collapsible panel: a tappable title card with an arrow sits above a body card that is
 * shown or hidden. Styling comes from XML attributes read once at construction and applied to
 * views looked up in the inflated layout, which must contain views with ids title, text, arrow,
 * titleHolder and textHolder. Each click on the title card flips the body's visibility and
 * animates the arrow, and isExpanded records the current state.
 */
package com.solverio.accolib.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zalrenix.chatgptaismart.R

class Accordion(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private var title: String = ""
        set(value) {
            field = value
            invalidate()
        }

    private var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    private var titleSize: Float = 10F
        set(value) {
            field = value
            invalidate()
        }

    private var textSize: Float = 10F
        set(value) {
            field = value
            invalidate()
        }

    private var titleColor: Int = 0xFF000000.toInt()
        set(value) {
            field = value
            invalidate()
        }

    private var textColor: Int = 0xFF111111.toInt()
        set(value) {
            field = value
            invalidate()
        }

    private var isAnimating = false
    private var isExpanded = false

    private val titleView: TextView
    private val textView: TextView
    private val arrowView: ImageView

    private val titleHolder: CardView
    private val textHolder: CardView

    init {
        // Attributes missing from the XML keep the defaults declared above, and the typed array is
        // recycled once it has been read.
        context.obtainStyledAttributes(attributeSet, R.styleable.accordion, 0, 0).apply {
            title = getString(R.styleable.accordion_title).orEmpty()
            text = getString(R.styleable.accordion_text).orEmpty()
            // getDimension converts dp or sp from XML into pixels, so 16sp at a font scale of 2
            // becomes 32F.
            titleSize = getDimension(R.styleable.accordion_titleSize, titleSize)
            textSize = getDimension(R.styleable.accordion_textSize, textSize)
            titleColor = getColor(R.styleable.accordion_titleColor, titleColor)
            textColor = getColor(R.styleable.accordion_textColor, textColor)
            recycle()
        }

        inflate(context, R.layout.accordion, this)

        titleView = findViewById(R.id.title)
        textView = findViewById(R.id.text)
        arrowView = findViewById(R.id.arrow)

        // The arrow is sized to match the title text
        arrowView.layoutParams.height = titleSize.toInt()
        arrowView.layoutParams.width = titleSize.toInt()
        arrowView.requestLayout()

        // The sizes are already in pixels, so the PX unit stops them from being scaled a second
        // time.
        titleView.setTextSize(COMPLEX_UNIT_PX, titleSize)
        textView.setTextSize(COMPLEX_UNIT_PX, textSize)

        titleView.setTextColor(titleColor)
        textView.setTextColor(textColor)

        titleView.text = title
        textView.text = text

        titleHolder = findViewById(R.id.titleHolder)
        textHolder = findViewById(R.id.textHolder)

        // The body starts hidden, which matches isExpanded starting as false.
        textHolder.visibility = View.GONE

        titleHolder.setOnClickListener {
            this.onTitleClick(it)
        }
    }

    private fun onTitleClick(view: View) = toggle()

    private fun toggle() {
        if (isAnimating) return

        isAnimating = true
        // This reads the state before it is flipped, so a collapsed panel shows its body.
        textHolder.visibility = if (isExpanded) View.GONE else View.VISIBLE

        // rotateArrow also reads the state before it is flipped, so it must run before isExpanded
        // changes: expanding turns the arrow to 180 degrees and collapsing turns it back to 0.
        rotateArrow(arrowView)

        isExpanded = !isExpanded
        isAnimating = false
    }

    private fun rotateArrow(view:View) {
        // The rotation is absolute, so repeated toggles alternate between 180 and 0 instead of
        // adding up.
        if (!isExpanded) view.animate().rotation(180F).start()
        else view.animate().rotation(0F).start()
    }
}
