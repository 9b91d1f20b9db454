package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Ends the sku query: the loading dialog closes. Nothing is bought here, so VIP stays as Utils.isVip
 * reports it.
 */
public class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingManager manager;
    public final Activity activity;

    public SkuDetailsListener(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        activity.runOnUiThread(() -> manager.skuInfo.page.loadingDialog.dismiss());
    }
}
