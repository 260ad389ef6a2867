/*
 * Models a folder record as stored in Firebase, with defaults for every field so that incomplete
 * records still decode. It converts the record into storing data by decrypting the title when
 * needed and collecting its labels and place keys.
 */
package data.firebaseEntity

import data.storingEntity.FolderStoringData
import entity.EntityFB
import entity.Folder
import entity.OrganizableFB
import entity.Organizer
import entity.getMetaData
import entity.support.Item
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys

@Serializable
data class FolderFB(
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = null,
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = null,
    override val encryption: Boolean = false,
    override val schema: Int = 0,
    override val title: String = "",
    override val progresses: Map<String, Boolean>? = null,
    override val activities: Map<String, Boolean>? = null,
    override val tags: Map<String, Boolean>? = null,
    override val categories: Map<String, Boolean>? = null,
    override val people: Map<String, Boolean>? = null,
    override val otherOrganizers: Map<String, Boolean>? = null,
    override val places: Map<String, Boolean>? = null,
    val parent: String? = null,
    val type: Int? = null
) : EntityFB<Folder>, OrganizableFB<Folder> {
    /**
     * Marked transient, so this folders tag is never written out or read back; it always keeps
     * this fixed value.
     */
    @Transient
    override val modelType: String = "folders"

    /**
     * Returns the inherited default label list unchanged.
     */
    override fun getLabels(): List<Item<Organizer>> = super.getLabels()

    override fun toStoringData(decryptor: Decryptor): FolderStoringData {
        // The title goes through decryptIfNeeded with this record passed along; places are reduced
        // to keys with toKeys, while parent and type are copied as they are.
        return FolderStoringData(id, getMetaData(), FirebaseHelper.decryptIfNeeded(title, this, decryptor), getLabels(), places.toKeys(), parent, type)
    }

    /**
     * A null json falls back to JSON_NO_EXPLICIT_NULL; the transient modelType never appears in
     * the output.
     */
    override fun stringify(json: Json?): String =
        (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
}
