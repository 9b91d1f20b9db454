// Stand-in for Play Billing's BillingResult (the answer of a billing call).
package com.android.billingclient.api;

public class BillingResult {
}
