/*
 * Produces the JSON payload and type name for the two AddNewEntityEvent types that
 * AddNewEntityEventParser decodes from JSON. Both functions throw for any other event, which
 * includes InitialLoadEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.addNewEntity.AddNewEntityEvent
import org.welvitra.diary.core.presentation.screen.addNewEntity.FetchFirstCollectionItemEvent
import org.welvitra.diary.core.presentation.screen.addNewEntity.LoadEvent

public fun AddNewEntityEvent.stringify(): String {
    return when {
        this is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
        this is FetchFirstCollectionItemEvent ->
            stringify(JSON, FetchFirstCollectionItemEvent.serializer(), this)

        else -> throw IllegalArgumentException(
                             "event is not serializable: ${this}"
                         )
    }
}
/**
 * Returns the literal name for each payload-carrying type, e.g. "LoadEvent" for a LoadEvent, so it
 * must stay identical to the parser's match label when an event is added or renamed.
 */
public fun AddNewEntityEvent.getName():String {
    return when {
        this is LoadEvent -> "LoadEvent"
        this is FetchFirstCollectionItemEvent -> "FetchFirstCollectionItemEvent"

        else -> throw IllegalArgumentException(
                              "event is not serializable: ${this}"
                          )
    }
}
