/*
 * Immutable place entity that joins organizer fields with location data; the companion constants
 * list the codes for type and the names for source.
 */
package entity

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment
import value.OrganizerViewConfigs

/**
 * By default, type is -1, which matches neither TYPE_ADDRESS nor TYPE_POI, and latLgn is 0.0, 0.0.
 */
data class Place(
        override val id: String = "empty",
        override val  metaData: EntityMetaData,
        override val title: String = "",
        override val favorite: Boolean = false,
        val areas: List<String>,
        val labels: List<String>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val viewConfigs: OrganizerViewConfigs?,
        override val swatch: Swatch?,
        val latLgn: LatLgn = LatLgn(0.0, 0.0),
        val type: Int = -1,
        val placeId: String? = null,
        val address: String = "",
        val acquainted: Boolean = false,
        val source: String,
        override val archived: Boolean,
        override val attachments: List<Attachment>

): Descriptor, HasFavorite {
    /**
     * Returns HasFavorite's implementation, named explicitly with super<HasFavorite> so that
     * supertype's version is the one used.
     */
    override val allOrganizers: List<Item<Organizer>> get() {
        return super<HasFavorite>.allOrganizers
    }
    companion object {
        /**
         * Codes meant for the type field.
         */
        const val TYPE_ADDRESS = 0
        const val TYPE_POI = 1
        /**
         * Names meant for the source field.
         */
        const val SOURCE_NONE = "None"
        const val SOURCE_GOOGLE = "Google"
        const val SOURCE_HERE = "Here"

    }
}
