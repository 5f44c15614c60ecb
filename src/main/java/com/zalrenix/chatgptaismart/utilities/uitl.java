/*
 * Reads configuration strings from the native library native-lib and decodes each one from Base64
 * into UTF-8 text. The static block loads the library when the class is first used, before any
 * native method can run, and each getter calls one native method and decodes its result. Getters
 * that name UTF-8 as a string fall back to an empty string if that charset is reported
 * unsupported; getHmacKey uses StandardCharsets and has no such branch. Input that is not valid
 * Base64 throws an IllegalArgumentException that no getter catches.
 */
package com.zalrenix.chatgptaismart.utilities;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class uitl {

    public native static String APIKEY();

    public native static String APIKEY2();

    public native static String GPTAPI();
    public native static String ImageSize();
    public native static String basemodel();
    public native static String HMACKEY();


    /**
     * The same decode pattern repeats in the getters below, differing only in which native method
     * supplies the input.
     */
    public static String getApiKeyBackup()
    {
        String headEncodedString = uitl.APIKEY2();
        try {
            byte[] headData = Base64.decode(headEncodedString, Base64.DEFAULT);
            headEncodedString = new String(headData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            headEncodedString= "";
        }
        return  headEncodedString;
    }

    public static String getGptApiUrl()
    {
        String headEncodedString = uitl.GPTAPI();
        try {
            byte[] headData = Base64.decode(headEncodedString, Base64.DEFAULT);
            headEncodedString = new String(headData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            headEncodedString= "";
        }
        return  headEncodedString;
    }

    public static String getApiKey()
    {
        String headEncodedString = uitl.APIKEY();
        try {
            byte[] headData = Base64.decode(headEncodedString, Base64.DEFAULT);
            headEncodedString = new String(headData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            headEncodedString= "";
        }
        return  headEncodedString;
    }


    public static String getImageSizeValue()
    {
        String headEncodedString = uitl.ImageSize();
        try {
            byte[] headData = Base64.decode(headEncodedString, Base64.DEFAULT);
            headEncodedString = new String(headData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            headEncodedString= "";
        }
        return  headEncodedString;
    }

    public static String getBaseModelName()
    {
        String headEncodedString = uitl.basemodel();
        try {
            byte[] headData = Base64.decode(headEncodedString, Base64.DEFAULT);
            headEncodedString = new String(headData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            headEncodedString= "";
        }
        return  headEncodedString;
    }

    public static String getHmacKey()
    {
        return new String(Base64.decode(uitl.HMACKEY(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    static {
        // If the library cannot be found, this throws UnsatisfiedLinkError during class
        // initialisation, and every later use of the class fails.
        System.loadLibrary("native-lib");
    }
}
