/*
 * Starts MainActivity under Robolectric and checks that the app runs with SketchApplication as its
 * Application class. It also checks that the ask screen's prompt field, ask button and button3 are
 * in the view tree after setup.
 */
package com.zalrenix.chatgptaismart.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrenix.chatgptaismart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheAskScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so everything posted during startup has finished before
        // the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RuntimeEnvironment.getApplication() instanceof SketchApplication);
        TextInputLayout prompt = activity.findViewById(R.id.prompt_content);
        assertNotNull(prompt.getEditText());
        assertNotNull(activity.findViewById(R.id.ask_button));
        assertNotNull(activity.findViewById(R.id.button3));
    }
}
