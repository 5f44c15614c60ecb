package com.zalrenix.chatgptaismart.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.utilities.AdManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AskTest extends AskScreenBase {

    @Test
    public void askShowsTheEndpointsAnswerAndANewPromptReplacesIt() throws Exception {
        answers("\n\nRain taps the window\nsoftly", "Second answer");
        start();
        ask("Write a haiku about rain");
        assertEquals(View.VISIBLE, fragment.progressLayout.getVisibility());
        waitFor(() -> fragment.responseCard.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.progressLayout.getVisibility());
        assertEquals("Rain taps the window\nsoftly", fragment.responseText.getText().toString());

        RecordedRequest request = endpoint.takeRequest();
        assertEquals("Bearer local-dev-key", request.getHeader("Authorization"));
        assertEquals("/v1/completions", request.getPath());
        assertEquals("Write a haiku about rain", new JSONObject(request.getBody().readUtf8()).getString("prompt"));

        askAndWait("Another prompt");
        assertEquals("Second answer", fragment.responseText.getText().toString());
    }

    @Test
    public void anEmptyPromptSendsNothing() {
        start();
        ask("   ");
        assertEquals(activity.getString(R.string.empty_ask_prompt), snackbar());
        assertEquals(View.GONE, fragment.progressLayout.getVisibility());
        assertEquals(0, endpoint.getRequestCount());
    }

    @Test
    public void aFailedRequestHidesProgressAndAnswer() throws Exception {
        endpoint.enqueue(new MockResponse().setResponseCode(401));
        endpoint.enqueue(new MockResponse().setBody("not json"));
        start();
        for (int i = 0; i < 2; i++) {
            ask("Hello");
            waitFor(() -> fragment.progressLayout.getVisibility() == View.GONE);
            assertEquals(View.GONE, fragment.responseCard.getVisibility());
            assertEquals(activity.getString(R.string.ai_unavailable_response), snackbar());
        }
        endpoint.shutdown();
        ask("Hello");
        waitFor(() -> fragment.progressLayout.getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.ai_unavailable_response), snackbar());
    }

    @Test
    public void spentFreeUsesAskForARatingThatUnlocksAsking() {
        setting("free_use_count", 0);
        answers("One", "Two");
        start();
        askAndWait("First");
        ask("Second");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, endpoint.getRequestCount());

        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        assertEquals(activity.getString(R.string.rate_access_content), snackbar());

        ask("Second");
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_action_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
        askAndWait("Second");
        assertEquals("Two", fragment.responseText.getText().toString());
    }

    @Test
    public void theAskFeatureCanBeSwitchedOff() {
        setting("ask_feature_enabled", false);
        start();
        ask("Hello");
        assertEquals(activity.getString(R.string.ask_feature_unavailable_content), snackbar());
        assertEquals(0, endpoint.getRequestCount());
    }

    @Test
    public void afterFourPromptsTheShareDialogComesFirst() {
        setting("free_use_count", 10);
        answers("1", "2", "3", "4", "5");
        start();
        for (int i = 1; i <= 4; i++)
            askAndWait("Prompt " + i);
        ask("Prompt 5");
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(4, endpoint.getRequestCount());

        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        assertEquals(0, fragment.askCount);
        askAndWait("Prompt 5");
        assertEquals(5, endpoint.getRequestCount());
    }

    @Test
    public void whileFreeUsesLastAnInterstitialFollowsTheAsk() {
        answers("One");
        start();
        assertNotNull(AdManager.interstitialAd);
        ask("Hello");
        assertNull(AdManager.interstitialAd);
        waitFor(() -> fragment.responseCard.getVisibility() == View.VISIBLE);
        assertNotNull("a new interstitial is loaded", AdManager.interstitialAd);
    }

    @Test
    public void onceUnlockedARewardedAdComesBeforeTheAsk() {
        setting("free_use_count", 0);
        setting("rate_to_unlock_enabled", false);
        answers("One", "Two", "Three");
        start();
        askAndWait("First");
        idle();
        InterstitialAd interstitial = AdManager.interstitialAd;
        List<CharSequence> answersShown = new ArrayList<>();
        fragment.responseText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                answersShown.add(text);
            }

            public void afterTextChanged(Editable text) { }
        });

        ask("Rewarded");
        assertEquals(View.VISIBLE, fragment.progressLayout.getVisibility());
        assertSame("no interstitial after a rewarded ad", interstitial, AdManager.interstitialAd);
        ask("No rewarded ad ready");
        assertNull("an interstitial follows", AdManager.interstitialAd);
        waitFor(() -> answersShown.size() == 2);
        assertEquals(3, endpoint.getRequestCount());
    }
}
