/*
 * Describes how a note is kept in storage. Labels and places are held as separate lists, top media
 * are entity items, and several optional fields default to null. The record ties itself to
 * NoteModel, and its metadata changes only by producing a copy.
 */
package data.storingEntity

import entity.Entity
import entity.EntityStoringData
import entity.Note
import entity.Organizer
import entity.entityData.BodyItem
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility

data class NoteStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,

        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val topMedias: List<Item<Entity>>,
        val swatches: Swatch? = null,
        val order: Double,
        val archived: Boolean,
        val visibility: Visibility,
        val type: NoteType,
        val pinned: Boolean,
        val withCheckboxes: Boolean,
        val body: List<BodyItem>,
        val properties: String? = null,
        val viewConfig: String? = null,
        val attachments: String? = null,
        val titleWidth: Int? = null,
        val folder: String? = null
) : EntityStoringData<Note> {
    override val model: EntityModel<Note>
        get() = NoteModel

    /**
     * Returns a new instance with only metaData replaced. The receiver stays unchanged, because
     * data class copy keeps every other field as it is.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): NoteStoringData {
        return copy(metaData = metaData)
    }
}
