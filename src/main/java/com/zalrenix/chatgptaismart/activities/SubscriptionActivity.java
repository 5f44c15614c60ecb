/*
 * Shows a subscription screen with three plans, each shown in both a header row and a footer row,
 * and buys the chosen plan through a BillingConnector. onCreate reads the fromOnboarding extra,
 * binds views and click listeners, then sets up billing. The fetched offer prices fill the price
 * labels in both rows. Tapping a plan in either row calls a select method that highlights that
 * plan in both rows and stores its code in selectedPlan; onSubscribeClicked turns that code into
 * an argument to subscribe. A finished purchase opens MainActivity and ends this screen, and
 * onDestroy releases the connector.
 */
package com.zalrenix.chatgptaismart.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.utilities.AnalyticsTracker;
import com.zalrenix.chatgptaismart.utilities.Logger;
import com.zalrenix.chatgptaismart.utilities.SnackbarHelper;
import com.zalrenix.chatgptaismart.utilities.SubscriptionIds;
import com.android.billingclient.api.ProductDetails;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionActivity extends AppCompatActivity {

    // 1 = twelve months, 2 = six months, 3 = one month
    int selectedPlan = 1;
    /**
     * Maps each base plan id of the main subscription to the formatted price of its first pricing
     * phase. It stays empty until onProductsFetched runs, which replaces it whole rather than
     * merging into it.
     */
    Map<String, String> planPrices = new HashMap<>();

    /**
     * Price labels for the header row (plain names) and the footer row (footer suffix). bindViews
     * assigns them and onProductsFetched writes to them, so bindViews must run first.
     */
    TextView priceTwelveMonths;
    TextView footerPriceTwelveMonths;
    TextView priceOneMonth;
    TextView footerPriceOneMonth;
    TextView priceSixMonths;
    TextView footerPriceSixMonths;
    /**
     * This value is passed as-is to the BillingConnector constructor in setupBilling.
     */
    String licenseKey ="MIIBIjANBg";
    /**
     * Set in setupBilling and used by onSubscribeClicked and onDestroy; it is null only until
     * setupBilling has run.
     */
    BillingConnector billingConnector;
    /**
     * Becomes true in onPurchasedProductsFetched when any returned purchase matches the main
     * subscription id; nothing in this class sets it back to false.
     */
    boolean subscriptionActive;
    /**
     * Collects every product the connector reports, including products other than the main
     * subscription, and grows on each onProductsFetched call.
     */
    private final List<ProductInfo> productList = new ArrayList<>();
    /**
     * Read in onCreate from the launching intent's "fromOnboarding" extra, false when the extra is
     * absent; it picks how the close button leaves this screen.
     */
    boolean fromOnboarding;


    /**
     * These three setters only store the plan code; the select methods that call them change the
     * highlight themselves.
     */
    private void setPlanTwelveMonths() {
        selectedPlan = 1;    }

    private void setPlanOneMonth() {
        selectedPlan = 3;    }

    private void setPlanSixMonths() {
        selectedPlan = 2;    }

    /**
     * Finds the views in advanced_payment_layout and wires their click listeners. It needs
     * setContentView to have run, and it must come before setupBilling because billing callbacks
     * write into the price fields assigned here.
     */
    private void bindViews() {
        final LinearLayout initiateSubscriptionPaymentPlan = findViewById(R.id.initiateSubscriptionPaymentPlan);
        TextView mailTo = findViewById(R.id.CTA_subtext);
        TextView subscriptionDisclaimer = findViewById(R.id.subscription_disclaimer);
        TextView privacyPolicy = findViewById(R.id.privacypolicyLink);
        TextView tos = findViewById(R.id.tosLink);
        // LinkMovementMethod lets the links inside the privacy and terms texts respond to taps
        // instead of showing as plain text.
        privacyPolicy.setClickable(true);
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tos.setClickable(true);
        tos.setMovementMethod(LinkMovementMethod.getInstance());

        priceTwelveMonths = findViewById(R.id.plan_price_12months);
        priceSixMonths = findViewById(R.id.plan_price_6months);
        priceOneMonth = findViewById(R.id.plan_price_1months);

        footerPriceTwelveMonths = findViewById(R.id.plan_price_12months_footer);
        footerPriceSixMonths = findViewById(R.id.plan_price_6months_footer);
        footerPriceOneMonth = findViewById(R.id.plan_price_1months_footer);

        TextView subTwelveMonths = findViewById(R.id.plan_price_12months_sub);
        TextView subSixMonths = findViewById(R.id.plan_price_6months_sub);
        TextView subTwelveMonthsFooter = findViewById(R.id.plan_price_12months_sub_footer);
        TextView subSixMonthsFooter = findViewById(R.id.plan_price_6months_sub_footer);
        // The secondary labels under the twelve-month and six-month prices are blanked in both
        // rows; the one-month plan has no such label here.
        subTwelveMonths.setText("");
        subSixMonths.setText("");
        subTwelveMonthsFooter.setText("");
        subSixMonthsFooter.setText("");

        // Panels and check icons for both rows are kept in final locals, so each anonymous
        // listener below can pass all twelve of them to a select method.
        final LinearLayout twelveMonthsBtn = findViewById(R.id.panel_12_months_plan_header);
        final LinearLayout sixMonthsBtn = findViewById(R.id.panel_6_months_plan_header);
        final LinearLayout oneMonthBtn = findViewById(R.id.panel_1_month_plan_header);

        final ImageView twelveMonthsImg = findViewById(R.id.check_btn1_header);
        final ImageView sixMonthsImg = findViewById(R.id.check_btn2_header);
        final ImageView oneMonthImg = findViewById(R.id.check_btn3_header);

        final LinearLayout twelveMonthsBtnFooter = findViewById(R.id.panel_12_months_plan_footer);
        final LinearLayout sixMonthsBtnFooter = findViewById(R.id.panel_6_months_plan_footer);
        final LinearLayout oneMonthBtnFooter = findViewById(R.id.panel_1_month_plan_footer);

        final ImageView twelveMonthsImgFooter = findViewById(R.id.check_btn1_footer);
        final ImageView sixMonthsImgFooter = findViewById(R.id.check_btn2_footer);
        final ImageView oneMonthImgFooter = findViewById(R.id.check_btn3_footer);

        // The subscribe button reads selectedPlan only when tapped, so it uses the latest choice
        // made in either row.
        initiateSubscriptionPaymentPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubscribeClicked(v);
            }
        });


        // Header listeners pass the header views first. This matches the parameter order of the
        // header select methods, which update both rows.
        twelveMonthsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTwelveMonthPlan(twelveMonthsBtn, sixMonthsBtn, oneMonthBtn, twelveMonthsImg,sixMonthsImg, oneMonthImg,
                        twelveMonthsBtnFooter, sixMonthsBtnFooter, oneMonthBtnFooter, twelveMonthsImgFooter, sixMonthsImgFooter, oneMonthImgFooter, v);
            }
        });



        sixMonthsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSixMonthPlan(twelveMonthsBtn, sixMonthsBtn, oneMonthBtn, twelveMonthsImg,sixMonthsImg, oneMonthImg,
                        twelveMonthsBtnFooter, sixMonthsBtnFooter, oneMonthBtnFooter, twelveMonthsImgFooter, sixMonthsImgFooter, oneMonthImgFooter, v);
            }
        });


        oneMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOneMonthPlan(twelveMonthsBtn, sixMonthsBtn, oneMonthBtn, twelveMonthsImg,sixMonthsImg, oneMonthImg,
                        twelveMonthsBtnFooter, sixMonthsBtnFooter, oneMonthBtnFooter, twelveMonthsImgFooter, sixMonthsImgFooter, oneMonthImgFooter, v);
            }
        });

        // Footer listeners pass the footer views first, matching the footer methods' parameter
        // order. Tapping a footer panel therefore also moves the header highlight.
        twelveMonthsBtnFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTwelveMonthFooter(twelveMonthsBtnFooter, sixMonthsBtnFooter, oneMonthBtnFooter, twelveMonthsImgFooter, sixMonthsImgFooter, oneMonthImgFooter,
                        twelveMonthsBtn, sixMonthsBtn, oneMonthBtn, twelveMonthsImg,sixMonthsImg, oneMonthImg, v);

            }
        });


        sixMonthsBtnFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSixMonthFooter(twelveMonthsBtnFooter, sixMonthsBtnFooter, oneMonthBtnFooter, twelveMonthsImgFooter, sixMonthsImgFooter, oneMonthImgFooter,
                        twelveMonthsBtn, sixMonthsBtn, oneMonthBtn, twelveMonthsImg,sixMonthsImg, oneMonthImg, v);
            }
        });




        oneMonthBtnFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOneMonthFooter(twelveMonthsBtnFooter, sixMonthsBtnFooter, oneMonthBtnFooter, twelveMonthsImgFooter, sixMonthsImgFooter, oneMonthImgFooter,
                        twelveMonthsBtn, sixMonthsBtn, oneMonthBtn, twelveMonthsImg,sixMonthsImg, oneMonthImg, v);
            }
        });


        // The close icon hands off to onCloseClicked, which chooses how to leave the screen based
        // on fromOnboarding.
        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked(v);
            }
        });

    }

    /**
     * The single product id requested is mainSubscriptionId. The plans differ only by the third
     * argument given to subscribe in onSubscribeClicked.
     */
    private void setupBilling() {
        // The list holds the single id that setSubscriptionIds registers with the connector.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(SubscriptionIds.mainSubscriptionId);
        // The connector is built from this activity and licenseKey. It is then given the id list,
        // set to acknowledge and consume purchases by itself and to log, and told to connect.
        final BillingConnector connector = new BillingConnector(this, licenseKey);
        connector.setSubscriptionIds(skuList);
        connector.autoAcknowledge();
        connector.autoConsume();
        connector.enableLogging();
        connector.connect();
        // The connector is stored in the field right after connect, so onSubscribeClicked and
        // onDestroy can reach it. The listener is attached afterwards to the same instance, and
        // its callbacks touch this activity's views and fields.
        billingConnector = connector;
        connector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onPurchasedProductsFetched(ProductType type, List<PurchaseInfo> purchases) {
                // Every case of this switch is empty, so all product types fall through to the
                // loop below with no effect.
                switch (type) {
                    case INAPP: {
                        break;
                    }
                    case SUBS: {
                        break;
                    }
                    case COMBINED: {
                    }
                }

                // Marks the subscription active if any purchase's product id equals the main id,
                // ignoring case; an empty list leaves the flag as it was.
                for (PurchaseInfo purchase : purchases) {
                    String productId = purchase.getProduct();
                    Logger.log("product is :" + productId);
                    if (productId.equalsIgnoreCase(SubscriptionIds.mainSubscriptionId)) {
                        subscriptionActive = true;
                    }
                }
            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> activePurchases) {
                // The confirmation snackbar is anchored to the twelve-month price view, which is
                // part of the current layout.
                SnackbarHelper.showSnackbar(getString(R.string.subscription_now_active), priceTwelveMonths);
                // The two branches log different messages but act the same: each opens
                // MainActivity with a fade, then finishes this activity so that Back does not
                // return to it.
                if (fromOnboarding) {
                    Logger.log("From Onboarding flow, now directing to Main Activity");
                    startActivity(new Intent(SubscriptionActivity.this, MainActivity.class));
                    overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                    finish();
                } else {
                    Logger.log("From Other flow, now initiating on BackPressed");
                    startActivity(new Intent(SubscriptionActivity.this, MainActivity.class));
                    overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                    finish();
                }

            }

            // Nothing more is done here after a purchase is acknowledged or consumed;
            // autoAcknowledge and autoConsume in setupBilling request those steps.
            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {

            }

            @Override
            public void onPurchaseConsumed(PurchaseInfo purchase) {

            }

            @Override
            public void onProductsFetched(List<ProductInfo> products) {


                // Only the main subscription product fills in prices, but every product, matching
                // or not, is added to productList.
                for (ProductInfo product : products) {
                    String productId = product.getProduct();

                    if (productId.equalsIgnoreCase(SubscriptionIds.mainSubscriptionId)) {
                        Logger.log("BillingConnector Product fetched: " + productId);
                        // Each offer's base plan id maps to the price of its first pricing phase,
                        // and a later offer with the same base plan id overwrites an earlier one.
                        // For example, offers with base plans A, B, A keep the price of the second
                        // A.
                        Map<String, String> prices = new HashMap<>();
                        for (ProductDetails.SubscriptionOfferDetails detail : product.getSubscriptionOfferDetails()) {
                            Logger.log("BillingConnector SKU detail - " + detail.getBasePlanId() + " with price: " + detail.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                            prices.put(detail.getBasePlanId(), detail.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                        }
                        planPrices = prices;
                        // The header and footer labels of each plan read the same key, so both
                        // rows show the same text. A key that no offer supplied makes get return
                        // null.
                        priceTwelveMonths.setText(planPrices.get(SubscriptionIds.yearlySubscriptionId));
                        priceSixMonths.setText(planPrices.get(SubscriptionIds.monthlySubscriptionId));
                        priceOneMonth.setText(planPrices.get(SubscriptionIds.weeklySubscriptionId));

                        footerPriceTwelveMonths.setText(planPrices.get(SubscriptionIds.yearlySubscriptionId));
                        footerPriceSixMonths.setText(planPrices.get(SubscriptionIds.monthlySubscriptionId));
                        footerPriceOneMonth.setText(planPrices.get(SubscriptionIds.weeklySubscriptionId));
                    }
                    productList.add(product);
                }
            }


            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse error) {
                // Every case only breaks, so all error types are handled the same way: the log
                // line after the switch records the type, the response code and the debug message.
                switch (error.getErrorType()) {
                    case CLIENT_NOT_READY: {
                        break;
                    }
                    case CLIENT_DISCONNECTED: {
                        break;
                    }
                    case PRODUCT_NOT_EXIST: {
                        break;
                    }
                    case CONSUME_ERROR: {
                        break;
                    }
                    case CONSUME_WARNING: {
                        break;
                    }
                    case ACKNOWLEDGE_ERROR: {
                        break;
                    }
                    case ACKNOWLEDGE_WARNING: {
                        break;
                    }
                    case FETCH_PURCHASED_PRODUCTS_ERROR: {
                        break;
                    }
                    case BILLING_ERROR: {
                        break;
                    }
                    case USER_CANCELED: {
                        break;
                    }
                    case SERVICE_UNAVAILABLE: {
                        break;
                    }
                    case BILLING_UNAVAILABLE: {
                        break;
                    }
                    case ITEM_UNAVAILABLE: {
                        break;
                    }
                    case DEVELOPER_ERROR: {
                        break;
                    }
                    case ERROR: {
                        break;
                    }
                    case ITEM_ALREADY_OWNED: {
                        break;
                    }
                    case ITEM_NOT_OWNED: {

                        break;
                    }
                }
                Logger.log("BillingConnector Error type: " + error.getErrorType() + " Response code: " + error.getResponseCode() + " Message: " + error.getDebugMessage());
            }
        });
    }

    /**
     * These 3 Methods are helper methods that helps select a new Payment plan through UI updates
     * they help highlight the selected Blue and Gray others
     */

    public void selectTwelveMonthPlan(LinearLayout twelveMonthsBtn, LinearLayout sixMonthsBtn, LinearLayout oneMonthBtn,
                                      ImageView twelveMonthsImg, ImageView sixMonthsImg, ImageView oneMonthImg,
                                      LinearLayout twelveMonthsBtnFooter, LinearLayout sixMonthsBtnFooter, LinearLayout oneMonthBtnFooter,
                                      ImageView twelveMonthsImgFooter, ImageView sixMonthsImgFooter, ImageView oneMonthImgFooter, View v) {
        // Gives the twelve-month panels in both rows the blue outline and shows their check icons.
        // The other panels get the gray outline, and their checks are hidden with INVISIBLE, which
        // keeps their layout space. Then it stores plan code 1.
        twelveMonthsBtn.setBackgroundResource(R.drawable.blue_outline_btn);
        sixMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtn.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImg.setVisibility(View.VISIBLE);
        sixMonthsImg.setVisibility(View.INVISIBLE);
        oneMonthImg.setVisibility(View.INVISIBLE);

        twelveMonthsBtnFooter.setBackgroundResource(R.drawable.blue_outline_btn);
        sixMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImgFooter.setVisibility(View.VISIBLE);
        sixMonthsImgFooter.setVisibility(View.INVISIBLE);
        oneMonthImgFooter.setVisibility(View.INVISIBLE);

        setPlanTwelveMonths();
    }

    /**
     * Follows the same pattern as the twelve-month selector, but highlights the six-month panels
     * in both rows and stores plan code 2.
     */
    public void selectSixMonthPlan(LinearLayout twelveMonthsBtn, LinearLayout sixMonthsBtn, LinearLayout oneMonthBtn,
                                   ImageView twelveMonthsImg, ImageView sixMonthsImg, ImageView oneMonthImg,
                                   LinearLayout twelveMonthsBtnFooter, LinearLayout sixMonthsBtnFooter, LinearLayout oneMonthBtnFooter,
                                   ImageView twelveMonthsImgFooter, ImageView sixMonthsImgFooter, ImageView oneMonthImgFooter, View v) {
        twelveMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtn.setBackgroundResource(R.drawable.blue_outline_btn);
        oneMonthBtn.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImg.setVisibility(View.INVISIBLE);
        sixMonthsImg.setVisibility(View.VISIBLE);
        oneMonthImg.setVisibility(View.INVISIBLE);

        twelveMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtnFooter.setBackgroundResource(R.drawable.blue_outline_btn);
        oneMonthBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImgFooter.setVisibility(View.INVISIBLE);
        sixMonthsImgFooter.setVisibility(View.VISIBLE);
        oneMonthImgFooter.setVisibility(View.INVISIBLE);

        setPlanSixMonths();
    }

    /**
     * Follows the same pattern, but highlights the one-month panels in both rows and stores plan
     * code 3.
     */
    public void selectOneMonthPlan(LinearLayout twelveMonthsBtn, LinearLayout sixMonthsBtn, LinearLayout oneMonthBtn,
                                   ImageView twelveMonthsImg, ImageView sixMonthsImg, ImageView oneMonthImg,
                                   LinearLayout twelveMonthsBtnFooter, LinearLayout sixMonthsBtnFooter, LinearLayout oneMonthBtnFooter,
                                   ImageView twelveMonthsImgFooter, ImageView sixMonthsImgFooter, ImageView oneMonthImgFooter, View v) {
        twelveMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtn.setBackgroundResource(R.drawable.blue_outline_btn);

        twelveMonthsImg.setVisibility(View.INVISIBLE);
        sixMonthsImg.setVisibility(View.INVISIBLE);
        oneMonthImg.setVisibility(View.VISIBLE);

        twelveMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtnFooter.setBackgroundResource(R.drawable.blue_outline_btn);

        twelveMonthsImgFooter.setVisibility(View.INVISIBLE);
        sixMonthsImgFooter.setVisibility(View.INVISIBLE);
        oneMonthImgFooter.setVisibility(View.VISIBLE);

        setPlanOneMonth();
    }


    /**
     * Similar to methods above these three methods handle clicks on the footer panels
     * and keep the header and footer selection in sync
     */
    public void selectTwelveMonthFooter(LinearLayout twelveMonthsBtnFooter, LinearLayout sixMonthsBtnFooter, LinearLayout oneMonthBtnFooter,
                                        ImageView twelveMonthsImgFooter, ImageView sixMonthsImgFooter, ImageView oneMonthImgFooter,
                                        LinearLayout twelveMonthsBtn, LinearLayout sixMonthsBtn, LinearLayout oneMonthBtn,
                                        ImageView twelveMonthsImg, ImageView sixMonthsImg, ImageView oneMonthImg,
                                        View v) {
        // Updates the footer row first and then the header row, ending in the same state as
        // selectTwelveMonthPlan. So the rows agree whichever one was tapped.
        twelveMonthsBtnFooter.setBackgroundResource(R.drawable.blue_outline_btn);
        sixMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImgFooter.setVisibility(View.VISIBLE);
        sixMonthsImgFooter.setVisibility(View.INVISIBLE);
        oneMonthImgFooter.setVisibility(View.INVISIBLE);

        twelveMonthsBtn.setBackgroundResource(R.drawable.blue_outline_btn);
        sixMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtn.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImg.setVisibility(View.VISIBLE);
        sixMonthsImg.setVisibility(View.INVISIBLE);
        oneMonthImg.setVisibility(View.INVISIBLE);

        setPlanTwelveMonths();
    }

    /**
     * Highlights the six-month panels in both rows and stores code 2. The result matches
     * selectSixMonthPlan; only the parameter order is footer-first.
     */
    public void selectSixMonthFooter(LinearLayout twelveMonthsBtnFooter, LinearLayout sixMonthsBtnFooter, LinearLayout oneMonthBtnFooter,
                                     ImageView twelveMonthsImgFooter, ImageView sixMonthsImgFooter, ImageView oneMonthImgFooter,
                                     LinearLayout twelveMonthsBtn, LinearLayout sixMonthsBtn, LinearLayout oneMonthBtn,
                                     ImageView twelveMonthsImg, ImageView sixMonthsImg, ImageView oneMonthImg,
                                     View v) {
        twelveMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtnFooter.setBackgroundResource(R.drawable.blue_outline_btn);
        oneMonthBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImgFooter.setVisibility(View.INVISIBLE);
        sixMonthsImgFooter.setVisibility(View.VISIBLE);
        oneMonthImgFooter.setVisibility(View.INVISIBLE);

        twelveMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtn.setBackgroundResource(R.drawable.blue_outline_btn);
        oneMonthBtn.setBackgroundResource(R.drawable.gray_outline_btn);

        twelveMonthsImg.setVisibility(View.INVISIBLE);
        sixMonthsImg.setVisibility(View.VISIBLE);
        oneMonthImg.setVisibility(View.INVISIBLE);

        setPlanSixMonths();
    }



    /**
     * Highlights the one-month panels in both rows and stores code 3. The result matches
     * selectOneMonthPlan; only the parameter order is footer-first.
     */
    public void selectOneMonthFooter(LinearLayout twelveMonthsBtnFooter, LinearLayout sixMonthsBtnFooter, LinearLayout oneMonthBtnFooter,
                                     ImageView twelveMonthsImgFooter, ImageView sixMonthsImgFooter, ImageView oneMonthImgFooter,
                                     LinearLayout twelveMonthsBtn, LinearLayout sixMonthsBtn, LinearLayout oneMonthBtn,
                                     ImageView twelveMonthsImg, ImageView sixMonthsImg, ImageView oneMonthImg,
                                     View v) {
        twelveMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtnFooter.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtnFooter.setBackgroundResource(R.drawable.blue_outline_btn);

        twelveMonthsImgFooter.setVisibility(View.INVISIBLE);
        sixMonthsImgFooter.setVisibility(View.INVISIBLE);
        oneMonthImgFooter.setVisibility(View.VISIBLE);

        twelveMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        sixMonthsBtn.setBackgroundResource(R.drawable.gray_outline_btn);
        oneMonthBtn.setBackgroundResource(R.drawable.blue_outline_btn);

        twelveMonthsImg.setVisibility(View.INVISIBLE);
        sixMonthsImg.setVisibility(View.INVISIBLE);
        oneMonthImg.setVisibility(View.VISIBLE);

        setPlanOneMonth();
    }

    /**
     * Starts the purchase flow for the currently selected plan
     */
    public void onSubscribeClicked(View v) {

        // Plan codes map to the third subscribe argument as follows: 1 gives 4, 2 gives 0, and 3
        // gives 2. If no plan was tapped, selectedPlan keeps its starting value 1, so subscribe
        // receives 4. The three checks are separate ifs, but selectedPlan holds one value, so at
        // most one call runs.
        if (selectedPlan == 1) {
            billingConnector.subscribe(this, SubscriptionIds.mainSubscriptionId, 4);
        }
        if (selectedPlan == 2) {
            billingConnector.subscribe(this, SubscriptionIds.mainSubscriptionId, 0);
        }
        if (selectedPlan == 3) {
            billingConnector.subscribe(this, SubscriptionIds.mainSubscriptionId, 2);
        }
        // The log records the plan code, not the price or the offer argument.
        Logger.log("Payment plan is - "+ selectedPlan);


    }

    public void onCloseClicked(View v) {
        // From onboarding, closing opens MainActivity and finishes this screen. Otherwise closing
        // acts like the back button and returns to whatever launched this activity.
        if (fromOnboarding) {
            Logger.log("From close button: isFromOnboarding is true");
            startActivity(new Intent(SubscriptionActivity.this, MainActivity.class));
            finish();
        } else {
            Logger.log("From close button: isFromOnboarding is false");
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before bindViews looks up views, and
        // fromOnboarding is read before any listener can use it. setupBilling comes last so that
        // its callbacks find the price views already bound.
        setContentView(R.layout.advanced_payment_layout);
        fromOnboarding = getIntent().getBooleanExtra("fromOnboarding", false);
        bindViews();
        // The analytics tracker is initialized with this activity before billing setup starts.
        new AnalyticsTracker().initialize(this);
        setupBilling();
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection when the activity is destroyed; the null check covers
        // the case where setupBilling never assigned the field.
        super.onDestroy();
        if (billingConnector != null) {
            billingConnector.release();
        }
    }

    /**
     * Holds lookup tables that map each billing enum constant's ordinal to a case number counted
     * from 1 in the order listed. The tables are filled once, when the class is first initialized.
     */
    static class BillingEnumMaps {
        static final int[] errorTypeMap;
        static final int[] productTypeMap;

        static {
            // Each array is sized by the enum's constant count at runtime, and any slot not
            // assigned below stays 0. Every assignment has its own try, so a constant missing from
            // the loaded ErrorType, whose reference throws NoSuchFieldError, skips only that slot.
            // For example, the slot at CLIENT_NOT_READY.ordinal() gets 1 and the slot at
            // ITEM_NOT_OWNED.ordinal() gets 17.
            int[] errorTypes = new int[ErrorType.values().length];
            errorTypeMap = errorTypes;
            try {
                errorTypes[ErrorType.CLIENT_NOT_READY.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                errorTypeMap[ErrorType.CLIENT_DISCONNECTED.ordinal()] = 2;
            } catch (NoSuchFieldError ignored2) {
            }
            try {
                errorTypeMap[ErrorType.PRODUCT_NOT_EXIST.ordinal()] = 3;
            } catch (NoSuchFieldError ignored3) {
            }
            try {
                errorTypeMap[ErrorType.CONSUME_ERROR.ordinal()] = 4;
            } catch (NoSuchFieldError ignored4) {
            }
            try {
                errorTypeMap[ErrorType.CONSUME_WARNING.ordinal()] = 5;
            } catch (NoSuchFieldError ignored5) {
            }
            try {
                errorTypeMap[ErrorType.ACKNOWLEDGE_ERROR.ordinal()] = 6;
            } catch (NoSuchFieldError ignored6) {
            }
            try {
                errorTypeMap[ErrorType.ACKNOWLEDGE_WARNING.ordinal()] = 7;
            } catch (NoSuchFieldError ignored7) {
            }
            try {
                errorTypeMap[ErrorType.FETCH_PURCHASED_PRODUCTS_ERROR.ordinal()] = 8;
            } catch (NoSuchFieldError ignored8) {
            }
            try {
                errorTypeMap[ErrorType.BILLING_ERROR.ordinal()] = 9;
            } catch (NoSuchFieldError ignored9) {
            }
            try {
                errorTypeMap[ErrorType.USER_CANCELED.ordinal()] = 10;
            } catch (NoSuchFieldError ignored10) {
            }
            try {
                errorTypeMap[ErrorType.SERVICE_UNAVAILABLE.ordinal()] = 11;
            } catch (NoSuchFieldError ignored11) {
            }
            try {
                errorTypeMap[ErrorType.BILLING_UNAVAILABLE.ordinal()] = 12;
            } catch (NoSuchFieldError ignored12) {
            }
            try {
                errorTypeMap[ErrorType.ITEM_UNAVAILABLE.ordinal()] = 13;
            } catch (NoSuchFieldError ignored13) {
            }
            try {
                errorTypeMap[ErrorType.DEVELOPER_ERROR.ordinal()] = 14;
            } catch (NoSuchFieldError ignored14) {
            }
            try {
                errorTypeMap[ErrorType.ERROR.ordinal()] = 15;
            } catch (NoSuchFieldError ignored15) {
            }
            try {
                errorTypeMap[ErrorType.ITEM_ALREADY_OWNED.ordinal()] = 16;
            } catch (NoSuchFieldError ignored16) {
            }
            try {
                errorTypeMap[ErrorType.ITEM_NOT_OWNED.ordinal()] = 17;
            } catch (NoSuchFieldError ignored17) {
            }
            // The product type table follows the same pattern: INAPP maps to 1, SUBS to 2 and
            // COMBINED to 3, and any other slot stays 0.
            int[] productTypes = new int[ProductType.values().length];
            productTypeMap = productTypes;
            try {
                productTypes[ProductType.INAPP.ordinal()] = 1;
            } catch (NoSuchFieldError ignored18) {
            }
            try {
                productTypeMap[ProductType.SUBS.ordinal()] = 2;
            } catch (NoSuchFieldError ignored19) {
            }
            try {
                productTypeMap[ProductType.COMBINED.ordinal()] = 3;
            } catch (NoSuchFieldError ignored20) {
            }
        }
    }

}
