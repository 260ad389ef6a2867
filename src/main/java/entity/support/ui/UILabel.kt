/*
 * Models a label for display as one of two closed variants, global or private, each passing its
 * shared fields up through UILabel into UIDescriptor<Label>.
 */
package entity.support.ui

import entity.Area
import entity.Label
import entity.Organizer
import entity.PrivateLabelsContainer
import entity.support.Item
import entity.support.UIItem
import ui.UIAttachment
import value.OrganizerViewConfigs

/**
 * Sealed with a private constructor, so only the two nested data classes can extend it, and a when
 * over UILabel needs just Global and Private branches.
 */
sealed class UILabel private constructor(
    override val entity: Label,
    override val archived: Boolean,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    override val attachments: List<UIAttachment>?,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs
) : UIDescriptor<Label>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs) {

    /**
     * Can link several areas and several parent labels, all held as valid items.
     */
    data class Global (
        override val entity: Label,
        val areas: List<UIItem.Valid<Area>>,
        val parents: List<UIItem.Valid<Label>>,
        override val archived: Boolean,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val viewConfigs: OrganizerViewConfigs
    ): UILabel(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs)

    /**
     * Holds one parent container that need not be valid, plus a numeric order; it takes no
     * exclusions argument and always passes an empty list upward as autoAddExclusions.
     */
    data class Private(
        override val entity: Label,
        override val archived: Boolean,
        val parent: UIItem<PrivateLabelsContainer>,
        val companions: List<UIItem.Valid<Organizer>>,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?,
        override val viewConfigs: OrganizerViewConfigs,
        val order: Double
    ): UILabel(entity, archived, quickAccesses, attachments, listOf(), viewConfigs)
}
