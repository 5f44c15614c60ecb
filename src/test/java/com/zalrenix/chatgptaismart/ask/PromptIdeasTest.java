package com.zalrenix.chatgptaismart.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.prompts.PromptCatalog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PromptIdeasTest extends AskScreenBase {

    private RecyclerView openIdeas() {
        activity.findViewById(R.id.button3).performClick();
        idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.prompt_questions_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    @Test
    public void theIdeaDialogListsTheCatalogAndATappedIdeaFillsThePrompt() {
        start();
        RecyclerView list = openIdeas();
        Map<String, String> catalog = new PromptCatalog(activity).getPrompts();
        assertEquals(49, catalog.size());
        assertEquals(49, list.getChildCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        assertEquals(catalog.keySet(), titles);

        TextView idea = (TextView) list.getChildAt(7);
        idea.performClick();
        assertEquals(catalog.get(idea.getText().toString()), fragment.promptInput.getEditText().getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        openIdeas();
        Dialog ideas = ShadowDialog.getLatestDialog();
        assertTrue(ideas.isShowing());
        ideas.findViewById(R.id.close_button).performClick();
        assertFalse(ideas.isShowing());
    }
}
