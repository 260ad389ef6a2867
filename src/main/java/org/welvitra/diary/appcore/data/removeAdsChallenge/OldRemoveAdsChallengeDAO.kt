/*
 * Reactive storage for RemoveAdsChallengeOld: Maybe reads that can complete empty, a Completable
 * save, and an Observable that emits Optional so absence arrives as an item.
 */
package org.welvitra.diary.appcore.data.removeAdsChallenge

import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface OldRemoveAdsChallengeDAO {
    fun get(): Maybe<RemoveAdsChallengeOld>
    fun save(value: RemoveAdsChallengeOld): Completable
    fun isOnChallenge(): Maybe<Any>
    fun getObservable(): Observable<Optional<RemoveAdsChallengeOld>>
}
