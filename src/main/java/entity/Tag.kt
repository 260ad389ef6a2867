package entity

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment
import value.OrganizerViewConfigs

/**
 * A tag of the generation before labels: a descriptor with areas and parent tags. It has no
 * attachments, auto-add exclusions or view configs.
 */
data class Tag(
    override val id: String,
    override val metaData: EntityMetaData,
    override val title: String,
    override val favorite: Boolean,
    override val swatch: Swatch?,
    override val archived: Boolean,
    val areas: List<String>,
    val tags: List<String>
) : Descriptor, HasFavorite {
    override val attachments: List<Attachment> get() = emptyList()
    override val autoAddExclusions: List<Item<Organizer>> get() = emptyList()
    override val viewConfigs: OrganizerViewConfigs? get() = null
}
