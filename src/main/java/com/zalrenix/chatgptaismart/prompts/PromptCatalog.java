/*
 * Builds a lookup of writing prompts from the app's string resources. Each entry maps one prompt's
 * title string to that prompt's text, both read through the activity held since construction. The
 * map is rebuilt from resources on every call. Its strings therefore follow the activity's current
 * locale and configuration, and each caller gets a fresh map it can change without affecting later
 * calls.
 */
package com.zalrenix.chatgptaismart.prompts;

import android.app.Activity;

import com.zalrenix.chatgptaismart.R;

import java.util.HashMap;

public class PromptCatalog {

    /**
     * Source of the string resources. getPrompts reads through it on each call, so it must remain
     * a live activity for as long as the catalog is used.
     */
    Activity activity;

    /**
     * Only stores the activity reference; no resource is read until getPrompts runs.
     */
    public PromptCatalog(Activity activity) {
        this.activity = activity;
    }


    /**
     * Returns a HashMap, so iteration order is not the order of the put calls below, and a caller
     * that shows the prompts as a list must order them itself. The key is the resolved title text,
     * not the resource id. If two titles resolve to the same text in some locale, they collapse
     * into one entry, the later put wins, and the map holds fewer entries than there are put
     * calls.
     */
    public HashMap<String, String> getPrompts() {
// Access the prompts and values from the catalog
        HashMap<String, String> prompts = new HashMap<>();
        // Each line reads two resources: a title used as the key and the prompt body used as the
        // value. Adding a prompt means adding both strings to the resources and one put line here.
        prompts.put(activity.getString(R.string.email_prompt), activity.getString(R.string.email_prompt_value));
        prompts.put(activity.getString(R.string.cover_letter_prompt), activity.getString(R.string.cover_letter_prompt_value));
        prompts.put(activity.getString(R.string.business_plan_prompt), activity.getString(R.string.business_plan_prompt_value));
        prompts.put(activity.getString(R.string.blog_post_prompt), activity.getString(R.string.blog_post_prompt_value));
        prompts.put(activity.getString(R.string.short_story_prompt), activity.getString(R.string.short_story_prompt_value));
        prompts.put(activity.getString(R.string.persuasive_essay_prompt), activity.getString(R.string.persuasive_essay_prompt_value));
        prompts.put(activity.getString(R.string.product_review_prompt), activity.getString(R.string.product_review_prompt_value));
        prompts.put(activity.getString(R.string.speech_prompt), activity.getString(R.string.speech_prompt_value));
        prompts.put(activity.getString(R.string.journal_entry_prompt), activity.getString(R.string.journal_entry_prompt_value));
        prompts.put(activity.getString(R.string.user_manual_prompt), activity.getString(R.string.user_manual_prompt_value));
        prompts.put(activity.getString(R.string.personal_essay_prompt), activity.getString(R.string.personal_essay_prompt_value));
        prompts.put(activity.getString(R.string.love_letter_prompt), activity.getString(R.string.love_letter_prompt_value));
        prompts.put(activity.getString(R.string.complaint_letter_prompt), activity.getString(R.string.complaint_letter_prompt_value));
        prompts.put(activity.getString(R.string.recipe_prompt), activity.getString(R.string.recipe_prompt_value));
        prompts.put(activity.getString(R.string.thank_you_note_prompt), activity.getString(R.string.thank_you_note_prompt_value));
        prompts.put(activity.getString(R.string.poem_prompt), activity.getString(R.string.poem_prompt_value));
        prompts.put(activity.getString(R.string.job_description_prompt), activity.getString(R.string.job_description_prompt_value));
        prompts.put(activity.getString(R.string.tips_prompt), activity.getString(R.string.tips_prompt_value));
        prompts.put(activity.getString(R.string.smartphone_comparison_prompt), activity.getString(R.string.smartphone_comparison_prompt_value));
        prompts.put(activity.getString(R.string.news_article_prompt), activity.getString(R.string.news_article_prompt_value));
        prompts.put(activity.getString(R.string.blog_guide_prompt), activity.getString(R.string.blog_guide_prompt_value));
        prompts.put(activity.getString(R.string.research_paper_prompt), activity.getString(R.string.research_paper_prompt_value));
        prompts.put(activity.getString(R.string.biography_prompt), activity.getString(R.string.biography_prompt_value));
        prompts.put(activity.getString(R.string.how_to_article_prompt), activity.getString(R.string.how_to_article_prompt_value));
        prompts.put(activity.getString(R.string.book_review_prompt), activity.getString(R.string.book_review_prompt_value));
        prompts.put(activity.getString(R.string.case_study_prompt), activity.getString(R.string.case_study_prompt_value));
        prompts.put(activity.getString(R.string.character_analysis_prompt), activity.getString(R.string.character_analysis_prompt_value));
        prompts.put(activity.getString(R.string.interview_questions_prompt), activity.getString(R.string.interview_questions_prompt_value));
        prompts.put(activity.getString(R.string.script_prompt), activity.getString(R.string.script_prompt_value));
        prompts.put(activity.getString(R.string.movie_review_prompt), activity.getString(R.string.movie_review_prompt_value));
        // From here the body resource ids follow a different pattern, with no word prompt before
        // the value suffix. When adding a pair, spell the body id the way its resource is declared
        // rather than copying the lines above.
        prompts.put(activity.getString(R.string.social_media_post_prompt), activity.getString(R.string.social_media_post_value));
        prompts.put(activity.getString(R.string.company_announcement_prompt), activity.getString(R.string.company_announcement_value));
        prompts.put(activity.getString(R.string.press_release_prompt), activity.getString(R.string.press_release_value));
        prompts.put(activity.getString(R.string.report_prompt), activity.getString(R.string.report_value));
        prompts.put(activity.getString(R.string.grant_proposal_prompt), activity.getString(R.string.grant_proposal_value));
        prompts.put(activity.getString(R.string.job_posting_prompt), activity.getString(R.string.job_posting_value));
        prompts.put(activity.getString(R.string.instructions_prompt), activity.getString(R.string.instructions_value));
        prompts.put(activity.getString(R.string.letter_to_editor_prompt), activity.getString(R.string.letter_to_editor_value));
        prompts.put(activity.getString(R.string.best_practices_prompt), activity.getString(R.string.best_practices_value));
        prompts.put(activity.getString(R.string.dialogue_prompt), activity.getString(R.string.dialogue_value));
        prompts.put(activity.getString(R.string.commentary_prompt), activity.getString(R.string.commentary_value));
        prompts.put(activity.getString(R.string.critique_prompt), activity.getString(R.string.critique_value));
        prompts.put(activity.getString(R.string.travel_guide_prompt), activity.getString(R.string.travel_guide_value));
        prompts.put(activity.getString(R.string.profile_prompt), activity.getString(R.string.profile_value));
        prompts.put(activity.getString(R.string.sales_pitch_prompt), activity.getString(R.string.sales_pitch_value));
        prompts.put(activity.getString(R.string.lesson_plan_prompt), activity.getString(R.string.lesson_plan_value));
        prompts.put(activity.getString(R.string.movie_script_prompt), activity.getString(R.string.movie_script_value));
        prompts.put(activity.getString(R.string.scenario_prompt), activity.getString(R.string.scenario_value));
        prompts.put(activity.getString(R.string.restaurant_review_prompt), activity.getString(R.string.restaurant_review_value));


        // The map is handed over directly and the catalog keeps no reference to it, so each caller
        // owns the instance it receives.
        return prompts;
    }
}
