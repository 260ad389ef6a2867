package entity.support.ui

import entity.Descriptor
import entity.Organizer
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import value.OrganizerViewConfigs

/**
 * Every field is forwarded unchanged to UIOrganizer, so overrides and superclass values stay the
 * same.
 */
abstract class UIDescriptor<T: Descriptor>(
    override val entity: T,
    override val archived: Boolean,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    override val attachments: List<UIAttachment>?,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs
) : UIOrganizer<T>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs) {

}

/**
 * The organizers a descriptor is filed under, as UI items: areas and tags of a person, areas and
 * parents of a place or global label, the container and companions of a private label.
 */
val UIDescriptor<*>.organizers: List<UIItem<Organizer>>
    get() = when (this) {
        is UIPerson -> areas + tags
        is UIPlace -> areas + parents
        is UILabel.Global -> areas + parents
        is UILabel.Private -> listOf(parent) + companions
        else -> listOf()
    }
