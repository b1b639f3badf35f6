// Stand-in for Google Play Billing (not on Maven Central): only the members the project calls.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
