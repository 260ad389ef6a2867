/*
 * Encodes day-structure editor events in the form EditDayStructureEventParser decodes. stringify
 * writes the subtype's JSON, and getName supplies the matching name. LoadEvent and SaveEvent are
 * handled, and any other subtype throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editDayStructure.EditDayStructureEvent

/**
 * Each branch passes the subtype's own serializer, so the JSON carries that subtype's fields
 * rather than those of the EditDayStructureEvent type.
 */
fun EditDayStructureEvent.stringify(): String {

    when (this) {

        is org.welvitra.diary.core.presentation.screen.editDayStructure.LoadEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.editDayStructure.LoadEvent>(
            org.welvitra.diary.core.presentation.screen.editDayStructure.LoadEvent.serializer(),
            this
        )

        is org.welvitra.diary.core.presentation.screen.editDayStructure.SaveEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.editDayStructure.SaveEvent>(
            org.welvitra.diary.core.presentation.screen.editDayStructure.SaveEvent.serializer(),
            this
        )

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The strings returned here must track the parser's case labels. Renaming one side alone makes
 * toEvent throw for events sent with this name.
 */
fun EditDayStructureEvent.getName(): String {
    when (this) {

        is org.welvitra.diary.core.presentation.screen.editDayStructure.LoadEvent -> return "LoadEvent"

        is org.welvitra.diary.core.presentation.screen.editDayStructure.SaveEvent -> return "SaveEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
