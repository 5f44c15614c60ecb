package com.zalrenix.chatgptaismart.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zalrenix.chatgptaismart.activities.SubscriptionActivity;
import com.zalrenix.chatgptaismart.utilities.AdManager;
import com.zalrenix.chatgptaismart.utilities.SubscriptionIds;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.models.PurchaseInfo;

import org.junit.Test;

public class OfferCardTest extends AskScreenBase {

    @Test
    public void withoutASubscriptionTheOfferCardOpensTheSubscriptionScreen() {
        start();
        assertFalse(fragment.premiumUnlocked);
        assertEquals(View.VISIBLE, fragment.offerCard.getVisibility());
        assertNull("not on the first start", nextStarted());

        fragment.offerCard.performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextStarted().getComponent().getClassName());

        start();
        assertEquals("from the second start", SubscriptionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anOwnedSubscriptionUnlocksPremium() {
        BillingConnector.ownedSubscriptions.add(new PurchaseInfo(SubscriptionIds.mainSubscriptionId));
        answers("One");
        start();
        assertTrue(fragment.premiumUnlocked);
        fragment.offerCard.performClick();
        assertEquals(View.GONE, fragment.offerCard.getVisibility());
        assertNull(nextStarted());

        InterstitialAd interstitial = AdManager.interstitialAd;
        assertNotNull(interstitial);
        askAndWait("Hello");
        assertSame("no interstitial", interstitial, AdManager.interstitialAd);
    }
}
