/*
 * Runs the app interactively rather than as a check. run writes the given switches, builds
 * MainActivity and then, for each step, acts and calls settle. settle advances the main looper,
 * prints new log lines, returns to the previous activity when the current one has finished, prints
 * the visible screen, and follows every activity started inside the app by building it and pushing
 * the caller onto back. The current activity, the back stack and the count of printed log lines
 * are the state these methods share across steps.
 */
package com.zalrenix.chatgptaismart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrenix.chatgptaismart.activities.MainActivity;
import com.zalrenix.chatgptaismart.activities.PreferenceHelper;
import com.zalrenix.chatgptaismart.activities.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app: MainActivity under Robolectric, driven by the steps given with -Dsteps, each
 * "type:TEXT" (the prompt field), "tap:NAME" (a view id name, or a view's text) or "restart" (MainActivity
 * again), separated by ';'.
 * -Dsettings=name=value,... sets the app's switches first. After each step it prints what the screen
 * shows and which activities were started. Run it as the README says, not as a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * Activities that started the current one, most recent on top; settle pops them as the current
     * one finishes.
     */
    private final Deque<Activity> back = new ArrayDeque<>();
    private Activity activity;
    /**
     * Number of Robolectric log entries already printed, kept across settle calls so each entry
     * prints once.
     */
    private int logsShown;

    @Test
    public void run() throws InterruptedException {
        SharedPreferences.Editor settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PreferenceHelper.prefsFileName, 0).edit();
        for (String setting : System.getProperty("settings", "").split(",")) {
            String[] pair = setting.split("=", 2);
            // Entries without '=' are skipped, including the single empty entry produced when no
            // settings are given.
            if (pair.length < 2)
                continue;
            // Only the exact words true and false become booleans. Any other value is parsed as a
            // long, so free_use_count=5 stores 5L, and a non-numeric value throws
            // NumberFormatException.
            if (pair[1].equals("true") || pair[1].equals("false"))
                settings.putBoolean(pair[0], Boolean.parseBoolean(pair[1]));
            else
                settings.putLong(pair[0], Long.parseLong(pair[1]));
        }
        // commit writes synchronously, so the switches are in place before MainActivity reads
        // them.
        settings.commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty())
                continue;
            String[] parts = step.split(":", 2);
            System.out.println("> " + step);
            // Any first word other than restart or type is treated as a tap. A type or tap step
            // without ':' fails on parts[1]. restart only replaces the current activity reference
            // and leaves back unchanged.
            if (parts[0].equals("restart"))
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            else if (parts[0].equals("type"))
                ((TextInputLayout) activity.findViewById(R.id.prompt_content)).getEditText().setText(parts[1]);
            else
                tap(parts[1]);
            settle();
        }
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taps and prints go to the latest dialog while it is still showing, otherwise to the
        // current activity's window.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private void tap(String name) {
        // getIdentifier returns 0 when the app has no id with that name. The text search is also
        // tried when the id exists but is not in the top view.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id != 0 ? top().findViewById(id) : null;
        if (view == null)
            view = withText(top(), name);
        // Climbs to the nearest clickable ancestor, because a text match is often a label inside a
        // clickable row. The climb stops at the root, whose parent is not a View.
        while (view != null && !view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        if (view == null)
            System.out.println("  nothing to tap called " + name);
        else
            view.performClick();
    }

    /**
     * Depth-first search that returns the first TextView, including buttons and edit fields, whose
     * whole text equals the given text exactly.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Lets the main thread, the clock and the network go on, then prints the screen. */
    private void settle() throws InterruptedException {
        // Up to 60 rounds, roughly 6 s. Each round advances the looper clock by 100 ms and ends
        // the wait once the progress bar is absent or not visible; otherwise it sleeps 100 ms of
        // real time so a network thread can deliver.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (activity.findViewById(R.id.main_progress_bar) == null
                    || activity.findViewById(R.id.main_progress_bar).getVisibility() != View.VISIBLE)
                break;
            Thread.sleep(100);
        }
        // A further 2 s of looper time lets delayed posts run before printing, such as the rating
        // dialog that appears 1.5 s after a copy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only INFO level and above is printed, and tags starting with Shadow are left out.
        for (; logsShown < logs.size(); logsShown++)
            if (logs.get(logsShown).type >= Log.INFO && !logs.get(logsShown).tag.startsWith("Shadow"))
                System.out.println("  log " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
        // Loops because several activities may have finished in one step. With back empty, a
        // finished activity stays current.
        while (activity.isFinishing() && !back.isEmpty()) {
            System.out.println("  [" + activity.getClass().getSimpleName() + "] finished");
            activity = back.pop();
        }
        StringBuilder screen = new StringBuilder();
        print(top(), screen);
        System.out.println("  [" + activity.getClass().getSimpleName() + "]" + screen);
        Intent started;
        // getNextStartedActivity consumes each recorded intent, so each start is reported once.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // A chooser carries the real intent in EXTRA_INTENT, which is printed with its extras.
            // Newlines are escaped so each report stays on one line.
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println(("  started: " + started + (started.getData() != null ? " " + started.getData() : "")
                    + (inner != null ? " " + inner + " " + inner.getExtras() : "")).replace("\n", "\\n"));
            // Only intents aimed at this app's own package are followed. Others, such as store
            // links or share choosers without a component, are only printed.
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                // A class name ending in MainActivity builds MainActivity. Any other class in the
                // app's package is built as SubscriptionActivity.
                Class<? extends Activity> type = started.getComponent().getClassName().endsWith("MainActivity")
                        ? MainActivity.class : SubscriptionActivity.class;
                back.push(activity);
                // Building with the started intent passes on its extras, such as fromOnboarding.
                // The recursive settle then prints the new screen and follows any starts it makes.
                activity = Robolectric.buildActivity(type, started).setup().get();
                settle();
            }
        }
    }

    private static void print(View view, StringBuilder screen) {
        // Returning early also skips the whole subtree of a hidden view.
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint. A missing hint becomes the string null, which the
            // next line drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!shown.equals("null"))
                screen.append(view instanceof EditText ? " | [" + shown + "]" : " | " + shown.replace("\n", "\\n"));
        } else if (view.getContentDescription() != null) {
            screen.append(" | (").append(view.getContentDescription()).append(")");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), screen);
    }
}
