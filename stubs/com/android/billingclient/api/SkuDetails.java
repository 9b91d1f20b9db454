// Stand-in for Play Billing's SkuDetails (a sku the store offers).
package com.android.billingclient.api;

public class SkuDetails {
}
