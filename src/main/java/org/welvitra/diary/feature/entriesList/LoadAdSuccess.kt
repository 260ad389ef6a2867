/*
 * Result whose single payload field is one Facebook NativeAd.
 */
package org.welvitra.diary.feature.entriesList

import com.facebook.ads.NativeAd

import org.welvitra.diary.base.architecture.Result

class LoadAdSuccess(val ad: NativeAd) : Result()
