/*
 * Maps a UIEvent name string to the matching remove-ads challenge event singleton. None of these
 * events carry data, so the UIEvent params are never read.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import org.welvitra.diary.core.presentation.communication.UIEvent

object RemoveAdsChallengeStringsHelper {
    fun toEvent(uiEvent: UIEvent): RemoveAdsChallengeEvent {
         // Matching is exact on eventName. Any other name throws IllegalArgumentException, with
         // the whole UIEvent in the message.
         return when(uiEvent.eventName) {
            "QueryChallengeEvent" ->   QueryChallengeEvent
            "GiveUpChallengeEvent" ->   GiveUpChallengeEvent
            "ResetChallengeEvent" ->   ResetChallengeEvent
            "GrabRewardEvent" ->   GrabRewardEvent
            "ProgressViewVisibleEvent" ->   ProgressViewVisibleEvent
         else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
