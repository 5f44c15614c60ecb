/*
 * Base class for Robolectric tests of the ask screen. Before each test it clears Material's
 * snackbar manager and starts a MockWebServer on the host and port of the app's completion URL.
 * After each test it stops the server and empties the billing test connector's static product and
 * subscription lists. Subclasses write settings and queue answers, then call start and ask; each
 * ask consumes the next queued response. waitFor and snackbar idle the main looper so results
 * posted from the network call are seen.
 */
package com.zalrenix.chatgptaismart.ask;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.activities.MainActivity;
import com.zalrenix.chatgptaismart.activities.PreferenceHelper;
import com.zalrenix.chatgptaismart.utilities.uitl;

import games.moisoni.google_iab.BillingConnector;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the ask screen as the app does, with a fake completion endpoint on the configured address. */
@RunWith(RobolectricTestRunner.class)
public abstract class AskScreenBase {
    protected final MockWebServer endpoint = new MockWebServer();
    protected MainActivity activity;
    protected AskPromptFragment fragment;

    @Before
    public void startEndpoint() throws Exception {
        forgetSnackbars();
        URI url = URI.create(uitl.getGptApiUrl());
        // The app's own client reaches the server because the server binds to the exact host and
        // port of the URL. The URL needs an explicit port, since URI.getPort returns -1 without
        // one.
        endpoint.start(InetAddress.getByName(url.getHost()), url.getPort());
    }

    /**
     * Material keeps the snackbar queue in one static manager: a snackbar left by an earlier test
     * would hold back the next one.
     */
    public static void forgetSnackbars() throws ReflectiveOperationException {
        Field snackbarManager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbarManager.setAccessible(true);
        // Nulling the private static singleton makes Material create a new manager with an empty
        // queue on next use.
        snackbarManager.set(null, null);
    }

    @After
    public void stopEndpoint() throws IOException {
        endpoint.shutdown();
        // These static lists outlive a single test, so they are emptied here.
        BillingConnector.storeProducts.clear();
        BillingConnector.ownedSubscriptions.clear();
    }

    protected static void setting(String name, Object value) {
        SharedPreferences.Editor settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PreferenceHelper.prefsFileName, 0).edit();
        // Booleans use putBoolean and any other Number is widened to a long, so
        // setting("review_launch_count", 2) stores 2L for getLong readers. A value of any other
        // type throws ClassCastException.
        if (value instanceof Boolean)
            settings.putBoolean(name, (Boolean) value);
        else
            settings.putLong(name, ((Number) value).longValue());
        // commit writes synchronously, so the next start reads the new value.
        settings.commit();
    }

    protected void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The fragment is looked up after idling, once the add committed in MainActivity.onCreate
        // has been executed.
        fragment = (AskPromptFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void answers(String... texts) {
        for (String text : texts)
            endpoint.enqueue(new MockResponse().setBody("{\"choices\":[{\"text\":" + org.json.JSONObject.quote(text) + "}]}"));
    }

    protected void ask(String prompt) {
        fragment.promptInput.getEditText().setText(prompt);
        // The click sends whatever the field holds; askAndWait then waits for the answer.
        activity.findViewById(R.id.ask_button).performClick();
    }

    /** Asks and waits until the answer card shows the endpoint's answer. */
    protected void askAndWait(String prompt) {
        ask(prompt);
        waitFor(() -> fragment.responseCard.getVisibility() == View.VISIBLE);
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds of idle, check, then 10 ms of real sleep, about 10 s in all. The real
        // sleep gives the network thread time to answer, and a condition already true returns
        // after the first idle.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a checked exception.
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** The text of the snackbar now shown, or null. */
    protected String snackbar() {
        idle();
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view, int id) {
        // Searches the whole tree and keeps the last match in child order, not the first.
        TextView found = null;
        if (view.getId() == id)
            found = (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView inChild = find(((ViewGroup) view).getChildAt(i), id);
                if (inChild != null)
                    found = inChild;
            }
        return found;
    }

    protected static Intent nextStarted() {
        // Consumes the next recorded start; null when none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
