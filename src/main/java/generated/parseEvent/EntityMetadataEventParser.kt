/*
 * Accepts only a UIEvent named "LoadEvent" and decodes its "jsonString" param into an
 * entityMetadata LoadEvent; every other name throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.entityMetadata.EntityMetadataEvent
import org.welvitra.diary.core.presentation.screen.entityMetadata.LoadEvent

object EntityMetadataEventParser {
    fun toEvent(uiEvent: UIEvent): EntityMetadataEvent {
        when(uiEvent.name) {
            "LoadEvent" -> return JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        }
        // Any name besides "LoadEvent" lands here, including names that other parsers in this
        // package accept, such as "SaveEvent".
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
