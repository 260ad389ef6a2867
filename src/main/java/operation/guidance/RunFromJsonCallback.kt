/*
 * Binds a bundle to its parsed elements and mindmap nodes; invoking it saves them without media
 * remapping and writes the saved-embedding count into the shared counter.
 */
package operation.guidance

import entity.support.whiteboard.WhiteboardTemplateElement
import kotlin.jvm.internal.Ref
import serializable.MindmapNodeEntrySerializable

internal class RunFromJsonCallback(
    private val count: Ref.IntRef,
    private val bundle: ImportWhiteboardBundle,
    private val elements: List<WhiteboardTemplateElement>,
    private val mindmapNodes: List<MindmapNodeEntrySerializable>,
) {
    suspend operator fun invoke(payload: String) {
        count.element = bundle.saveNoteAndEmbeddings(elements, mindmapNodes, emptyMap())
    }
}
