package entity.support.ui

import entity.Activity
import entity.Area
import entity.Descriptor
import entity.Journey
import entity.Organizer
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import value.OrganizerViewConfigs

/**
 * The super call passes arguments in UIJourney's order, not this one's. Order comes before
 * archived, and autoAddExclusions follows attachments. Keep these positions when editing either
 * constructor.
 */
data class UIActivity(
    override val entity: Activity,
    override val areas: List<UIItem.Valid<Area>>,
    override val parents: List<UIItem.Valid<out Journey>>,
    override val descriptors: List<UIItem.Valid<out Descriptor>>,
    override val autoAddExclusions: List<Item<out Organizer>>,
    override val cover: UIJIFile?,
    override val description: String,
    override val archived: Boolean,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    override val attachments: List<UIAttachment>?,
    override val viewConfigs: OrganizerViewConfigs,
    override val order: Double
): UIJourney<Activity>(
    entity, areas, parents, descriptors, cover, description, order, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs
)
