/*
 * Defines an abstract UIOrganizer limited to Descriptor entities. It forwards every constructor
 * argument unchanged to UIOrganizer and adds no members of its own.
 */
package entity.support.ui

import entity.Descriptor
import entity.Organizer
import entity.support.Item
import ui.UIAttachment
import value.OrganizerViewConfigs

abstract class UIDescriptor<T: Descriptor>(
    override val entity: T,
    override val archived: Boolean,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    override val attachments: List<UIAttachment>?,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs
) : UIOrganizer<T>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs) {

}
