/*
 * Holds one note record as a flat set of fields and builds its top media and body into a
 * RichContent each time that view is read.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.Organizer
import entity.entityData.BodyItem
import entity.support.Item
import entity.support.RichContent
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility

data class NoteSchema5(
        val id: String,
        val metaData: EntityMetaData,
        val title: String,

        val organizers: List<Item<Organizer>>,
        val topMedias: List<String>,
        val swatch: Swatch?,
        val order: Double,
        val archived: Boolean,
        val visibility: Visibility,
        val type: NoteType,
        val pinned: Boolean,
        val withCheckboxes: Boolean,
        val body: List<BodyItem>
) {

        /**
         * The value is rebuilt on every access, so it follows the current topMedias and body; its
         * third argument is always an empty list.
         */
        val content: RichContent
                get() = RichContent(topMedias, body, listOf())
}
