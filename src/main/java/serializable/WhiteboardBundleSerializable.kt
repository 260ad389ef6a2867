/*
 * Serializable whiteboard bundle: the elements list is required, while mindmap nodes and the media
 * manifest decode as empty when absent, and version defaults to 2.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.Excluded

@Serializable
@Excluded
data class WhiteboardBundleSerializable(
    val version: Int = 2,
    val elements: List<WhiteboardTemplateElementSerializable>,
    val mindmapNodes: List<MindmapNodeEntrySerializable> = emptyList(),
    val mediaManifest: List<MediaManifestEntry> = emptyList()
)
