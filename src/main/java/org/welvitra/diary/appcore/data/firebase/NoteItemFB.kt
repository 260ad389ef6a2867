/*
 * Firebase storage record for a note item, converted both ways. toEntity builds a NoteItem from
 * the two item-specific fields, then hands the shared fields to FirebaseEntityHelper along with
 * the decryptor. toMap starts from FirebaseMapperHelper's map and adds those same two fields.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasNotesFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

@Serializable
data class NoteItemFB(
        override val modelType: String = "noteItems",
        override var id: String = "empty",
        override var dateCreated: Long = 0L,
        override var dateLastChanged: Long = 0L,
        override var title : String = "",
        override var encryption : Boolean = false,
        override var order: Double = 0.0,
        override var notes: HashMap<String, Boolean?> = hashMapOf(),
        var state: Int = TodoSectionState.OnDue.intValue,
        var snoozeUntil: Long? = null
) : BaseModelFB<NoteItem>, HasNotesFB<NoteItem>, HasOrderFB<NoteItem> {
    override fun toEntity(decryptor: Decryptor): NoteItem {
        // A null snoozeUntil stays null; otherwise it becomes a timezone-aware date-time.
        return NoteItem(state = TodoSectionState.fromIntValue(state), snoozeUntil = snoozeUntil?.toDateTimeDateWithTz()).apply {
            // Inside apply, this is the new NoteItem, so the record must be named as
            // this@NoteItemFB.
            FirebaseEntityHelper.helpMapPropertiesToEntity(this@NoteItemFB, this, decryptor)
        }
    }

    override fun toMap(): HashMap<String, Any?> {
        return FirebaseMapperHelper.process(this).apply {
            // Property references keep the map keys ("state", "snoozeUntil") in step with the
            // field names.
            put(::state.name, state)
            put(::snoozeUntil.name, snoozeUntil)
        }
    }

}
