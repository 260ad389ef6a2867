/*
 * Serializes a TemplatesListEvent and gives its wire name, mirroring
 * TemplatesListEventParser.toEvent for the event that carries JSON.
 */
@file:JvmName("TemplatesListEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.templatesList.NewEntryWithTemplateEvent
import org.welvitra.diary.core.presentation.screen.templatesList.TemplatesListEvent

//auto generate start - do not modify this line
fun TemplatesListEvent.stringify(): String {
    // DeleteEvent falls to the else branch and throws, although toEvent builds it from the id
    // param.
    return when(this) {
        is NewEntryWithTemplateEvent -> JSON.stringify(NewEntryWithTemplateEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
val TemplatesListEvent.name: String
    get() {
        // The returned name matches the key toEvent uses to pick the serializer.
        return when(this) {
            is NewEntryWithTemplateEvent -> "NewEntryWithTemplateEvent"
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
//auto generate end
