/*
 * Reactive contract for one RemoveAdsChallenge: reads may complete empty, and updates signal only
 * completion or error.
 */
package org.welvitra.diary.appcore.data.userInfo

import io.reactivex.Completable
import io.reactivex.Maybe
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge

interface RemoveAdsChallengeDAO {
    fun getRemoveAdsChallenge(): Maybe<RemoveAdsChallenge>
    fun updateRemoveAdsChallenge(challenge: RemoveAdsChallenge): Completable
}
