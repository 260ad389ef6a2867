/*
 * Holds a FeelData in serializable form, with the creation time as no-timezone milliseconds,
 * encodes itself through the shared JSON instance, and converts back to FeelData.
 */
package serializable

import entity.entityData.FeelData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class FeelDataSerializable (
        val dateCreated: Long,
        val title: String,
        val neutrality: NeutralitySerializable
) {
    fun stringify() = stringify(JSON, serializer(), this)
    fun toFeelData() = FeelData(dateCreated.toDateTimeFromNoTzMillis(), title, neutrality.toNeutrality())
}
