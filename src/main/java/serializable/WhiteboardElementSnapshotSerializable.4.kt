package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * One class carries every element kind, so each field is nullable and the other kinds' groups can
 * stay null. No field has a default, so a new field may make older text fail to decode unless JSON
 * is configured for missing keys.
 */
@Serializable
class WhiteboardElementSnapshotSerializable(
    val penColor: WhiteboardColorSerializable?,
    val penSize: Double?,
    val penOpacity: Double?,
    val nibAngle: Double?,

    // LINE
    val fromId: String?,
    val toId: String?,
    val fromAnchor: Int?,
    val toAnchor: Int?,
    val fromX: Double?,
    val fromY: Double?,
    val toX: Double?,
    val toY: Double?,

    // CONNECTOR (nodes)
    val fromNodeId: String?,
    val toNodeId: String?,
    val style: Int?,
    val fromArrow: Boolean?,
    val toArrow: Boolean?,
    val label: String?,
    val connectorStroke: StrokeConfigSerializable?,

    // CONNECTOR control-point offsets
    val fromControlOffsetX: Double?,
    val fromControlOffsetY: Double?,
    val toControlOffsetX: Double?,
    val toControlOffsetY: Double?,

    // FRAME
    val frameLabel: String?,
    val frameColor: ColorSerializable?,
    val frameBorderRadius: Double?,

    // IMAGE
    val mediaId: String?,
    val aspectRatio: Double?,
    val imageFit: Int?,
    val svgTintColor: WhiteboardColorSerializable?,
    val imageBorderRadius: Double?,

    // LINK
    val targetId: String?,
    val targetType: Int?,
    val targetX: Double?,
    val targetY: Double?,
    val targetZoom: Double?,
    val linkSize: Int?,

    // MIND_MAP
    val mindmapLayoutMode: Int?,
    val mindmapNodes: List<MindmapNodeSnapshotSerializable>?,
) {
    /**
     * Keys in the output are the property names above, so renaming one changes the written text.
     */
    fun stringify() = JSON.stringify(serializer(), this)
}
