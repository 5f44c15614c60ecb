/*
 * Builds an Accordion from an attribute set and checks that the title, text, sizes and colors
 * reach its child views and that the text starts hidden. It also checks that each tap on the title
 * row toggles the text and turns the arrow between 0 and 180 degrees.
 */
package com.solverio.accolib.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.chatgptaismart.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccordionTest {

    @Test
    public void theTitleCardShowsAndHidesTheTextAndTurnsTheArrow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sizes are given in px so they need no density scaling: the 20px title reads back as 20f.
        Accordion accordion = new Accordion(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "What is a prompt?")
                .addAttribute(R.attr.text, "An instruction.")
                .addAttribute(R.attr.titleSize, "20px")
                .addAttribute(R.attr.textSize, "12px")
                .addAttribute(R.attr.titleColor, "#ff0000ff")
                .addAttribute(R.attr.textColor, "#ff00ff00")
                .build());
        TextView title = accordion.findViewById(R.id.title);
        TextView text = accordion.findViewById(R.id.text);
        View arrow = accordion.findViewById(R.id.arrow);
        View textHolder = accordion.findViewById(R.id.textHolder);
        assertEquals("What is a prompt?", title.getText().toString());
        assertEquals("An instruction.", text.getText().toString());
        assertEquals(20f, title.getTextSize(), 0f);
        assertEquals(12f, text.getTextSize(), 0f);
        assertEquals(0xff0000ff, title.getCurrentTextColor());
        assertEquals(0xff00ff00, text.getCurrentTextColor());
        // Both arrow dimensions are expected to be 20, the same as the 20px title size.
        assertEquals(20, arrow.getLayoutParams().width);
        assertEquals(20, arrow.getLayoutParams().height);
        assertEquals(View.GONE, textHolder.getVisibility());

        accordion.findViewById(R.id.titleHolder).performClick();
        // Advances the main looper clock by one second so any posted show or hide steps finish
        // before visibility and rotation are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, textHolder.getVisibility());
        // After one tap the arrow is expected at 180 degrees; a second tap returns it to 0.
        assertEquals(180f, arrow.getRotation(), 0f);

        accordion.findViewById(R.id.titleHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, textHolder.getVisibility());
        assertEquals(0f, arrow.getRotation(), 0f);
    }
}
