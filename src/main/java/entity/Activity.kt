/*
 * Activity is an immutable Journey record whose constructor supplies every Journey property as an
 * override: identity and metadata, display fields such as title, cover and swatch, ordering and
 * archive state, area ids, parent journeys, descriptors, attachments, auto-add exclusions and view
 * settings. Only two members are computed rather than stored: the media list comes from the cover,
 * and the organizer list is taken from the inherited Journey implementation.
 */
package entity

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment
import value.OrganizerViewConfigs

data class Activity(override val id: String,
                    override val metaData: EntityMetaData,
                    override val title: String,
                    override val cover: String?,
                    override val swatch: Swatch?,
                    override val order: Double,
                    override val archived: Boolean,
                    override val areas: List<String>,
                    override val parents: List<Item<Journey>>,
                    override val descriptors: List<Item<Descriptor>>,
                    override val description: String,
                    override val attachments: List<Attachment>,
                    override val autoAddExclusions: List<Item<Organizer>>,
                    override val viewConfigs: OrganizerViewConfigs?) : Journey {
    /**
     * Holds at most one entry, the cover; a null cover gives an empty list, and attachments are
     * not included.
     */
    override val medias: List<String> get() {
        return listOfNotNull(cover)
    }

    /**
     * Returns the inherited result unchanged.
     */
    override val allOrganizers: List<Item<Organizer>> get() {
        return super.allOrganizers
    }
}
