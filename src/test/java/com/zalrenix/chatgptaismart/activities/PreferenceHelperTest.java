/*
 * Checks PreferenceHelper.getInt against values stored as strings: numeric text parses back to its
 * number, and both a missing key and non-numeric text read as 0.
 */
package com.zalrenix.chatgptaismart.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void aNumberStoredAsTextReadsBackAndAnythingElseReadsZero() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.putString("count", "42", context);
        assertEquals(42, PreferenceHelper.getInt("count", context));
        assertEquals(0, PreferenceHelper.getInt("missing", context));
        // Overwriting the same key shows that a failed parse yields 0, not the earlier 42.
        PreferenceHelper.putString("count", "forty", context);
        assertEquals(0, PreferenceHelper.getInt("count", context));
    }
}
