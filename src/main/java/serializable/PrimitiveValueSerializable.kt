/*
 * Flattens a PrimitiveValue into a serializable record holding an integer type code plus one
 * nullable field per primitive kind. The encoder fills only the field matching the code.
 * toPrimitiveValue reads the code through the same KClass table used for encoding and wraps that
 * one field.
 */
package serializable

import data.PrimitiveValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PrimitiveValueSerializable(
        val type: Int,
        val intValue: Int? = null,
        val longValue: Long? = null,
        val doubleValue: Double? = null,
        val booleanValue: Boolean? = null,
        val stringValue: String? = null
) {
    fun stringify(): String = stringify(JSON, serializer(), this)

    /**
     * An unknown code throws IllegalArgumentException, while a null slot passes through as is,
     * e.g. type 1 with intValue null yields PrimitiveValue.Int(null).
     */
    fun toPrimitiveValue(): PrimitiveValue {
        return when (type) {
            PrimitiveValue.String::class.getIntValue() -> PrimitiveValue.String(stringValue)
            PrimitiveValue.Int::class.getIntValue() -> PrimitiveValue.Int(intValue)
            PrimitiveValue.Long::class.getIntValue() -> PrimitiveValue.Long(longValue)
            PrimitiveValue.Double::class.getIntValue() -> PrimitiveValue.Double(doubleValue)
            PrimitiveValue.Boolean::class.getIntValue() -> PrimitiveValue.Boolean(booleanValue)
            else -> throw IllegalArgumentException("PrimitiveValueSerializable toPrimitiveValue with type $type")
        }
    }
}
