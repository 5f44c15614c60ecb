package games.moisoni.google_iab.models;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Stand-in for the google-iab billing connector over Play Billing, which no registry here serves: a product of the store and its subscription offers. */
public class ProductInfo {
    private final String product;
    private final List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductInfo(String product, List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.product = product;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProduct() {
        return product;
    }

    public List<ProductDetails.SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }
}
