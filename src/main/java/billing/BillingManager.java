package billing;

import android.content.Context;

import app.ads.Analytics;

import com.android.billingclient.api.BillingClient;

/**
 * The app's one billing client, with the sku being bought and the page that asked.
 */
public class BillingManager {
    public static final BillingManager instance = new BillingManager();
    public BillingClient billingClient = BillingClient.newBuilder(Analytics.context).build();
    public String sku;
    public SkuInfo skuInfo;
    public Context context;

    public static BillingManager getInstance() {
        return instance;
    }
}
