/*
 * Turns a UIEvent into an entityList QueryEvent or LoadMoreEvent by name, decoding the
 * "jsonString" param with that class's serializer, and throws for any other name. Its literals
 * match getName in EntityListEventParserKt.kt, which writes these two events back out.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.entityList.EntityListEvent
import org.welvitra.diary.core.presentation.screen.entityList.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.entityList.QueryEvent

object EntityListEventParser {
    fun toEvent(uiEvent: UIEvent): EntityListEvent {
        when(uiEvent.name) {
            "QueryEvent" -> return JSON.parse(QueryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadMoreEvent" -> return JSON.parse(LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        }
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
