/*
 * Holds a tag's editable fields as a mutable data class that is created blank from new-item input
 * or filled from an existing Tag. The interfaces it implements require a copy_ method, which hands
 * back the generated data-class copy.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Organizer
import entity.Tag
import entity.support.HasFavoriteEntityData
import entity.support.Item
import entity.support.LabelEntityData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.Attachment
import value.OrganizerViewConfigs

data class TagData(
        override var dateCreated: DateTime = dateTimeNow(),
        var title: String = "",
        override var favorite: Boolean = false,
        override var areas: List<String> = listOf(),
        override var tags: List<String> = listOf(),
        override var swatches: Swatch?,
        override var archived: Boolean,
        // A tag has no attachments, auto-add exclusions or view configs (see Tag).
        override var attachments: List<Attachment> = emptyList(),
        override var autoAddExclusions: List<Item<Organizer>> = emptyList(),
        override var viewConfigs: OrganizerViewConfigs? = null
): LabelEntityData<Tag>, HasFavoriteEntityData<Tag> {
    /**
     * The generated copy is shallow, so the lists are shared with the original, but reassigning a
     * field on one instance does not change the other.
     */
    override fun copy_(): TagData {
        return copy()
    }
    companion object {
        fun fromNewItemInfo(newItemInfo: NewItemInfo): TagData {
           // Swatches and archived have no defaults and must be passed here; dateCreated falls
           // back to the current time and areas to an empty list.
           return TagData(title = newItemInfo.title, tags = newItemInfo.tags, favorite = newItemInfo.favorite, swatches = null, archived = false)
        }
    }
}

fun Tag.toData(): TagData {
    // Attachments, auto-add exclusions and view configs are not taken from the Tag, so they keep
    // their empty or null defaults.
    return TagData(dateCreated = metaData.dateCreated, title = title, tags = tags, favorite = favorite, swatches = swatch, areas = areas, archived = archived)
}
