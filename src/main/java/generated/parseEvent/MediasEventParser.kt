/*
 * Decodes medias-screen UIEvents named QueryEvent or LoadMoreEvent from the JSON under jsonString
 * into MediasEvent values. Any other name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.medias.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.medias.MediasEvent
import org.welvitra.diary.core.presentation.screen.medias.QueryEvent

object MediasEventParser {
    /**
     * The QueryEvent used here is the medias package's class, distinct from the map screen's.
     */
    fun toEvent(uiEvent: UIEvent): MediasEvent = when(uiEvent.name) {
        "QueryEvent" -> parse(JSON, QueryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "LoadMoreEvent" -> parse(JSON, LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
