/*
 * Describes a label for the UI as one of two serializable variants, both extending RDUIDescriptor
 * and overriding its shared properties. Global adds area and tag lists, while Private adds a
 * parent, companions and a numeric order.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUILabel : RDUIDescriptor() {

    @Serializable
    data class Global(
        override val entity: RDItem,
        override val displayingTitle: String,
        val areas: List<RDUIItem.Valid>,
        val tags: List<RDUIItem.Valid>,
        override val autoAddExclusions: List<RDItem>,
        override val swatch: RDSwatch?,
        override val archived: Boolean,
        override val attachments: List<RDUIAttachment>?,
        override val viewConfigs: RDOrganizerViewConfigs,
        override val quickAccesses: List<RDUIEmbedding.QuickAccess>?
    ) : RDUILabel()

    /**
     * Unlike companions, which must be RDUIItem.Valid, parent accepts any RDUIItem.
     */
    @Serializable
    data class Private(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,
        override val archived: Boolean,
        val parent: RDUIItem,
        override val autoAddExclusions: List<RDItem>,
        val companions: List<RDUIItem.Valid>,
        override val attachments: List<RDUIAttachment>?,
        override val viewConfigs: RDOrganizerViewConfigs,
        override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
        val order: Double
    ) : RDUILabel()
}
