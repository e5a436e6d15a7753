// Stand-in for Play Billing (not served here): a product bought and held by the store.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String purchaseToken;
    private final int purchaseState;
    final String type;

    Purchase(String purchaseToken, int purchaseState, String type) {
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.type = type;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** One of the PurchaseState constants. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    /** The purchases the store holds, as queryPurchases lists them. */
    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
