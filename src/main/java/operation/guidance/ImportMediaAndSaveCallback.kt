/*
 * Wraps a bundle and its parsed elements and mindmap nodes so that one suspending call saves them
 * with no media remapping and stores the saved-embedding count in the shared counter.
 */
package operation.guidance

import entity.support.whiteboard.WhiteboardTemplateElement
import kotlin.jvm.internal.Ref
import serializable.MindmapNodeEntrySerializable

internal class ImportMediaAndSaveCallback(
    private val count: Ref.IntRef,
    private val bundle: ImportWhiteboardBundle,
    private val elements: List<WhiteboardTemplateElement>,
    private val mindmapNodes: List<MindmapNodeEntrySerializable>,
) {
    suspend operator fun invoke(templateId: String) {
        count.element = bundle.saveNoteAndEmbeddings(elements, mindmapNodes, emptyMap())
    }
}
