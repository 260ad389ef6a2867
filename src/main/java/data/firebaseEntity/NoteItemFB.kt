/*
 * Models a note item as stored in Firebase and turns it into NoteItemStoringData for local use.
 * toStoringData decrypts the title through FirebaseHelper with this item and the given decryptor,
 * keeps only the first key of notes as the linked note, maps the state int to NoteItemState, and
 * converts the optional snooze timestamp. stringify and toMap both use the generated serializer,
 * so modelType never appears in their output.
 */
package data.firebaseEntity

import data.storingEntity.NoteItemStoringData
import data.storingEntity.StoringEntityMetaData
import entity.EntityFB
import entity.NoteItem
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJson
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.firstKeyOrNull
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz

@Serializable
data class NoteItemFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val order: Double = 0.0,
        val notes: Map<String, Boolean?> = mapOf(),
        val state: Int = NoteItemState.defaultValue().intValue,
        val snoozeUntilNoTz: Long? = null

): EntityFB<NoteItem> {
    /**
     * Transient keeps modelType out of the JSON and out of toMap.
     */
    @Transient
    override val modelType: String = "noteItems"

    override fun toStoringData(decryptor: Decryptor): NoteItemStoringData {
        val metaData: StoringEntityMetaData = getMetaData()
        // With several keys in notes, only the first survives; an unknown state int becomes the
        // default state.
        return NoteItemStoringData(
                id = id,
                metaData = metaData,
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                order = order,
                note = notes.firstKeyOrNull(),
                state = state.let { NoteItemState.fromIntValueOrDefault(it) },
                snoozeUntilDateNoTz = snoozeUntilNoTz?.toDateTimeDateNoTz()
        )
    }

    /**
     * The json argument is ignored; the shared JSON component always does the encoding.
     */
    override fun stringify(json: kotlinx.serialization.json.Json?): String = JSON.stringify(serializer(), this)

    /**
     * JsonObject is a Map of String to JsonElement, so the cast satisfies the return type.
     */
    fun toMap(): Map<String, Any> = JSON.toJson(serializer(), this) as JsonObject
}
