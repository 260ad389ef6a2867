/*
 * Holds a person record in a kotlinx-serializable shape and turns it either into JSON text or into
 * a PersonData, mapping each nested item to its domain form and giving null instead of throwing.
 */
package serializable

import entity.entityData.PersonData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Properties with defaults may be absent from decoded JSON, so input lacking emails, attachments
 * or view configs still decodes.
 */
@Serializable
data class PersonDataSerializable(
    val dateCreated: Long,
    val title: String,
    val favorite: Boolean,
    val description: String,
    val avatar: String? = null,
    val areas: List<String>,
    val tags: List<String>,
    val emails: List<ContactEmailSerializable> = listOf(),
    val swatches: SwatchSerializable? = null,
    var archived: Boolean = false,
    val attachments: List<AttachmentSerializable> = listOf(),
    val autoAddExclusions: List<ItemSerializable> = listOf(),
    val viewConfigs: OrganizerViewConfigsSerializable? = null
) {
    /**
     * serializer() is the companion the serialization plugin generates for this class.
     */
    fun stringify() = JSON.stringify(serializer(), this)

    fun toPersonData(): PersonData? {
        return try {
            // Arguments are positional in the order PersonData takes, not the order declared here;
            // for example, swatches comes before description.
            PersonData(
                dateCreated.toDateTimeFromNoTzMillis(),
                title, favorite,
                areas, tags,
                swatches?.toSwatch(),
                description,
                avatar,
                emails.map { it.toContactEmail() },
                archived,
                attachments.map { it.toAttachment() },
                autoAddExclusions.map { it.toItem() },
                viewConfigs?.toOrganizerViewConfigs()
            )
        } catch (e: Throwable) {
            // Any Throwable, such as a failed date conversion or nested mapping, is logged and the
            // whole record becomes null, so callers must handle a missing person.
            logException(e)
            null
        }
    }
}
