/*
 * Holds a measure unit as one flat record that can be turned into JSON. The type code decides
 * which of the nullable fields count. The record can be turned back into a unit or encoded as a
 * JSON string.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.MeasureUnit

@Serializable
data class MeasureUnitSerializable(val type: Int, val id: String,
                                   val name: String,
                                   val briefName: String,
                                   val archived: Boolean,
                                   val base: String? = null,
                                   val categoryName: String? = null,
                                   val factor: Double? = null) {

    // type 0 is a base unit, type 1 a derivative unit
    fun toMeasureUnit(): MeasureUnit {
        return when (type) {
            // A base unit needs categoryName, and a derivative unit needs base and factor. If a
            // needed field is null, this throws a NullPointerException.
            0 -> MeasureUnit.Base(id, name, briefName, archived, categoryName!!)
            1 -> MeasureUnit.Derivative(id, name, briefName, archived, base!!, factor!!)
            else -> throw IllegalArgumentException("MeasureUnitSerializable toMeasureUnit with type $type")
        }
    }

    fun stringify(): String {
        // Encodes this record with its generated serializer through the shared JSON component.
        return JSON.stringify(serializer(), this)
    }

}
