/*
 * Reads and writes the old remove-ads challenge record through the Firebase wrapper, converting
 * its Firebase model to the domain type. get logs the ended flag before mapping. getObservable
 * emits the result wrapped in an Optional. save writes the record under the removeAdsChallenge key
 * through updateChildren.
 */
package org.welvitra.diary.data.repository

import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallengeFirebaseModel
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallengeOld
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle

class OldRemoveAdsChallengeDAOImpl(val firebase: Firebase): OldRemoveAdsChallengeDAO {

    override fun get(): Maybe<RemoveAdsChallengeOld> {
        return firebase.removeAdsChallenge.doOnSuccess {
            it.logChallenge()
        }.map {
            it.toDomain()
        }
    }

    override fun getObservable(): Observable<Optional<RemoveAdsChallengeOld>> {
        return firebase.removeAdsChallenge.map {
            it.toDomain()
        }.toOptionalSingle().toObservable()
    }

    override fun save(value: RemoveAdsChallengeOld): Completable {
        return firebase.updateChildren(hashMapOf("removeAdsChallenge" to value.toFirebaseModel().toMap()))
    }

    /**
     * Emits a placeholder only for a record that has not ended. A missing record, an ended one or
     * a read error all complete empty, so callers check only whether a value arrived.
     */
    override fun isOnChallenge(): Maybe<Any> {
        return firebase.removeAdsChallenge
                .filter { !it.ended }
                .map { Any() }
                .onErrorComplete()
    }

    private fun RemoveAdsChallengeFirebaseModel.logChallenge() {
        LoggerImpl.e { "RemoveAdsChallengeDAOImpl get: isEnd = ${this.ended}" }
    }

}

private fun RemoveAdsChallengeFirebaseModel.toDomain(): RemoveAdsChallengeOld {
    return RemoveAdsChallengeOld(this)
}
