/*
 * Opens SubscriptionActivity under Robolectric with the billing library's test connector and
 * checks plan selection, purchase launches, price display, completion and closing. Store products
 * live in the static BillingConnector.storeProducts list, so emptyTheStore clears it after every
 * test, and the price test fills it before opening the activity. Each test builds its own activity
 * through open, which also drains the main looper so work posted during setup has run.
 */
package com.zalrenix.chatgptaismart.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.zalrenix.chatgptaismart.R;
import com.zalrenix.chatgptaismart.ask.AskScreenBase;
import com.zalrenix.chatgptaismart.utilities.SubscriptionIds;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * Ordered 12, 6 and 1 month in the header row, then the same in the footer row, so index % 3
     * names the plan in either row.
     */
    private static final int[] PANELS = {R.id.panel_12_months_plan_header, R.id.panel_6_months_plan_header, R.id.panel_1_month_plan_header,
            R.id.panel_12_months_plan_footer, R.id.panel_6_months_plan_footer, R.id.panel_1_month_plan_footer};
    /**
     * Same order as PANELS: CHECKS[i] is the check mark of PANELS[i].
     */
    private static final int[] CHECKS = {R.id.check_btn1_header, R.id.check_btn2_header, R.id.check_btn3_header,
            R.id.check_btn1_footer, R.id.check_btn2_footer, R.id.check_btn3_footer};

    @After
    public void emptyTheStore() {
        BillingConnector.storeProducts.clear();
    }

    private static SubscriptionActivity open(Intent intent) {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(SubscriptionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ProductDetails.SubscriptionOfferDetails offer(String basePlanId, String price) {
        // The second pricing phase, with the text later, lets the price test show that the first
        // phase's price is the one displayed.
        return new ProductDetails.SubscriptionOfferDetails(basePlanId, new ProductDetails.PricingPhases(
                Arrays.asList(new ProductDetails.PricingPhase(price), new ProductDetails.PricingPhase("later"))));
    }

    @Test
    public void opensWithItsViewsBoundAndTheConnectorSetUp() {
        SubscriptionActivity activity = open(new Intent());
        assertNotNull(activity.billingConnector);
        // With nothing in the store these price fields stay empty.
        for (int id : new int[]{R.id.plan_price_12months_sub, R.id.plan_price_6months_sub, R.id.plan_price_12months_sub_footer, R.id.plan_price_6months_sub_footer})
            assertEquals("", text(activity, id));
    }

    @Test
    public void eachPanelSelectsItsPlanInBothRows() {
        SubscriptionActivity activity = open(new Intent());
        // Panel 4, the 6-month footer, gives plan 4 % 3 + 1 = 2. It is expected to show the checks
        // at indexes 1 and 4 and hide the other four.
        for (int panel = 0; panel < 6; panel++) {
            activity.findViewById(PANELS[panel]).performClick();
            assertEquals(panel % 3 + 1, activity.selectedPlan);
            for (int i = 0; i < 6; i++) {
                boolean chosen = i % 3 == panel % 3;
                // Unchosen checks are INVISIBLE, not GONE, so they keep their layout space.
                assertEquals(chosen ? View.VISIBLE : View.INVISIBLE, activity.findViewById(CHECKS[i]).getVisibility());
                // The backgrounds are compared by the drawable resource they were created from:
                // blue outline for the chosen plan in both rows, gray for the rest.
                assertEquals(chosen ? R.drawable.blue_outline_btn : R.drawable.gray_outline_btn,
                        shadowOf(activity.findViewById(PANELS[i]).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void subscribeBuysTheChosenPlansOffer() {
        SubscriptionActivity activity = open(new Intent());
        List<BillingResponse> errors = new ArrayList<>();
        // Replaces the activity's listener so that billing errors are collected. Each launch is
        // expected to end in a billing error whose debug message names the product and offer.
        activity.billingConnector.setBillingEventListener(new BillingEventListener() {
            public void onProductsFetched(List<ProductInfo> products) { }
            public void onPurchasedProductsFetched(ProductType type, List<PurchaseInfo> purchases) { }
            public void onProductsPurchased(List<PurchaseInfo> purchases) { }
            public void onPurchaseAcknowledged(PurchaseInfo purchase) { }
            public void onPurchaseConsumed(PurchaseInfo purchase) { }
            public void onBillingError(BillingConnector connector, BillingResponse response) {
                errors.add(response);
            }
        });
        // Selects the three header plans in turn (plans 1, 2 and 3) and presses subscribe after
        // each selection.
        for (int panel = 0; panel < 3; panel++) {
            activity.findViewById(PANELS[panel]).performClick();
            activity.findViewById(R.id.initiateSubscriptionPaymentPlan).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, errors.size());
        // Plan 1 is expected to buy offer 4, plan 2 offer 0 and plan 3 offer 2 of the main
        // subscription.
        String[] offers = {"offer 4", "offer 0", "offer 2"};
        for (int i = 0; i < 3; i++)
            assertTrue(errors.get(i).getDebugMessage(), errors.get(i).getDebugMessage().contains(SubscriptionIds.mainSubscriptionId + " " + offers[i]));
    }

    @Test
    public void pricesComeFromTheOffersByBasePlan() {
        // Offers are listed weekly, yearly, monthly, not in display order, so matching prices
        // prove selection by base plan id. Yearly is expected in the 12-month fields, monthly in
        // the 6-month fields and weekly in the 1-month fields.
        BillingConnector.storeProducts.add(new ProductInfo(SubscriptionIds.mainSubscriptionId, Arrays.asList(
                offer(SubscriptionIds.weeklySubscriptionId, "$1.99"), offer(SubscriptionIds.yearlySubscriptionId, "$29.99"),
                offer(SubscriptionIds.monthlySubscriptionId, "$5.99"))));
        SubscriptionActivity activity = open(new Intent());
        assertEquals("$29.99", text(activity, R.id.plan_price_12months));
        assertEquals("$5.99", text(activity, R.id.plan_price_6months));
        assertEquals("$1.99", text(activity, R.id.plan_price_1months));
        assertEquals("$29.99", text(activity, R.id.plan_price_12months_footer));
        assertEquals("$5.99", text(activity, R.id.plan_price_6months_footer));
        assertEquals("$1.99", text(activity, R.id.plan_price_1months_footer));
    }

    @Test
    public void aCompletedPurchaseOpensTheMainScreen() throws Exception {
        // This class does not extend AskScreenBase, so it resets the snackbar manager itself
        // before expecting a snackbar.
        AskScreenBase.forgetSnackbars();
        SubscriptionActivity activity = open(new Intent());
        // Drives the test connector as if a purchase of the main subscription had just completed.
        activity.billingConnector.completePurchase(new PurchaseInfo(SubscriptionIds.mainSubscriptionId));
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.subscription_now_active), snackbar.getText().toString());
        // A completed purchase is expected to show the active-subscription snackbar, start
        // MainActivity and finish this screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeGoesBackOrFromOnboardingToTheMainScreen() {
        SubscriptionActivity activity = open(new Intent());
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        // A plain close only finishes and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With fromOnboarding set to true, close also starts MainActivity.
        activity = open(new Intent().putExtra("fromOnboarding", true));
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
