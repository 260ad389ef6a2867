/*
 * Flat, JSON-serializable form of an Attachment, where one type code decides which optional fields
 * matter. stringify encodes it with the shared JSON instance, and toAttachment rebuilds the
 * matching Attachment subtype.
 */
package serializable

import entity.support.Item
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.Attachment

@Serializable
data class AttachmentSerializable(val type: Int,
                                  val id: String,
                                  val description: String? = null,
                                  val entity: ItemSerializable? = null,
                                  val url: String? = null,
                                  val title: String? = null) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Type 0 requires entity and type 1 requires url, and a null there throws NullPointerException
     * through !!. Any other code throws IllegalArgumentException.
     */
    fun toAttachment(): Attachment = when (type) {
        Attachment.Entity::class.intValue -> Attachment.Entity(id, description, entity!!.toItem())
        Attachment.URL::class.intValue -> Attachment.URL(id, description, url!!, title)
        else -> throw IllegalArgumentException("AttachmentSerializable toAttachment with type $type")
    }
}
