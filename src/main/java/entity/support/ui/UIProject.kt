package entity.support.ui

import entity.Area
import entity.Descriptor
import entity.Journey
import entity.Organizer
import entity.Project
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import ui.UICompletableItemKPISnapshot
import value.OrganizerViewConfigs

/**
 * Fields pass to UIJourney by position, so keep this argument order matched to its parameters.
 */
data class UIProject(
    override val entity: Project,
    override val areas: List<UIItem.Valid<Area>>,
    override val parents: List<UIItem.Valid<Journey>>,
    override val descriptors: List<UIItem.Valid<Descriptor>>,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val cover: UIJIFile?,
    override val description: String,
    override val archived: Boolean,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    override val attachments: List<UIAttachment>?,
    override val viewConfigs: OrganizerViewConfigs,
    override val order: Double,
    val kpis: List<UICompletableItemKPISnapshot>
) : UIJourney<Project>(
    entity, areas, parents, descriptors, cover, description, order, archived, quickAccesses, attachments,
    autoAddExclusions, viewConfigs
) {
    /**
     * Rebuilt on every read as parents, then areas, then descriptors; a getter, it stays out of
     * equals, hashCode and copy.
     */
    val organizers: List<UIItem.Valid<Organizer>>
        get() = parents + areas + descriptors
}
