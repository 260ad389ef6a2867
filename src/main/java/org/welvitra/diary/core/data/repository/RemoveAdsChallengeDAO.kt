/*
 * A Reaktive storage contract for one RemoveAdsChallenge: reads may complete empty, and updates
 * report only completion or error.
 */
package org.welvitra.diary.core.data.repository

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe

import entity.RemoveAdsChallenge

interface RemoveAdsChallengeDAO {
    fun getRemoveAdsChallenge(): Maybe<RemoveAdsChallenge>
    fun updateRemoveAdsChallenge(challenge: RemoveAdsChallenge): Completable
}
