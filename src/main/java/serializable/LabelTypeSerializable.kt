/*
 * Stores a label type as an integer code, which can be written as JSON and converted back to a
 * LabelType.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.LabelType

@Serializable
data class LabelTypeSerializable(
        val type: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toLabelType(): LabelType {
        // Codes match KClass.getIntValue: 0 gives Global, 1 gives Private, and any other value,
        // such as 2, throws.
        return when(type) {
            LabelType.Global::class.getIntValue() -> LabelType.Global
            LabelType.Private::class.getIntValue() -> LabelType.Private
            else -> throw IllegalArgumentException("LabelTypeSerializable toLabelType with type " + type)
        }
    }
}
