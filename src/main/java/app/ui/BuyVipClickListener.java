/*
 * Starts the purchase of the "vip" in-app product. On click it shows a cancelable loading dialog,
 * points the shared BillingManager at this product and the fragment's SkuInfo, and asks the
 * billing client for the product details, which SkuDetailsListener receives.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.dialog.LoadingDialog;

import billing.BillingManager;
import billing.SkuDetailsListener;
import billing.SkuInfo;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

public class BuyVipClickListener implements View.OnClickListener {

    public final ThirdTabFragment fragment;

    public BuyVipClickListener(ThirdTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is shown before the checks below, so it appears even when no query follows.
        fragment.loadingDialog = new LoadingDialog(fragment.getActivity());
        fragment.loadingDialog.show();
        fragment.loadingDialog.setCancelable(true);
        BillingManager billingManager = BillingManager.getInstance();
        Activity activity = fragment.getActivity();
        SkuInfo skuInfo = fragment.skuInfo;
        // Without a billing client or a SkuInfo nothing is queried, and the loading dialog stays
        // until the user cancels it.
        if (billingManager.billingClient != null && skuInfo != null) {
            billingManager.sku = "vip";
            billingManager.skuInfo = skuInfo;
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("vip");
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuList).setType("inapp");
            billingManager.context = activity.getApplicationContext();
            billingManager.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsListener(billingManager, activity));
        }
    }
}
