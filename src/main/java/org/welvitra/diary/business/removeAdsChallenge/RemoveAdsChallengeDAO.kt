/*
 * Stores the challenge: save completes once written, observable emits the current value or an
 * empty Optional.
 */
package org.welvitra.diary.business.removeAdsChallenge

import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface RemoveAdsChallengeDAO {
    fun save(value: RemoveAdsChallenge): Completable

    val observable: Observable<Optional<RemoveAdsChallenge>>

    fun get(): Maybe<RemoveAdsChallenge>

    fun isOnChallenge(): Maybe<Any>
}
