/*
 * Holds one main subscription id and weekly, monthly and yearly plan ids as public static strings
 * that any code can reassign.
 */
package com.zalrenix.chatgptaismart.utilities;

public class SubscriptionIds {

    public static String mainSubscriptionId = "promptly_ai_main_subscription";
    public static String weeklySubscriptionId = "promptly-ai-1-week-premium";
    public static String monthlySubscriptionId = "promptly-ai-1-month-premium";
    public static String yearlySubscriptionId = "promptly-ai-1-year-premium";

}
