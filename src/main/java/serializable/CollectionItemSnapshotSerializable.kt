/*
 * Holds a flat, JSON-ready form of a collection item snapshot, in which the integer type tag
 * decides which snapshot subtype gets rebuilt.
 */
package serializable

import entity.support.snapshot.CollectionItemSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CollectionItemSnapshotSerializable(
        val type: Int,
        val id: String,
        val title: String,
        val dismissed: Boolean? = null,
        val archivedAt: DateTimeSerializable? = null,
        val properties: List<PropertyValueSnapshotSerializable> = listOf()
) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Type 0 gives OnDue and type 1 gives Finished. Finished needs dismissed to be present, so a
     * missing value there throws at the !!. Any other tag throws IllegalArgumentException.
     */
    fun toCollectionItemSnapshot(): CollectionItemSnapshot = when (type) {
        CollectionItemSnapshot.OnDue::class.intValue -> CollectionItemSnapshot.OnDue(id, title, archivedAt?.toDateTime(), properties.map { it.toPropertyValueSnapshot() })
        CollectionItemSnapshot.Finished::class.intValue -> CollectionItemSnapshot.Finished(id, title, dismissed!!, archivedAt?.toDateTime(), properties.map { it.toPropertyValueSnapshot() })
        else -> throw IllegalArgumentException("NoteItemSnapshotSerializable toNoteItemSnapshot with type $type")
    }
}
