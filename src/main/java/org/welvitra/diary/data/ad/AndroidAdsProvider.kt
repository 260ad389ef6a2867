/*
 * Builds a native ad and turns its callback-based loading into a Maybe. getAd wraps a new NativeAd
 * in Maybe.just and flatMaps it through AdLoader. AdLoader registers a listener and then starts
 * the load. A successful load emits the ad; a load error or a null ad completes the Maybe empty,
 * so subscribers never get an error from loading.
 */
package org.welvitra.diary.data.ad

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAd
import io.reactivex.Maybe
import io.reactivex.functions.Function
import org.welvitra.diary.MyApplication
import org.welvitra.diary.appcore.component.AdsProvider
import org.welvitra.diary.appcore.extensionFunction.loge

object AndroidAdsProvider: AdsProvider{
    /**
     * Each call creates a new NativeAd, so a loaded ad is never shared between subscriptions.
     */
    override fun getAd(): Maybe<Any> {
        return Maybe.just(NativeAd(MyApplication.getContext(),"YOUR_PLACEMENT_ID" ))
                .flatMap(AdLoader)
    }
    private object AdLoader: Function<NativeAd, Maybe<NativeAd>>{
        override fun apply(t: NativeAd): Maybe<NativeAd> {
            return loadAd(t)
        }
        fun loadAd(nativeAd: NativeAd): Maybe<NativeAd>{
            return Maybe.create{emitter ->
                nativeAd.setAdListener(object : NativeAdListener{
                    override fun onAdClicked(ad: Ad?) {
                    }

                    override fun onMediaDownloaded(ad: Ad?) {
                    }

                    // The error is only logged and then turned into an empty result, not passed on
                    // through onError.
                    override fun onError(ad: Ad?, adError: AdError?) {
                        loge { "AndroidAdsProvider onError:${adError?.errorCode} ${adError?.errorMessage} " }
                        emitter.onComplete()
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        loge { "AndroidAdsProvider onAdLoaded: ${ad}" }
                        if (ad != null) emitter.onSuccess(nativeAd) else emitter.onComplete()
                    }

                    override fun onLoggingImpression(ad: Ad?) {}
                })
                Thread("load_ad_thread").apply {
                    nativeAd.loadAd()
                }
            }
        }
    }

}
