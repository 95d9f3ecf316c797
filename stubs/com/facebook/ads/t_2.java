package com.facebook.ads;

/**
 * Stand-in for the Facebook interstitial ad listener: ad services are not rebuilt here.
 */
public interface t_2 {
    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
