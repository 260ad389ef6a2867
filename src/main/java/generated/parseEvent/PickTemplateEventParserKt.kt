@file:JvmName("PickTemplateEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.pickTemplate.PickTemplateEvent

//auto generate start - do not modify this line
fun PickTemplateEvent.stringify(): String {
    // No PickTemplateEvent is serializable here, so every call throws; name below behaves the
    // same.
    return when(this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
val PickTemplateEvent.name: String
    get() {
        return when(this) {
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
//auto generate end
