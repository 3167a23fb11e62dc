/*
 * Plain stand-in for Facebook Audience Network's ad, an ad service.
 */
package com.facebook.ads;

public interface Ad {
}
