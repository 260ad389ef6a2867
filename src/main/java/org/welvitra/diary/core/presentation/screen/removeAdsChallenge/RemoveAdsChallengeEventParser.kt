/*
 * Maps a UIEvent's eventName to the matching RemoveAdsChallenge event. Each of the six accepted
 * names yields a parameterless object, so params are ignored, and an unknown name throws
 * IllegalArgumentException that includes the whole event.
 */
package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): RemoveAdsChallengeEvent {
    return when (uiEvent.eventName) {
        "QueryChallengeEvent" -> QueryChallengeEvent
        "NewChallengeEvent" -> NewChallengeEvent
        "DismissChallengeEvent" -> DismissChallengeEvent
        "ResetChallengeEvent" -> ResetChallengeEvent
        "GiveUpChallengeEvent" -> GiveUpChallengeEvent
        "GrabRewardEvent" -> GrabRewardEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")

    }
}
