/*
 * Holds one person's render data as an immutable serializable value, filling the shared
 * RDUIDescriptor members and adding areas, tags, avatar, description, emails and a favorite flag.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The kotlinx plugin generates the serializer, so every property type here must also be
 * serializable.
 */
@Serializable
data class RDUIPerson(
    override val entity: RDItem,
    override val displayingTitle: String,
    val areas: List<RDUIItem.Valid>,
    val tags: List<RDUIItem.Valid>,
    override val autoAddExclusions: List<RDItem>,
    override val swatch: RDSwatch?,
    val avatar: RDUIJIFile?,
    val description: String,
    val emails: List<RDContactEmail>,
    override val archived: Boolean,
    val isFavorite: Boolean,
    override val attachments: List<RDUIAttachment>?,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val quickAccesses: List<RDUIEmbedding.QuickAccess>?
): RDUIDescriptor()
