/*
 * Turns a UIEvent, identified by its name string and carrying a parameter map, into a typed
 * DetailItemsListEvent. For every name except one, the params entry "jsonString" is read through
 * getStringFromMap and decoded with JSON.parse using that event class's own serializer;
 * SearchEvent is instead built directly from the "text" parameter. A name with no branch falls
 * through to an IllegalArgumentException. The name literals here are the same strings getName in
 * DetailItemsListEventParserKt returns for these classes, so the two files must change together.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.detailItemsList.DeleteEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.DetailItemsListEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.RemoveCoverEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SearchEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetArchiveEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetAvatarEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetCoverEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetCustomColorEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetFavoriteEvent

/**
 * Stateless singleton, so toEvent may be called from anywhere without setup.
 */
object DetailItemsListEventParser {
    fun toEvent(uiEvent: UIEvent): DetailItemsListEvent {
        // Matching is on the exact, case-sensitive name; every branch returns, so leaving the when
        // means nothing matched.
        when (uiEvent.name) {
            "SetCoverEvent" -> {
            	return JSON.parse(
                        SetCoverEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "SetFavoriteEvent" -> {
            	return JSON.parse(
                        SetFavoriteEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "SetCustomColorEvent" -> {
            	return JSON.parse(
                        SetCustomColorEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "SetArchiveEvent" -> {
            	return JSON.parse(
                        SetArchiveEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "DeleteEvent" -> {
            	return JSON.parse(
                        DeleteEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "SearchEvent" -> {
        		// SearchEvent takes no JSON payload: its one constructor argument is the raw
        		// "text" parameter cast to String.
        		return SearchEvent(
        		    	uiEvent.params["text"] as String
                )
            }
            "SetAvatarEvent" -> {
            	return JSON.parse(
                        SetAvatarEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "RemoveCoverEvent" -> {
            	return JSON.parse(
                        RemoveCoverEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
        }
        // The message embeds the whole UIEvent through string interpolation.
        throw IllegalArgumentException("toEvent: no support for $uiEvent" )
    }
}
