package games.moisoni.google_iab.enums;

/** Stand-in for the google-iab billing connector over Play Billing, which no registry here serves: the kinds of product. */
public enum ProductType {
    INAPP, SUBS, COMBINED
}
