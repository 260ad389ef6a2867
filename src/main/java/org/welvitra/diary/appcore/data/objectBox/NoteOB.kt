/*
 * Holds a note as flat storage columns and turns it back into a Note entity. Places, swatches,
 * photos and videos are kept as strings, and visibility and type as ints; toEntity parses them
 * with OBUtils and the enum fromIntValue helpers. The note content comes from either text or body,
 * depending on schema_.
 */
package org.welvitra.diary.appcore.data.objectBox

import entity.entityData.BodyItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.entity.ArchivableOB
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.HasActivitiesOB
import org.welvitra.diary.core.entity.HasCategoriesOB
import org.welvitra.diary.core.entity.HasOrderOB
import org.welvitra.diary.core.entity.HasPeopleOB
import org.welvitra.diary.core.entity.HasProgressesOB
import org.welvitra.diary.core.entity.HasSinglePlaceOB
import org.welvitra.diary.core.entity.HasSwatchesOB
import org.welvitra.diary.core.entity.HasTagsOB
import org.welvitra.diary.core.entity.HasTextOB
import org.welvitra.diary.core.entity.HasVisibilityOB
import org.welvitra.diary.core.entity.OrganizableOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.firstElementOrNull
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import utils.OBUtils

/**
 * The NoTz date defaults are computed from whatever dateCreated and dateLastChanged are actually
 * passed, because Kotlin evaluates a default after the earlier parameters. So passing a date
 * without its NoTz value still fills that value in.
 */
data class NoteOB(
    override var longId: Long = 0,
    override var id: String = "empty",
    override var dateCreated: Long = 0,
    override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override var dateLastChanged: Long = 0,
    override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override var needCheckSync: Boolean = true,
    override var schema_: Int? = 0,
    override var title: String = "",
    override var encryption: Boolean = false,
    var type: Int = 2,
    override var text: String = "",
    var pinned: Boolean = false,
    override var archived: Boolean = false,
    var withCheckboxes: Boolean = true,
    override var visibility: Int = 0,
    override var containers: String = "",
    override var swatches: String? = null,
    override var progresses: String? = null,
    override var places: String? = null,
    override var tags: String? = null,
    override var categories: String? = null,
    override var people: String? = null,
    var photos: String? = null,
    var videos: String? = null,
    override var activities: String? = null,
    override var order: Double = 0.0,
    var body: String? = null
) : EntityOB<Note>,
        OrganizableOB<Note>,
        HasProgressesOB<Note>,
        HasTagsOB<Note>,
        HasCategoriesOB<Note>,
        HasPeopleOB<Note>,
        HasActivitiesOB<Note>,
        HasSinglePlaceOB<Note>,
        HasSwatchesOB<Note>,
        HasVisibilityOB<Note>,
        HasOrderOB<Note>,
        ArchivableOB<Note>,
        HasTextOB<Note> {
    override fun toEntity(): Note {
        // Arguments are positional, so their order must follow the Note constructor. Only the
        // first stored place is passed, and photos and videos are merged into one media list.
        return Note(
                id, getMetaData(), title, labels, places.firstElementOrNull(), OBUtils.mediasFromPhotosAndVideos(photos, videos),
                OBUtils.swatchFromString(swatches), order, archived, Visibility.fromIntValue(visibility), NoteType.fromIntValue(type), pinned, withCheckboxes,
                // schema 0 keeps the content in text; other schemas keep it in body
                if (schema_ == 0) {
                    // Blank text gives an empty body list rather than an empty item. Item ids are
                    // not stored, so a new one is taken from IdGenerator on each conversion.
                    listOfNotNull(text.takeIf { it.isNotBlank() }?.let { BodyItem.Text.Plain(IdGenerator.newId(), it) })
                } else {
                    // A null schema_ also lands here. A null body falls back to one plain item
                    // holding text, even when the text is blank: schema 1 with a null body and
                    // text "" yields a single empty item.
                    body?.let { OBUtils.bodyItemsFromString(it) } ?: listOf(BodyItem.Text.Plain(IdGenerator.newId(), text))
                }
        )
    }
}
