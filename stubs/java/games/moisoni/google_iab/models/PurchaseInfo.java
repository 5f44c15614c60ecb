package games.moisoni.google_iab.models;

/** Stand-in for the google-iab billing connector over Play Billing, which no registry here serves: a purchase of a product. */
public class PurchaseInfo {
    private final String product;

    public PurchaseInfo(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }
}
