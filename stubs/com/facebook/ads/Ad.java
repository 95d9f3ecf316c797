package com.facebook.ads;

/**
 * Stand-in for a Facebook ad: ad services are not rebuilt here.
 */
public interface Ad {
}
