/*
 * Lets the user type a prompt, sends it to a completion client, and shows the answer with copy and
 * share actions, while gating asks behind free-use limits, ads, rating and share prompts.
 * onCreateView binds views and calls initServices, which sets up config flags, logging, the
 * client, optional billing and the dialogs. It then loads a rewarded ad and wires the buttons.
 * onAskClicked chooses a path from the persisted free-use count and the config flags before
 * calling sendPrompt. Results come back through the public onAskSucceeded and onAskFailed methods,
 * which post the UI change to the main thread. State shared across these paths includes
 * premiumUnlocked, askCount, sharePromptShown, rewardedAd and several persisted Once tags.
 */
package com.zalrenix.chatgptaismart.ask;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.activities.MainActivity;
import com.zalrenix.chatgptaismart.activities.SubscriptionActivity;
import com.zalrenix.chatgptaismart.adapters.PromptQuestionAdapter;
import com.zalrenix.chatgptaismart.prompts.PromptCatalog;
import com.zalrenix.chatgptaismart.prompts.PromptQuestion;
import com.zalrenix.chatgptaismart.utilities.AdManager;
import com.zalrenix.chatgptaismart.utilities.AnalyticsTracker;
import com.zalrenix.chatgptaismart.utilities.Logger;
import com.zalrenix.chatgptaismart.utilities.OpenAiClient;
import com.zalrenix.chatgptaismart.utilities.ReviewHelper;
import com.zalrenix.chatgptaismart.utilities.SnackbarHelper;
import com.zalrenix.chatgptaismart.utilities.SubscriptionIds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;
import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;
import jonathanfinerty.once.Amount;
import jonathanfinerty.once.Once;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AskPromptFragment extends Fragment {

    /**
     * Public so other classes can read the prompt. The ask paths and the share button both read
     * its text.
     */
    public TextInputLayout promptInput;
    /**
     * Made visible by the billing callback when no subscription is found. Clicking it either hides
     * it (premium) or opens the subscription screen.
     */
    MaterialCardView offerCard;
    MaterialCardView responseCard;
    TextView responseText;

    Button copyButton;
    Button shareButton;
    RelativeLayout mainLayout;
    LinearLayout progressLayout;
    /**
     * Created in initServices. Its completion listener is the host activity, not this fragment.
     */
    OpenAiClient chatClient;
    ScrollView scrollView;
    /**
     * Supplies every feature flag read here: ads, subscription, rating and review prompts,
     * rate-to-unlock, the ask feature, the free-use count and the review launch count.
     */
    AnalyticsTracker appConfig;
    /**
     * Instance used for trackScreen and trackEvent. The static Logger.log calls elsewhere only
     * write debug lines.
     */
    Logger analytics;
    ReviewHelper reviewManager;
    private Dialog paywallDialog;
    private Dialog engagementDialog;
    private Dialog ideaDialog;
    private Dialog ratingDialog;
    /**
     * Rebuilt from promptQuestions each time the idea dialog opens.
     */
    PromptQuestionAdapter questionAdapter;
    ArrayList<PromptQuestion> questionItems;
    HashMap<String, String> promptQuestions;

    String billingPublicKey = "YOUR_LICENSE_KEY";
    /**
     * Appended to by onProductsFetched and never cleared, so a second fetch adds the products
     * again.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    /**
     * Null whenever no ad is ready. It is set by the load callback and reset to null after the ad
     * is dismissed or fails to show, and a new load starts at once.
     */
    private RewardedAd rewardedAd;

    /**
     * Set to true only by the billing callback when a subscription purchase exists. While true,
     * interstitials are skipped and a click on the offer card hides it.
     */
    boolean premiumUnlocked = false;
    /**
     * Set to 1 while a share dialog is pending, and the ask paths send only while it is 0. Only
     * the share dialog's confirm button resets it to 0.
     */
    int sharePromptShown = 0;
    /**
     * Incremented by sendPrompt. A share dialog appears when it equals 4 at click time, and only
     * that dialog's confirm button resets it to 0.
     */
    int askCount = 0;


    /**
     * Paired with showResponse and showError: exactly one of the progress layout or the response
     * card is visible during a request.
     */
    private void showLoading() {
        this.progressLayout.setVisibility(View.VISIBLE);
        this.responseCard.setVisibility(View.GONE);
    }

    private void showResponse() {
        this.progressLayout.setVisibility(View.GONE);
        this.responseCard.setVisibility(View.VISIBLE);
    }

    /**
     * AnalyticsTracker is initialized first because its flags are read immediately.
     * Once.initialise must run before any Once tag is read or marked, including those in the
     * billing callbacks and onAskClicked.
     */
    private void initServices(View root) {
        appConfig = new AnalyticsTracker();
        appConfig.initialize(root.getContext());

        if (appConfig.areAdsEnabled()) {
            AdManager.loadInterstitialAd(getActivity());

        }

        analytics = new Logger();
        analytics.initialize(root.getContext());
        Once.initialise(root.getContext());

        // A ClassCastException from any step in this block, including the (Activity) cast for
        // ReviewHelper, is rethrown with the listener message.
        try {
            chatClient = new OpenAiClient(root.getContext());
            chatClient.initClient();
            // The host activity must implement OpenAiClient.CompletionListener. Otherwise this cast fails
            // and the catch below rethrows with a clearer message.
            chatClient.setListener((OpenAiClient.CompletionListener) root.getContext());

            // Without billing, premiumUnlocked stays false and the offer card keeps its layout
            // visibility.
            if (appConfig.isSubscriptionEnabled())
                setupBilling(root);

            reviewManager = new ReviewHelper(root.getContext(), (Activity) root.getContext());
            reviewManager.fetchReviewInfo();
        // The dialogs are built once here and only shown later. showRatingDialog, onAskClicked and
        // the close handlers rely on them being non-null.
        createPaywallDialog(root.getContext());
        createEngagementDialog(root.getContext());
        createRatingDialog(root.getContext());

        }catch (ClassCastException exception){
            throw new ClassCastException(root.getContext().toString() + " must implement OpenAiClient.CompletionListener");

        }
    }

    /**
     * Looks up the views that the rest of the fragment uses. This must run before initServices,
     * because the billing callback and the dialogs use offerCard and copyButton.
     */
    private void bindViews(View root) {
        scrollView = root.findViewById(R.id.mainScroll);
        mainLayout = root.findViewById(R.id.main_layout);
        promptInput = root.findViewById(R.id.prompt_content);
        offerCard = root.findViewById(R.id.offer_card);
        progressLayout = root.findViewById(R.id.main_progress_bar);
        responseCard = root.findViewById(R.id.response_card);
        responseText = root.findViewById(R.id.response_description);
        copyButton = root.findViewById(R.id.copy_response_button);
        shareButton = root.findViewById(R.id.shere_response_button);
        // Clicks the edit text, then switches its pressed state on and off with a redraw after
        // each change. The TextInputLayout must contain an EditText, since getEditText() is
        // dereferenced directly.
        promptInput.getEditText().performClick();
        promptInput.getEditText().setPressed(true);
        promptInput.getEditText().invalidate();
        promptInput.getEditText().setPressed(false);
        promptInput.getEditText().invalidate();
    }

    /**
     * Records the tag that onAskClicked checks. Once it is done, the rate-to-unlock gate no longer
     * shows the engagement dialog.
     */
    private void unlockChatGpt() {
        Once.markDone("UNLOCK_CHATGPT_AI");
    }

    private void copyToClipboard(Context context, String content) {
        // Places the text on the system clipboard as plain text under a fixed label.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Only the main subscription id is registered, so only that product's purchases and details
     * are reported to the listener below.
     */
    private void setupBilling(View v) {
        ArrayList<String> purchaseKeys = new ArrayList<>();
        purchaseKeys.add(SubscriptionIds.mainSubscriptionId);

        BillingConnector billingConnector = new BillingConnector(v.getContext(), billingPublicKey);
        billingConnector.setSubscriptionIds(purchaseKeys);
        billingConnector.autoAcknowledge();
        billingConnector.autoConsume();
        billingConnector.enableLogging();
        billingConnector.connect();
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onPurchaseConsumed(PurchaseInfo purchaseInfo) {

            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchaseInfo) {

            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> purchases) {

            }

            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse response) {

            }

            @Override
            public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchasedProducts) {

                // Only SUBS is handled. Any non-empty purchase list unlocks premium, without
                // checking which product was bought.
                switch (productType) {
                    case SUBS:
                        Logger.log("Purchases size is: " + purchasedProducts.size());
                        if (purchasedProducts.size() > 0) {
                            premiumUnlocked = true;
                            Logger.log("BillingConnector onPurchasedProductsFetched product fetched with size: " + purchasedProducts.size());

                        } else {
                            // On the first fetch with no purchase, FIRST_TIME_USE is not yet done,
                            // so nothing opens and the tag is marked. On a later fetch the tag is
                            // done, and MainActivity.openSubscription runs if the activity is
                            // still alive. The host must therefore be MainActivity, and the tag
                            // string, including its trailing space, must match in both calls.
                            offerCard.setVisibility(View.VISIBLE);
                            Logger.log("User does not have access to premium content from ask prompt fragment ");

                            if (Once.beenDone("FIRST_TIME_USE ") && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                ((MainActivity) getActivity()).openSubscription();

                            }
                            Once.markDone("FIRST_TIME_USE ");
                        }
                        break;

                }

            }

            @Override
            public void onProductsFetched(List<ProductInfo> billingProducts) {

                // Each product must be a subscription with at least one offer and one pricing
                // phase, because the chain below indexes element 0 twice. The formatted price is
                // only logged.
                for (ProductInfo product : billingProducts) {


                    String productId = product.getProduct();
                    String pricePhases= product
                            .getSubscriptionOfferDetails()
                            .get(0)//first offer
                            .getPricingPhases()
                            .getPricingPhaseList()
                            .get(0)//first pricing phase.
                            .getFormattedPrice();


                    if (productId.equalsIgnoreCase(SubscriptionIds.mainSubscriptionId)) {
                        Logger.log("BillingConnector Product fetched: " + productId);
                        Logger.log("BillingConnector Product price: " + pricePhases);
                    }

                    // Every fetched product is stored, not only the main subscription.
                    products.add(product);
                }
            }
        });
    }

    /**
     * When the config makes the dialog non-cancelable, back presses and outside taps are ignored
     * and the close icon is hidden. The primary action is then the only exit.
     */
    private void createRatingDialog(Context context) {
        this.ratingDialog = new Dialog(context);
        ratingDialog.setContentView(R.layout.rating_basic_dialog);
        this.ratingDialog.setCancelable(appConfig.isRatingDialogCancelable());
        Button primaryActionButton = this.ratingDialog.findViewById(R.id.primary_action_button);
        ImageView closeButton = this.ratingDialog.findViewById(R.id.close_button);
        if (!appConfig.isRatingDialogCancelable())
            closeButton.setVisibility(View.GONE);
        primaryActionButton.setOnClickListener(view1 -> AskPromptFragment.this.onRateNow(context, view1));
        closeButton.setOnClickListener(this::dismissRating);
        // Widens the dialog window to the full screen width. The other dialogs do the same.
        Window window = this.ratingDialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shown by onAskClicked once free uses are exhausted and the rate-to-unlock step is not yet
     * done. Its rate button unlocks further asks, and its close button does not.
     */
    private void createEngagementDialog(Context context) {
        this.engagementDialog = new Dialog(context);
        this.engagementDialog.setContentView(R.layout.rating_engagement_dialog);
        this.engagementDialog.setCancelable(true);
        Button primaryActionButton = this.engagementDialog.findViewById(R.id.primary_action_button);
        ImageView closeButton = this.engagementDialog.findViewById(R.id.close_button);
        primaryActionButton.setOnClickListener(view1 -> AskPromptFragment.this.onEngagementRate(context, view1));
        closeButton.setOnClickListener(this::onEngagementLater);
        Window window = this.engagementDialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A new dialog, list and adapter are built on every call. The adapter is given this fragment
     * so that it can call back into it.
     */
    private void showIdeaDialog(Context context) {
        this.ideaDialog = new Dialog(context);
        this.ideaDialog.setContentView(R.layout.idea_dialog);
        this.ideaDialog.setCancelable(true);
        RecyclerView questionsRecycler = this.ideaDialog.findViewById(R.id.prompt_questions_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        questionsRecycler.setLayoutManager(manager);
        this.questionItems= new ArrayList<>();
        this.questionAdapter= new PromptQuestionAdapter(getContext(), this.questionItems, getActivity(), this);

        loadPromptQuestions();
        // promptQuestions is a HashMap, so the rows appear in the map's iteration order, not in
        // any order the catalog might define.
        Iterator<Map.Entry<String, String>> itr = promptQuestions.entrySet().iterator();

        while (itr.hasNext()) {
            Map.Entry<String, String> entry = itr.next();
            PromptQuestion item = new PromptQuestion();
            item.setTitle(entry.getKey());
            item.setPrompt(entry.getValue());
            this.questionItems.add(item);
        }

        questionsRecycler.setAdapter(this.questionAdapter);
        // The list is filled before setAdapter, and the range notification covers every entry from
        // 0 to the map size.
        this.questionAdapter.notifyItemRangeInserted(0, promptQuestions.size());

        ImageView closeButton = this.ideaDialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(view1 -> AskPromptFragment.this.ideaDialog.dismiss());
        Window window = this.ideaDialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.ideaDialog.show();
    }

    /**
     * Replaces promptQuestions with a fresh map from the catalog each time it is called.
     */
    private void loadPromptQuestions(){
        PromptCatalog promptCatalog= new PromptCatalog(this.getActivity());
        promptQuestions= promptCatalog.getPrompts();
    }

    /**
     * The plan cards only log analytics events here. LinkMovementMethod makes the link spans in
     * the legal texts clickable.
     */
    private void createPaywallDialog(Context context) {
        this.paywallDialog = new Dialog(context);
        this.paywallDialog.setContentView(R.layout.subscription_paywall_dialog);
        this.paywallDialog.setCancelable(true);

        TextView weeklyPlanPrice = this.paywallDialog.findViewById(R.id.weekly_plan_price);
        TextView monthlyPlanPrice = this.paywallDialog.findViewById(R.id.monthly_plan_price);
        TextView yearlyPlanPrice = this.paywallDialog.findViewById(R.id.yearly_plan_price);
        TextView termsLink = this.paywallDialog.findViewById(R.id.terms_of_use_link);
        TextView privacyLink = this.paywallDialog.findViewById(R.id.privacy_policy_link);
        TextView eulaLink = this.paywallDialog.findViewById(R.id.eula_link);

        termsLink.setMovementMethod(LinkMovementMethod.getInstance());
        privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
        eulaLink.setMovementMethod(LinkMovementMethod.getInstance());

        MaterialCardView weeklySubscriptionCard =  this.paywallDialog.findViewById(R.id.weekly_subscription_card);
        weeklySubscriptionCard.setOnClickListener(this::onWeeklyPlanClick);

        MaterialCardView monthlySubscriptionCard =  this.paywallDialog.findViewById(R.id.monthly_subscription_card);
        monthlySubscriptionCard.setOnClickListener(this::onMonthlyPlanClick);

        MaterialCardView yearlySubscriptionCard =  this.paywallDialog.findViewById(R.id.yearly_subscription_card);
        yearlySubscriptionCard.setOnClickListener(this::onYearlyPlanClick);

        ImageView closeButton =  this.paywallDialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this::onPaywallClose);

        Window window = this.paywallDialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the interstitial that initServices loaded, and only for non-premium users when ads are
     * enabled.
     */
    private void maybeShowInterstitial() {
        if (!premiumUnlocked && appConfig.areAdsEnabled()) {
            AdManager.showInterstitialAd(getActivity());
        }
    }

    private void maybeAskReview() {
        //update review launch count.
        if (this.appConfig.isReviewPromptEnabled()) {
            Once.markDone("REVIEW_LAUNCH_LOAD_COUNT_ASK_PAGE");
            if (Once.beenDone("REVIEW_LAUNCH_LOAD_COUNT_ASK_PAGE", Amount.exactly((int) this.appConfig.getReviewLaunchCount()))) {
                Logger.log("Review load count reached, showing review dialog and resetting load count to 0");
                reviewManager.requestReviewIfEligible();
                Once.clearDone("REVIEW_LAUNCH_LOAD_COUNT_ASK_PAGE");
            }
        }
    }

    /**
     * The activity starts SubscriptionActivity, so result code 123 is delivered to the activity,
     * not to this fragment.
     */
    private void openSubscription() {
        analytics.trackScreen("subscription_paywall_shown");
        getActivity().startActivityForResult(new Intent(getActivity(), SubscriptionActivity.class), 123);
    }
    /**
     * ideaDialog is assigned only in showIdeaDialog, so callers must have opened the idea dialog
     * at least once before calling this.
     */
    public void resetAsk(){
        this.scrollView.smoothScrollTo(0, 0);
        this.ideaDialog.dismiss();
    }

    @Override
    public void onResume() {
        Logger.log("Ask Fragment resumed");
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The ad unit id comes from a string resource. Both the dismiss and the show-failure callbacks
     * clear the field and reload, so a later ask finds a fresh ad or takes the no-ad path.
     */
    public void loadRewardedAd() {
        RewardedAd.load(
                getActivity(),
                getString(R.string.ad_unit_main_rewarded),
                new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        AskPromptFragment.this.rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        AskPromptFragment.this.rewardedAd = ad;
                        AskPromptFragment.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AskPromptFragment.this.rewardedAd = null;
                                AskPromptFragment.this.loadRewardedAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                AskPromptFragment.this.rewardedAd = null;
                                AskPromptFragment.this.loadRewardedAd();
                            }

                            @Override
                            public void onAdClicked() { }

                            @Override
                            public void onAdImpression() { }

                            @Override
                            public void onAdShowedFullScreenContent() { }
                        });
                    }
                }
        );
    }

    /**
     * askCount rises before the request, even if the request then fails. The answer arrives
     * asynchronously through the client's listener, and a JSONException is logged and rethrown
     * unchecked.
     */
    public void sendPrompt(String prompt) {
         askCount=askCount+1;
        try {
            this.chatClient.requestCompletion(prompt);
        } catch (JSONException e) {
            Logger.log(e.toString());
            throw new RuntimeException(e);
        }
    }

    /**
     * The two checks can both be false: a non-premium user with subscriptions disabled gets no
     * response to the click.
     */
    public void onOfferClicked(View view) {
        if (premiumUnlocked) {
            offerCard.setVisibility(View.GONE);
        }

        if (!premiumUnlocked && appConfig.isSubscriptionEnabled()) {
            openSubscription();
        }
    }

    /**
     * The rating dialog is shown only while the fragment is attached and the activity is alive,
     * because this runs after a delay.
     */
    public void showRatingDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            ratingDialog.show();
        }
    }

    /**
     * A rating prompt is scheduled 1.5 seconds after a copy, unless rating prompts are disabled or
     * RATING_COMPLETED is already marked. The no-argument Handler posts to the looper of the
     * calling thread, which is the main thread for a click.
     */
    public void onCopyClicked(View root, View view) {
        copyToClipboard(root.getContext(), this.responseText.getText().toString());
        SnackbarHelper.showSnackbar(getString(R.string.answer_copied), this.copyButton);
        if (!appConfig.isRatingPromptEnabled()) {
            return;
        }

        if (Once.beenDone("RATING_COMPLETED ")) {
            return;
        }
        new Handler().postDelayed(this::showRatingDialog, 1500);
    }

    /**
     * Example with a free-use count of 3: FREE_USE_COUNT is marked once per successful answer, so
     * the first four successes leave the count at or below 3, and clicks take the last branch.
     * After the fourth success the count is 4, which is more than 3, so clicks enter the gated
     * branch.
     */
    public void onAskClicked(Button askButton, View view) {
        String prompt;
        if (Once.beenDone("FREE_USE_COUNT", Amount.moreThan((int) this.appConfig.getFreeUseCount()))) {
            if (!this.appConfig.isRateToUnlockEnabled() || Once.beenDone("UNLOCK_CHATGPT_AI")) {
                // every fourth question the user is asked to share the app first; the no-ad path
                // below shows its own share dialog
                if (askCount==4 && this.rewardedAd != null) {
                    sharePromptShown = 1;
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setTitleText(getString(R.string.worda13));
                    sweetAlertDialog.setContentText(getString(R.string.worda14));
                    sweetAlertDialog.setConfirmText(getString(R.string.worda15));
                    sweetAlertDialog.setCustomImage(R.drawable.iconapp);
                    // Confirming resets both counters and opens a share chooser with text built
                    // from string resources and the app's package name. The empty catch ignores
                    // any failure to launch the chooser.
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.cancel();
                            askCount=0;
                            sharePromptShown = 0;
                            try {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                String shareMessage = "\n" + getString(R.string.sharet2) + "\n";
                                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "chooes"));
                            } catch (Exception e) {
                            }
                        }
                    });
                    sweetAlertDialog.show();
                }
                    if (this.rewardedAd != null) {
                        if (sharePromptShown == 0) {
                          // The prompt is read and checked inside the reward callback, so it is
                          // sent only after the reward is earned. It uses whatever text is in the
                          // field at that moment, and no interstitial follows on this path.
                          this.rewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {

                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    String prompt =  promptInput.getEditText().getText().toString().trim();
                                    if (prompt.length() == 0) {
                                        SnackbarHelper.showSnackbar(getString(R.string.empty_ask_prompt), askButton);

                                        return;
                                    }
                                    sendPrompt(prompt);
                                    showLoading();
                                }
                            });
                        }
                    } else {

                          // With no ad ready, a load starts for the next click, and this click
                          // continues like the free path, including the interstitial.
                          loadRewardedAd();
                            prompt = this.promptInput.getEditText().getText().toString().trim();
                            if (prompt.length() == 0) {
                                SnackbarHelper.showSnackbar(getString(R.string.empty_ask_prompt), askButton);
                                return;
                            }
                        // Until the confirm button is pressed, askCount stays 4 and
                        // sharePromptShown stays 1. Every further click shows the dialog again and
                        // sends nothing.
                        if (askCount==4) {
                            sharePromptShown = 1;
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sweetAlertDialog.setTitleText(getString(R.string.worda13));
                            sweetAlertDialog.setContentText(getString(R.string.worda14));
                            sweetAlertDialog.setConfirmText(getString(R.string.worda15));
                            sweetAlertDialog.setCustomImage(R.drawable.iconapp);
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.cancel();
                                    askCount=0;
                                    sharePromptShown = 0;
                                    try {
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        shareIntent.setType("text/plain");
                                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                        String shareMessage = "\n" + getString(R.string.sharet2) + "\n";
                                        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                        startActivity(Intent.createChooser(shareIntent, "chooes"));
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            sweetAlertDialog.show();
                        }
                            if (sharePromptShown == 0) {
                                sendPrompt(prompt);
                                showLoading();
                                maybeShowInterstitial();
                            }
                        }

            } else {

                // Reached only when rate-to-unlock is enabled and UNLOCK_CHATGPT_AI is not yet
                // marked.
                this.engagementDialog.show();
            }
        } else if (!this.appConfig.isAskFeatureEnabled()) {
            // This branch applies only while free uses remain. Once they are used up, the gated
            // branch runs regardless of this flag.
            SnackbarHelper.showSnackbar(getString(R.string.ask_feature_unavailable_content), this.copyButton);
        } else {
            // The free path: it trims the input, rejects an empty prompt, applies the same
            // share-dialog rule as the other paths, then sends and may show an interstitial.
            prompt = this.promptInput.getEditText().getText().toString().trim();
            if (prompt.length() == 0) {
                SnackbarHelper.showSnackbar(getString(R.string.empty_ask_prompt), askButton);

                return;
            }
            if (askCount==4) {
                sharePromptShown = 1;
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setTitleText(getString(R.string.worda13));
                sweetAlertDialog.setContentText(getString(R.string.worda14));
                sweetAlertDialog.setConfirmText(getString(R.string.worda15));
                sweetAlertDialog.setCustomImage(R.drawable.iconapp);
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.cancel();
                        askCount=0;
                        sharePromptShown = 0;
                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            String shareMessage = "\n" + getString(R.string.sharet2) + "\n";
                            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            startActivity(Intent.createChooser(shareIntent, "chooes"));
                        } catch (Exception e) {
                        }
                    }
                });
                sweetAlertDialog.show();
            }
            if (sharePromptShown == 0) {
                sendPrompt(prompt);
                showLoading();
                maybeShowInterstitial();
            }
        }
    }
    /**
     * Called through runOnUiThread from onCreateView. Because onCreateView already runs on the
     * main thread, this runs at once.
     */
    public void bindActionButtons(View root) {
        Button askButton = root.findViewById(R.id.ask_button);
        askButton.setOnClickListener((view1) -> onAskClicked(askButton, view1));
        ImageView ideaButton = root.findViewById(R.id.button3);
        ideaButton.setOnClickListener((view1) -> showIdeaDialog(root.getContext()));
    }

    public void dismissRating(View view) {
        this.ratingDialog.dismiss();
    }

    /**
     * Marking RATING_COMPLETED stops onCopyClicked from scheduling the rating dialog again. The
     * tag's trailing space must match the check there.
     */
    public void onRateNow(Context context, View view) {
        (new ReviewHelper(context, getActivity())).openPlayStore();
        this.ratingDialog.dismiss();
        Once.markDone("RATING_COMPLETED ");
    }

    /**
     * Further asks are unlocked as soon as the store opens, whether or not a rating is actually
     * left.
     */
    public void onEngagementRate(Context context, View view) {
        (new ReviewHelper(context, getActivity())).openPlayStore();
        this.engagementDialog.dismiss();
        unlockChatGpt();
    }

    /**
     * Nothing is unlocked, so the next gated ask shows the engagement dialog again.
     */
    public void onEngagementLater(View view) {
        SnackbarHelper.showSnackbar(getString(R.string.rate_access_content), this.mainLayout);
        this.engagementDialog.dismiss();
    }

    /**
     * Logs the chosen plan's id. No purchase flow starts here, and the same holds for the monthly
     * and yearly handlers.
     */
    public void onWeeklyPlanClick(View view) {
        this.analytics.trackEvent("billing_flow_launched_weekly", SubscriptionIds.weeklySubscriptionId);
    }

    public void onMonthlyPlanClick(View view) {
        this.analytics.trackEvent("billing_flow_launched_monthly", SubscriptionIds.monthlySubscriptionId);
    }

    public void onYearlyPlanClick(View view) {
        this.analytics.trackEvent("billing_flow_launched_yearly", SubscriptionIds.yearlySubscriptionId);
    }

    /**
     * Dismisses the paywall, tells the user with a snackbar, and records the close as a screen
     * event.
     */
    public void onPaywallClose(View view) {
        this.paywallDialog.dismiss();
        SnackbarHelper.showSnackbar(getString(R.string.subscription_paywall_declined_message), this.copyButton);
        this.analytics.trackScreen("subscription_paywall_closed");
    }

    /**
     * Hides both the progress layout and the response card, so the screen returns to the input
     * state.
     */
    public void showError() {
        this.progressLayout.setVisibility(View.GONE);
        this.responseCard.setVisibility(View.GONE);
        SnackbarHelper.showSnackbar(getString(R.string.ai_unavailable_response), this.copyButton);
    }

    /**
     * Only the first answer is shown, so the list must not be empty. The review check runs before
     * the response card is revealed.
     */
    public void showAnswer(List<String> answers) {
        this.responseText.setText(answers.get(0));
        maybeAskReview();
        showResponse();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Views are bound before initServices because billing and dialog setup
        // use them, and the listeners are set after, once the dialogs and config exist.
        View root = inflater.inflate(R.layout.ask_prompt_fragment_new, container, false);
        bindViews(root);
        initServices(root);
        loadRewardedAd();
        offerCard.setOnClickListener(this::onOfferClicked);
        copyButton.setOnClickListener(v -> {
            onCopyClicked(root, v);
        });

        // Shares the trimmed prompt and the response text, separated by a blank line.
        shareButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    this.promptInput.getEditText().getText().toString().trim()
                            + "\n\n"
                            + this.responseText.getText().toString());
            startActivity(
                    Intent.createChooser(
                            intent, "Share"));
        });
        getActivity().runOnUiThread(() -> bindActionButtons(root));
        return root;
    }


    /**
     * May be called off the main thread, so the UI change is posted. requireActivity throws
     * IllegalStateException if the fragment is no longer attached.
     */
    public void onAskFailed(String error) {
        Logger.log("updateUIBasedOnFailure: " + error);
        analytics.trackScreen("ai_ask_request_failed");
        requireActivity().runOnUiThread(this::showError);
    }

    public void onAskSucceeded(List<String> answers) {
        // Only successful answers count against the free uses, so failed requests do not consume
        // them.
        Once.markDone("FREE_USE_COUNT");

        Logger.log("updateUIBasedOnSuccess");
        analytics.trackScreen("ai_ask_request_successful");
        requireActivity().runOnUiThread(() -> showAnswer(answers));
    }
}
