// Stand-in for Play Billing's BillingClient: no store here, so every sku query answers that nothing can be bought.
package com.android.billingclient.api;

import android.content.Context;

import java.util.Collections;

public class BillingClient {
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(new BillingResult(), Collections.emptyList());
    }

    public static class Builder {
        public BillingClient build() {
            return new BillingClient();
        }
    }
}
