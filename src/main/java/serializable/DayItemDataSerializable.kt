/*
 * Holds a diary day entry in a form kotlinx.serialization can encode. stringify turns it into a
 * JSON string through the shared JSON component, and toDayItemData rebuilds the domain DayItemData
 * by converting each nested serializable part back.
 */
package serializable

import entity.entityData.DayItemData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class DayItemDataSerializable(
    val dateCreated: Long,
    val date: DateTimeDateSerializable,
    val dayStructure: DayStructureSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * dateCreated is read as no-timezone millis, the form toSerializable writes.
     */
    fun toDayItemData(): DayItemData {
        // A missing dayStructure stays null instead of failing, which matches its null default.
        return DayItemData(
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            date = date.toDateTimeDate(),
            dayStructure = dayStructure?.toDayStructure()
        )
    }
}
