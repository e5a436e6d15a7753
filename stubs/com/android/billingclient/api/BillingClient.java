// Stand-in for Play Billing (not served here): a client of an in-memory store, answering every call at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    // The device's store: the purchases it holds as owned, shared by every client.
    private static final List<Purchase> held = new ArrayList<>();
    private static int purchaseCount;
    // The answer set for the next purchase flow, or null for the usual one (user canceled).
    private static Integer nextFlowAnswer;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets how the next purchase flow ends, and only the next one: 0 means paid (OK with one
     * PURCHASED purchase, which the store then holds); any other code is answered with no purchase.
     * Only tests call this.
     */
    public static synchronized void answerNextFlow(int responseCode) {
        nextFlowAnswer = responseCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects at once: the client is then ready. */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(OK, "connected"));
    }

    /** Lists the purchases of this type that the store holds. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : held) {
                if (purchase.type.equals(skuType)) {
                    owned.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(owned);
    }

    /** Answers OK with one product per requested id. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(OK, "found " + details.size()), details);
    }

    /** Ends the flow at once: unpaid (user canceled) unless answerNextFlow set another answer. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code;
        Purchase bought = null;
        synchronized (BillingClient.class) {
            code = nextFlowAnswer != null ? nextFlowAnswer : USER_CANCELED;
            nextFlowAnswer = null;
            if (code == OK) {
                purchaseCount++;
                SkuDetails sku = params.skuDetails;
                bought = new Purchase("token-" + sku.sku + "-" + purchaseCount, Purchase.PurchaseState.PURCHASED, sku.type);
                held.add(bought);
            }
        }
        if (listener != null) {
            if (bought != null) {
                listener.onPurchasesUpdated(new BillingResult(OK, "paid"), Collections.singletonList(bought));
            } else {
                listener.onPurchasesUpdated(new BillingResult(code, "not paid"), null);
            }
        }
        return new BillingResult(OK, "flow launched");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(OK, "acknowledged"));
    }

    /** Removes the purchase from the store and answers OK with its token. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        synchronized (BillingClient.class) {
            for (Iterator<Purchase> it = held.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                    it.remove();
                }
            }
        }
        responseListener.onConsumeResponse(new BillingResult(OK, "consumed"), params.purchaseToken);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Accepted; the stand-in never holds a pending purchase. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
