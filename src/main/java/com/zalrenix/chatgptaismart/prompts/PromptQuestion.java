package com.zalrenix.chatgptaismart.prompts;

/**
 * One prompt idea: the title shown in the list and the prompt text it fills in.
 */
public class PromptQuestion {

    /**
     * Both fields stay null until their setters are called, and the getters return them as they
     * are.
     */
    private String title;
    private String prompt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
