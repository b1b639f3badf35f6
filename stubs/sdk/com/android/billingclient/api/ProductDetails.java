// Stand-in for Google Play Billing (not on Maven Central): only the members the project calls.
package com.android.billingclient.api;

public class ProductDetails {

    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }
}
