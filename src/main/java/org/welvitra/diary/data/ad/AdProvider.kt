/*
 * Loads one native ad and exposes it as a Maybe that emits the ad when loading succeeds and
 * completes empty when it fails. The ad object is built eagerly inside Maybe.just when
 * getFacebookAd() is called, while the listener is attached and the load started on each
 * subscription inside flatMap.
 */
package org.welvitra.diary.data.ad

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAd
import io.reactivex.Maybe
import org.welvitra.diary.MyApplication

object AdProvider {
    fun getFacebookAd(): Maybe<NativeAd> {
        return Maybe.just(NativeAd(MyApplication.getContext(), "FACEBOOK_PLACEMENT_ID"))
                .flatMap { ad ->
                    Maybe.create<NativeAd> { emitter ->
                        ad.setAdListener(object : NativeAdListener {
                            override fun onAdClicked(p0: Ad?) {
                            }

                            override fun onMediaDownloaded(p0: Ad?) {
                            }

                            // A load error is not passed on as onError; subscribers see only an
                            // empty completion.
                            override fun onError(p0: Ad?, p1: AdError?) {
                                emitter.onComplete()
                            }

                            override fun onAdLoaded(p0: Ad?) {
                                // Emits the captured ad rather than p0; a null p0 ends empty
                                // instead.
                                p0?.let {
                                    emitter.onSuccess(ad)
                                } ?: emitter.onComplete()
                            }

                            override fun onLoggingImpression(p0: Ad?) {
                            }
                        })
                        Thread("load_ad_thread").run {
                            ad.loadAd()
                        }
                    }
                }
    }
}
