/*
 * Tests the answer card's copy, share and rating actions on a real ask screen, using AskScreenBase
 * to start MainActivity and serve queued answers. A copy puts the answer on the clipboard and, 1.5
 * s of main-looper time later, may show a rating dialog. The tests cover its close and rate
 * buttons, its settings switches and the fact that it stops appearing once the user has rated.
 * Other tests check sharing the prompt with its answer, falling back to the web store page when
 * only a browser resolves it, and the review launch counter kept through Once.
 */
package com.zalrenix.chatgptaismart.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zalrenix.chatgptaismart.R;

import java.time.Duration;

import jonathanfinerty.once.Once;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AnswerActionsTest extends AskScreenBase {

    /**
     * Copies again and advances 1.5 s so any due rating dialog has been shown. It returns the
     * latest dialog, which can be an earlier one unless ShadowDialog was reset.
     */
    private Dialog copyAndWaitForRating() {
        activity.findViewById(R.id.copy_response_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void copyPutsTheAnswerOnTheClipboardThenOffersARating() {
        answers("The answer");
        start();
        askAndWait("Question");
        activity.findViewById(R.id.copy_response_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("The answer", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.answer_copied), snackbar());
        // Nothing appears at the moment of copying; the rating prompt comes only after the delay.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Closing dismisses without rating, so the next copy offers the dialog again.
        rating.findViewById(R.id.close_button).performClick();
        assertFalse(rating.isShowing());

        // The rate button dismisses the dialog and opens the market link for this app's package.
        copyAndWaitForRating().findViewById(R.id.primary_action_button).performClick();
        assertFalse(rating.isShowing());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), nextStarted().getData());
        // Clears the latest dialog so that the null below means no new dialog rather than a
        // leftover one.
        ShadowDialog.reset();
        assertNull("no rating dialog once rated", copyAndWaitForRating());
    }

    @Test
    public void leavingTheScreenBeforeTheRatingPromptIsSafe() {
        answers("The answer");
        start();
        askAndWait("Question");
        activity.findViewById(R.id.copy_response_button).performClick();
        // Removes the fragment before the 1.5 s delay ends; no dialog is then expected to appear.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAStoreAppRatingOpensTheWebPage() {
        answers("The answer");
        start();
        askAndWait("Question");
        String page = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // With checkActivities on, starting an intent that nothing resolves fails. Only the https
        // store page is registered, with a browser activity, so the market link cannot start and
        // the web page is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);

        copyAndWaitForRating().findViewById(R.id.primary_action_button).performClick();
        assertEquals(Uri.parse(page), nextStarted().getData());
    }

    @Test
    public void theRatingPromptFollowsItsSettings() {
        // With the dialog not cancelable its close button is GONE. The dialog is dismissed by hand
        // before the second half of the test.
        setting("rating_dialog_cancelable", false);
        answers("The answer");
        start();
        askAndWait("Question");
        Dialog rating = copyAndWaitForRating();
        assertEquals(View.GONE, rating.findViewById(R.id.close_button).getVisibility());
        rating.dismiss();

        setting("rating_prompt_enabled", false);
        // start builds a new MainActivity, and answers are queued again because each ask consumes
        // one queued response.
        answers("The answer");
        start();
        askAndWait("Question");
        ShadowDialog.reset();
        assertNull(copyAndWaitForRating());
    }

    @Test
    public void shareSendsThePromptAndTheAnswer() {
        answers("The answer");
        start();
        askAndWait("Question");
        activity.findViewById(R.id.shere_response_button).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the prompt, a blank line, then the answer.
        assertEquals("Question\n\nThe answer", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theReviewCountStartsAgainWhenItReachesTheConfiguredNumber() {
        // A count of 2 with two queued answers, one for each ask.
        setting("review_launch_count", 2);
        answers("1", "2");
        start();
        assertEquals("the review flow is requested from Play", 2, ShadowLog.getLogsForTag("PlayCore").size());
        askAndWait("One");
        // After one ask the tag is done. The second ask reaches the configured 2 and clears it, so
        // counting begins again.
        assertTrue(Once.beenDone("REVIEW_LAUNCH_LOAD_COUNT_ASK_PAGE"));
        askAndWait("Two");
        assertFalse(Once.beenDone("REVIEW_LAUNCH_LOAD_COUNT_ASK_PAGE"));
        // The answer card is expected to remain visible one second after the review step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fragment.responseCard.getVisibility());
    }
}
