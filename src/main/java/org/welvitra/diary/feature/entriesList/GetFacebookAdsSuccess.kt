/*
 * Result holding the Facebook NativeAd obtained by a successful fetch.
 */
package org.welvitra.diary.feature.entriesList

import com.facebook.ads.NativeAd

import org.welvitra.diary.base.architecture.Result

class GetFacebookAdsSuccess(val ad: NativeAd) : Result()
