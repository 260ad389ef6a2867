/*
 * Bridges the remove-ads challenge record in Firebase and the domain RemoveAdsChallenge type. It
 * reads the record once or as a stream from the removeAdsChallenge path and wraps each Firebase
 * model in the domain type. Changes are written back as a merged child map.
 */
package org.welvitra.diary.data.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromAction
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO

class RemoveAdsChallengeDAOImpl (val firebase: Firebase): RemoveAdsChallengeDAO {
    override fun get(): Maybe<RemoveAdsChallenge> {
        return firebase.getDataByPath(RemoveAdsChallengeFirebaseModel::class.java, "/removeAdsChallenge")
                .doOnSuccess { MyLogger.e { "RemoveAdsChallengeDAOImpl get: isEnd = ${it.ended}"} }
                .map { RemoveAdsChallenge(it) }
    }

    /**
     * An empty Optional from Firebase stays empty; only a present model is wrapped in a
     * RemoveAdsChallenge.
     */
    override val observable: Observable<Optional<RemoveAdsChallenge>> get() {
        return firebase.getDataObservableByPath(RemoveAdsChallengeFirebaseModel::class.java, "/removeAdsChallenge")
                .map {
                    it.toNullable()?.let { RemoveAdsChallenge(it) }.toOptional()
                }
    }

    override fun save(value: RemoveAdsChallenge): Completable {
        // Nothing is written until subscription. updateChildren merges the model's map into the
        // user's removeAdsChallenge node, so keys absent from the map are left as they are.
        return CompletableFromAction {
            firebase.userRef
                    .child("removeAdsChallenge")
                    .updateChildren(value.toFirebaseModel().toMap())
        }
    }

    // Emits only while the challenge has not ended; errors complete empty.
    override fun isOnChallenge(): Maybe<Any> {
        // For example, ended = true is filtered out and the Maybe completes empty, while ended =
        // false emits a placeholder Any.
        return firebase.getDataByPath(Boolean::class.java, Firebase.getMapPath("removeAdsChallenge", "ended"))
                .filter { !it }
                .map { Any() }
                .onErrorComplete()
    }
}
