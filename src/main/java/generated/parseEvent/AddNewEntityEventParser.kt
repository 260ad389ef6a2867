/*
 * Rebuilds an AddNewEntityEvent from a UIEvent by its name. InitialLoadEvent is a singleton
 * returned as is. LoadEvent and FetchFirstCollectionItemEvent are decoded with the shared JSON
 * configuration from the string under the params key jsonString.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.addNewEntity.AddNewEntityEvent
import org.welvitra.diary.core.presentation.screen.addNewEntity.FetchFirstCollectionItemEvent
import org.welvitra.diary.core.presentation.screen.addNewEntity.InitialLoadEvent
import org.welvitra.diary.core.presentation.screen.addNewEntity.LoadEvent

@Suppress("USELESS_CAST")
object AddNewEntityEventParser {
    /**
     * An unrecognised name throws IllegalArgumentException; errors from reading jsonString or
     * decoding it are not caught here and reach the caller.
     */
    fun toEvent(uiEvent: UIEvent): AddNewEntityEvent {
        return when (uiEvent.name) {
            "LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as AddNewEntityEvent
            "InitialLoadEvent" -> InitialLoadEvent as AddNewEntityEvent
            "FetchFirstCollectionItemEvent" -> parse(
                JSON,
                FetchFirstCollectionItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddNewEntityEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
