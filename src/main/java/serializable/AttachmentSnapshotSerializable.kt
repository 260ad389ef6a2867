/*
 * Holds an attachment snapshot as a flat record tagged with an integer type, turns it into JSON
 * text, and rebuilds the domain snapshot by branching on that tag.
 */
package serializable

import entity.support.snapshot.AttachmentSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AttachmentSnapshotSerializable(
    val type: Int,
    val id: String,
    val entity: SimpleEntitySnapshotSerializable? = null,
    val description: String? = null,
    val url: String? = null,
    val title: String? = null
) {
    companion object {}

    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toAttachmentSnapshot(): AttachmentSnapshot {
        return when (type) {
            // Type 0 rebuilds an entity attachment, so entity must be non-null here; a record
            // without it throws on the not-null assertion.
            AttachmentSnapshot.Entity::class.intValue -> AttachmentSnapshot.Entity(
                id,
                entity!!.toSimpleEntitySnapshot(),
                description
            )
            // Type 1 likewise requires url, while title and description may stay null.
            AttachmentSnapshot.URL::class.intValue -> AttachmentSnapshot.URL(id, description, url!!, title)
            else -> throw IllegalArgumentException("AttachmentSnapshotSerializable toAttachmentSnapshot with type $type")
        }
    }
}
