/*
 * Reads and writes string values in the private SharedPreferences file named by prefsFileName,
 * using a static prefs handle that both methods share and obtain from SketchApplication.instance.
 */
package com.zalrenix.chatgptaismart.activities;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static SharedPreferences prefs;
    public static String prefsFileName = "IDFU.data";

    public static int getInt(String key, Context context)
    {
        prefs = SketchApplication.instance.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        int res = 0;
        try {
            // A missing key reads as "0", and text that fails to parse, such as "12a", is
            // swallowed, so the result stays 0.
            res = Integer.parseInt(prefs.getString(key, "0"), 10 );
        }
        catch (Exception ignored){

        }
        return res;
    }

    public static void putString(String key, String value, Context context) {

        if (prefs == null) {
            prefs = SketchApplication.instance.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
