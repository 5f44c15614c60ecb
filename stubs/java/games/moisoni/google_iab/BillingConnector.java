package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the google-iab billing connector over Play Billing, which no registry here serves. It
 * answers unpaid: connect() reports the store's products and the owned subscriptions among the ids it
 * was given, and the store has none; a purchase always ends in a billing error. Like the real
 * connector it answers later, on the main thread. Only a test's own call fills {@link #storeProducts}
 * or {@link #ownedSubscriptions}, or completes a purchase with {@link #completePurchase}.
 */
public class BillingConnector {
    /** BillingClient.BillingResponseCode.BILLING_UNAVAILABLE */
    private static final int BILLING_UNAVAILABLE = 3;
    public static final List<ProductInfo> storeProducts = new ArrayList<>();
    public static final List<PurchaseInfo> ownedSubscriptions = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> subscriptionIds = new ArrayList<>();
    private BillingEventListener listener;

    public BillingConnector(Context context, String base64Key) {
    }

    public BillingConnector setSubscriptionIds(List<String> subscriptionIds) {
        this.subscriptionIds = subscriptionIds;
        return this;
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    public BillingConnector connect() {
        mainHandler.post(() -> {
            if (listener == null)
                return;
            List<ProductInfo> products = new ArrayList<>();
            for (ProductInfo product : storeProducts)
                if (subscriptionIds.contains(product.getProduct()))
                    products.add(product);
            if (!products.isEmpty())
                listener.onProductsFetched(products);
            List<PurchaseInfo> purchases = new ArrayList<>();
            for (PurchaseInfo purchase : ownedSubscriptions)
                if (subscriptionIds.contains(purchase.getProduct()))
                    purchases.add(purchase);
            listener.onPurchasedProductsFetched(ProductType.SUBS, purchases);
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void subscribe(Activity activity, String productId, int selectedOfferIndex) {
        BillingResponse refused = new BillingResponse(ErrorType.BILLING_UNAVAILABLE,
                "No store on this device: purchase of " + productId + " offer " + selectedOfferIndex + " refused",
                BILLING_UNAVAILABLE);
        Log.i("Billing", refused.getDebugMessage());
        mainHandler.post(() -> {
            if (listener != null)
                listener.onBillingError(this, refused);
        });
    }

    /** Test hook: reports the purchase as done, as the store would after a payment. */
    public void completePurchase(PurchaseInfo purchase) {
        listener.onProductsPurchased(Collections.singletonList(purchase));
    }

    public void release() {
        listener = null;
    }
}
