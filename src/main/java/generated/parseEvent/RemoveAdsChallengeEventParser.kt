/*
 * Maps a UIEvent from the remove-ads challenge screen to a RemoveAdsChallengeEvent by its exact
 * event name. None of the supported events carries data, so the params map is never read, and each
 * name returns a shared object instance.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.DismissChallengeEvent
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.GiveUpChallengeEvent
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.GrabRewardEvent
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.NewChallengeEvent
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.QueryChallengeEvent
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.RemoveAdsChallengeEvent
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.ResetChallengeEvent

object RemoveAdsChallengeEventParser {
//auto generate start - do not modify this line
    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): RemoveAdsChallengeEvent {
        // Names must match exactly, case included. For example, "queryChallengeEvent" reaches the
        // else branch and throws IllegalArgumentException with the whole UIEvent in the message.
        return when(uiEvent.eventName) {
            "QueryChallengeEvent" -> QueryChallengeEvent
            "DismissChallengeEvent" -> DismissChallengeEvent
            "GiveUpChallengeEvent" -> GiveUpChallengeEvent
            "NewChallengeEvent" -> NewChallengeEvent
            "ResetChallengeEvent" -> ResetChallengeEvent
            "GrabRewardEvent" -> GrabRewardEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
//auto generate end
}
