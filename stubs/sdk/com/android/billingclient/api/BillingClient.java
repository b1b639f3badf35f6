// Stand-in for Google Play Billing (not on Maven Central): only the members the project calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Answers later, on the main Looper. A billing flow is cancelled by the user unless a test has
 * called {@link #payNextFlow}; a purchased token can be consumed once.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;
    private final Set<String> ownedTokens = new HashSet<>();
    private boolean ready;
    private Purchase nextPurchase;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the real newBuilder needs it to reach the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Always reports OK after one main-looper post and never calls onBillingServiceDisconnected;
     * the real client binds to the Play Store and can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        answer(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        answer(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * Shows no purchase screen, unlike the real client, which opens Google Play's purchase UI over
     * the activity.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        if (purchase == null) {
            answer(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        } else {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ownedTokens.add(purchase.getPurchaseToken());
            }
            answer(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), List.of(purchase)));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.purchaseToken;
        int code = ownedTokens.remove(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        answer(() -> responseListener.onConsumeResponse(new BillingResult(code, ""), token));
    }

    /**
     * Stand-in only, for a test's own call: the next billing flow ends with a purchase in the given
     * state (PURCHASED or PENDING) under a fresh token. Returns that purchase.
     */
    public Purchase payNextFlow(int purchaseState) {
        nextPurchase = new Purchase(UUID.randomUUID().toString(), purchaseState);
        return nextPurchase;
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
