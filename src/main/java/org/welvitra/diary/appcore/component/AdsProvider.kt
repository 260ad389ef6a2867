/*
 * Contract for fetching one advertisement as an untyped RxJava Maybe.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Maybe

interface AdsProvider {
    fun getAd(): Maybe<Any>
}
