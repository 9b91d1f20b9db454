// Stand-in for Google Mobile Ads' initialisation listener (the status argument is left out).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete();
}
