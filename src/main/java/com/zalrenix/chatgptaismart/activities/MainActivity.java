/*
 * Hosts the ask screen in one fragment container and passes each completion success or error from
 * the OpenAI client on to that fragment. A fresh start creates and adds the fragment. After
 * recreation it looks up the fragment the manager restored, so in both cases askFragment is the
 * fragment in the container. openSubscription starts the subscription screen.
 */
package com.zalrenix.chatgptaismart.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.ask.AskPromptFragment;
import com.zalrenix.chatgptaismart.utilities.OpenAiClient;

import java.util.List;

/**
 * Hosts the ask screen and hands the completion results on to it.
 */
public class MainActivity extends AppCompatActivity implements OpenAiClient.CompletionListener {

    private AskPromptFragment askFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only a fresh start adds the fragment. On recreation the fragment manager has already
        // restored it into the container, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            askFragment = new AskPromptFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, askFragment).commit();
        } else {
            askFragment = (AskPromptFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    public void openSubscription() {
        startActivity(new Intent(this, SubscriptionActivity.class));
    }

    @Override
    public void onSuccess(List<String> msg) {
        askFragment.onAskSucceeded(msg);
    }

    @Override
    public void onError(String msg) {
        askFragment.onAskFailed(msg);
    }
}
