/*
 * Plain stand-in for Facebook Audience Network's ad error, an ad service. The stand-in's loads
 * never fail, so nothing creates one.
 */
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
