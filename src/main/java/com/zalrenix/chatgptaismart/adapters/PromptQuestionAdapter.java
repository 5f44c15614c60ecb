/*
 * Binds a list of prompt ideas to RecyclerView rows, each row showing its title. Tapping a row
 * writes that idea's prompt into the ask fragment's prompt field and then calls the fragment's
 * resetAsk. The fragment's promptInput must therefore be set before any row is tapped. The list is
 * kept by reference, so the adapter shows later changes to it only once it is notified of them.
 */
package com.zalrenix.chatgptaismart.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.ask.AskPromptFragment;
import com.zalrenix.chatgptaismart.prompts.PromptQuestion;

import java.util.ArrayList;

/**
 * Lists the prompt ideas by title. A tapped idea puts its prompt into the ask screen's prompt field.
 */
public class PromptQuestionAdapter extends RecyclerView.Adapter<PromptQuestionAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<PromptQuestion> items;
    private final AskPromptFragment fragment;

    public PromptQuestionAdapter(Context context, ArrayList<PromptQuestion> items, Activity activity, AskPromptFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params, but passes false because the
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.prompt_question_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PromptQuestion item = items.get(position);
        holder.title.setText(item.getTitle());
        // The listener captures this position's item, so a recycled holder gets a new listener for
        // its new item each time it is bound.
        holder.itemView.setOnClickListener(view -> {
            fragment.promptInput.getEditText().setText(item.getPrompt());
            fragment.resetAsk();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.prompt_title);
        }
    }
}
