/*
 * Runs Google Play Billing for one-time in-app products: Init builds a shared BillingClient and
 * starts its connection, and PurchaseItem queries the product and launches the purchase flow.
 * Purchase updates come back through a single listener, which hands each purchase to
 * HandlePurchases. HandlePurchases consumes completed purchases and calls the native
 * PurchaseCompleted once consumption succeeds. Init must run before any purchase call, because
 * every other method uses billingClient.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

/**
 * It extends AppActivity and uses the static activity it inherits as the context and as the host
 * of the purchase flow; onDestroy ends the billing connection.
 */
public class PurchaseManager extends AppActivity {

    public static BillingClient billingClient;

    //purchase callback
    private static final PurchasesUpdatedListener purchasesUpdatedListener = (result, list) -> {
        // Each purchase in a successful update is handled in turn; a cancel and every other error
        // are only logged.
        if (result.getResponseCode() == BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                HandlePurchases(purchase);
            }
        } else if (result.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            //Handle an error caused by a user canceling the purchase flow.
            Log.e("BILLING", "CANCELED");
        } else {
            Log.e("BILLING", "CANCELED " + result.getDebugMessage());
        }
    };

    public static void Init(){

        // enablePendingPurchases lets slow payments arrive as pending purchases, which
        // HandlePurchases skips until they become purchased.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only success is logged; nothing here waits for setup, so a purchase started
                // before this callback runs goes to a client that may not be connected yet.
                if (billingResult.getResponseCode() ==  BillingResponseCode.OK) {
                    //if setup Ok
                    Log.e("BILLING", "OK");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    public static void PurchaseItem(String id){

        //call the purchase flow
        InitiatePurchase(id);

    }

    private static void InitiatePurchase(String id){

        Log.e("BILLING", "PRODUCT_ID = " + id);

        // Asks for the details of a single INAPP product with the given id.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList
                (ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                
                // The flow launches only when the query succeeds and returns at least one product,
                // using the first one; otherwise the call ends without any callback to the game.
                if (productDetailsList != null && productDetailsList.size() > 0) {

                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetailsList.get(0))
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    billingClient.launchBillingFlow(activity, billingFlowParams);


                }

            }
        });

    }

    public static void HandlePurchases(Purchase purchase){

        // Pending or unspecified purchases are logged and left unconsumed.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            Log.e("BILLING", "PURCHASE_STATE = " + purchase.getPurchaseState());
            return;
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder().
                setPurchaseToken(purchase.getPurchaseToken()).build();

        // PurchaseCompleted fires only when consumption succeeds; consuming the purchase lets the
        // same product be bought again.
        ConsumeResponseListener consumeResponseListener = (billingResult, s) -> {

            if (billingResult.getResponseCode() == BillingResponseCode.OK) {

                Log.e("BILLING", "SUCCESS");

                PurchaseCompleted();
            }
        };

        billingClient.consumeAsync(consumeParams,  consumeResponseListener);

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The null check covers an activity that is destroyed before Init has run.
        if(billingClient != null) {
            billingClient.endConnection();
        }
    }

    public static native void PurchaseCompleted();
}
