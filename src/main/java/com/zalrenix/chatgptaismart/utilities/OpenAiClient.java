/*
 * Sends a text prompt as a signed JSON POST and delivers the parsed completions to a listener. The
 * constructor reads the endpoint, bearer key and HMAC key through uitl. initClient must then build
 * the HTTP client and setListener must register a listener before sendPrompt, since
 * requestCompletion uses both without checking for null. Each request carries the current Unix
 * time in seconds and a hex-encoded HMAC-SHA256 of that number's decimal text. The response
 * arrives on an OkHttp background thread, so listener code that touches views must switch to the
 * UI thread.
 */
package com.zalrenix.chatgptaismart.utilities;

import android.content.Context;

import com.google.common.base.Charsets;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenAiClient {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    OkHttpClient client;
    String apiKey, apiUrl, hmacKey;
    private CompletionListener listener;

    public OpenAiClient(Context context) {
        apiUrl = uitl.getGptApiUrl();
        apiKey= uitl.getApiKey();
        hmacKey = uitl.getHmacKey();
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first. For the byte -91 the mask gives
     * 165; 165 >>> 4 is 10, giving a, and 165 & 15 is 5, giving 5, so the output is a5. An empty
     * array yields an empty string.
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            int pos = i * 2;
            hexChars[pos] = HEX_DIGITS[value >>> 4];
            hexChars[pos + 1] = HEX_DIGITS[value & 15];
        }
        return new String(hexChars);
    }


    /**
     * Any exception thrown while hashing, including one caused by an unavailable algorithm or a
     * key rejected in hmacSha256, is caught here and turned into an empty signature, so the
     * request is still sent.
     */
    private final String signHmac(String message, String key) {
        try {
            Charset charset = Charsets.UTF_8;

            return toHex(hmacSha256("HmacSHA256", key.getBytes(charset), message.getBytes(charset)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    // Drops the first two newline characters of the text and keeps any later ones
    public static String trimNewlines(String text) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                i++;
                // Only newlines after the second are kept, wherever the first two occur. For
                // a\n\nb\nc the first two are dropped and the output is ab\nc.
                if (i > 2) {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    public final byte[] hmacSha256(String algorithm, byte[] key, byte[] data) {
        Mac mac;
        try {
            mac = Mac.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            mac = null;
        }
        try {

            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e2) {
            e2.printStackTrace();
        }

        return mac.doFinal(data);
    }





    public void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.callTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        client = builder.build();
    }

    public void sendPrompt(String message) throws JSONException {
        requestCompletion(message);
    }

    public void requestCompletion(String message) throws JSONException {
        // The same seconds value is both signed and sent as timestamp, so the two always match
        // within one request.
        long currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        String calculatedSignature = signHmac(String.valueOf(currentTimeSeconds), hmacKey);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("prompt", message);
        jsonObject.put("model", "gpt-3.5-turbo");
        jsonObject.put("max_tokens", 1000);
        jsonObject.put("timestamp", currentTimeSeconds);
        jsonObject.put("signature", calculatedSignature);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(apiUrl);
        requestBuilder.addHeader("Authorization", "Bearer " + apiKey);
        requestBuilder.post(requestBody);
        FirebasePerfOkHttpClient.enqueue(client.newCall(requestBuilder.build()), new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    listener.onError(response.toString());
                    response.close();
                    return;
                }
                // string() reads the whole body and closes it, which is why this path needs no
                // explicit close. requireNonNull throws if the response has no body.
                String responseBody = Objects.requireNonNull(response.body()).string();
                ArrayList<String> responses = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(responseBody);
                    // choices is read as a string and parsed again into an array. Each element's
                    // text field becomes one list entry, in the order received, with its first two
                    // newlines removed. A missing field or malformed body ends in onError with the
                    // response description instead of a partial list.
                    JSONArray jsonArray = new JSONArray(obj.getString("choices"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        responses.add(trimNewlines(jsonArray.getJSONObject(i).getString("text")));
                    }
                    listener.onSuccess(responses);
                } catch (JSONException e) {
                    listener.onError(response.toString());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e.toString());

            }
        });
    }

    public void setListener(CompletionListener callback) {
        listener = callback;
    }

    public interface CompletionListener {
        void onSuccess(List<String> msg);

        void onError(String msg);

    }
}
