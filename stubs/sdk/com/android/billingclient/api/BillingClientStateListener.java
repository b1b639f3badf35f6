// Stand-in for Google Play Billing (not on Maven Central): only the members the project calls.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
