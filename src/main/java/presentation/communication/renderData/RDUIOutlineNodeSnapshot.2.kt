package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Children nest recursively, so serializing one node encodes its whole subtree; property names are
 * the serialized keys, so renaming one changes the format.
 */
@Serializable
data class RDUIOutlineNodeSnapshot(
    val id: String,
    val type: String,
    val title: String,
    val order: Double,
    val uiId: RDUIOutlineNodeId,
    val parentUINode: RDUIOutlineNodeId?,
    val children: List<RDUIOutlineNodeSnapshot>,

    val body: RDUIRichContent,
    val comment: RDUIRichContent,

    val kpis: List<RDUICompletableItemKPISnapshot>,
    val progress: RDPercentage?,
    val isCompletable: Boolean,
    val completableState: RDCompletableItemState,

    val swatch: RDSwatch?,
    val archived: Boolean,
    val linkedItems: List<RDSimpleEntitySnapshot>,

    val originalNode: String?,
    val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>?,

)
