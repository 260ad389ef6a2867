/*
 * Turns an incoming UIEvent for the main screen into a MainEvent by matching its name against a
 * fixed set of event names. Names without a payload map straight to singleton event objects.
 * NewConfigsEvent and GotNavigationCommandEvent are decoded from the JSON text held under the
 * jsonString parameter, using the shared JSON configuration. Any other name ends the call with
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.main.CheckHasNotificationPermissionEvent
import org.welvitra.diary.core.presentation.screen.main.CheckShouldPromptFacebookGroupAndDesktopVersionEvent
import org.welvitra.diary.core.presentation.screen.main.CheckWhatNewEvent
import org.welvitra.diary.core.presentation.screen.main.GotNavigationCommandEvent
import org.welvitra.diary.core.presentation.screen.main.MainEvent
import org.welvitra.diary.core.presentation.screen.main.NewConfigsEvent
import org.welvitra.diary.core.presentation.screen.main.ReviewRequestNotNowEvent
import org.welvitra.diary.core.presentation.screen.main.StartEmailEvent
import org.welvitra.diary.core.presentation.screen.main.StopAskingForReviewRequestEvent
import org.welvitra.diary.core.presentation.screen.main.StopPromptingFacebookGroupEvent

object MainEventParser {
    /**
     * Matching is exact and case-sensitive on the whole name, so "newConfigsEvent" falls to the
     * else branch. The exception message embeds the full UIEvent, params included, through its
     * string form.
     */
    fun toEvent(uiEvent: UIEvent): MainEvent = when(uiEvent.name) {
        "CheckShouldPromptFacebookGroupAndDesktopVersionEvent" -> CheckShouldPromptFacebookGroupAndDesktopVersionEvent
        "StartEmailEvent" -> StartEmailEvent
        "NewConfigsEvent" -> parse(JSON, NewConfigsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "StopAskingForReviewRequestEvent" -> StopAskingForReviewRequestEvent
        "StopPromptingFacebookGroupEvent" -> StopPromptingFacebookGroupEvent
        "CheckHasNotificationPermissionEvent" -> CheckHasNotificationPermissionEvent
        "GotNavigationCommandEvent" -> parse(JSON, GotNavigationCommandEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "ReviewRequestNotNowEvent" -> ReviewRequestNotNowEvent
        "CheckWhatNewEvent" -> CheckWhatNewEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
