/*
 * Wraps a collection item snapshot in a versioned record that can be stored as JSON and turned
 * back into a domain snapshot. The schema field says which field layout the stored data follows,
 * so reading can pick the matching conversion.
 */
package data.storingProperty

import entity.support.snapshot.CollectionItemSnapshot
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.CollectionItemSnapshotSerializable
import serializable.DateTimeSerializable
import serializable.toSerializable
import kotlinx.serialization.Serializable

@Serializable
data class CollectionItemSnapshotStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val id: String,
    val title: String,
    val dismissed: Boolean? = null,
    val archivedAt: DateTimeSerializable? = null,
    val properties: List<PropertyValueSnapshotStoringDataSerializable> = listOf()
) {

    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCollectionItemSnapshot(): CollectionItemSnapshot {
        // Only schema 1 is understood; any other stored schema value throws
        // IllegalArgumentException with no message.
        return when(schema){
            1 -> {
                // Each stored property becomes a domain snapshot and then its serializable form,
                // which the serializable item constructor expects.
                val properties = properties.map { it.toPropertyValueSnapshot().toSerializable() }
                return CollectionItemSnapshotSerializable(type, id, title, dismissed, archivedAt, properties).toCollectionItemSnapshot()
            }
            else -> throw IllegalArgumentException()
        }
    }

}
