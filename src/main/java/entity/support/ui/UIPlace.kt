package entity.support.ui

import entity.Area
import entity.Label
import entity.LatLgn
import entity.Organizer
import entity.Place
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import value.OrganizerViewConfigs

/**
 * UI form of a Place. Parents are Label items, and overridden fields feed UIDescriptor so both
 * views hold the same values.
 */
data class UIPlace(
        override val entity: Place,
        val areas: List<UIItem.Valid<Area>>,
        val parents: List<UIItem.Valid<Label>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        val latLgn: LatLgn,
        val address: String,
        override val archived: Boolean,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?,
        override val viewConfigs: OrganizerViewConfigs
) : UIDescriptor<Place>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs)
