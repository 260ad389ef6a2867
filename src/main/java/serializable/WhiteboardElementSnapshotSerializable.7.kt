package serializable

import kotlinx.serialization.Serializable

/**
 * One flat record carries the fields of every element kind; only the group matching elementType is
 * expected to be filled, and the rest stay null. No property has a default value, so
 * kotlinx.serialization treats every key as required when decoding. Nullable keys may hold null
 * but must still appear, unless the format is set to treat absent nulls as null. A new property
 * added without a default makes payloads written before it fail to decode. mindmapNodes is
 * non-null, so every element, mindmap or not, must carry a list there. Serial names are the
 * property names, so renaming one breaks stored snapshots.
 */
@Serializable
data class WhiteboardElementSnapshotSerializable(
    val elementType: Int,
    val id: String,
    val order: Double,
    // Shared geometry fields
    val x: Double?,
    val y: Double?,
    val width: Double?,
    val height: Double?,
    val autoHeight: Boolean?,
    val rotation: Double,
    val zIndex: Int,
    val groupId: String?,
    // Organizer filter fields
    val contentType: Int?,
    val filter: OrganizerFilterSerializable?,
    val since: DateTimeDateSerializable?,
    val priority: List<Int>?,
    val types: List<Int>?,
    val moods: List<Int>?,
    val feels: List<String>?,
    val dateAscending: Boolean?,
    val preferences: TimerPreferencesSerializable?,
    // Embedding
    val embeddingParent: EmbeddingParentSerializable?,
    // Panel
    val panelId: String?,
    val panelConfigs: PanelConfigsSerializable?,
    // Statistics chart
    val trackerId: String?,
    val chartId: String?,
    val range: StatisticsRangeSerializable?,
    // Node fields
    val nodeColor: ColorSerializable?,
    val nodeBorderRadius: Double?,
    // Entity Reference Card
    val entityRefId: String?,
    val entityRefModelType: String?,
    // Card
    val cardTitle: String?,
    val cardContent: RichContentSerializable?,
    // Checklist
    val checklistTitle: String?,
    val checklistItems: List<ChecklistEntrySerializable>?,
    // Video + Link
    val url: String?,
    // Video
    val videoId: String?,
    val youtubeTitle: String?,
    val thumbnailUrl: String?,
    // Link
    val webPageTitle: String?,
    // Shape
    val shapeType: Int?,
    val fillType: Int?,
    val fillColor: ColorSerializable?,
    val fillEndColor: ColorSerializable?,
    val fillGradientType: Int?,
    val fillAngle: Double?,
    val fillMediaId: String?,
    val stroke: StrokeConfigSerializable?,
    val text: String?,
    val shapeBorderRadius: Double?,
    // Free Text
    val freeTextContent: RichContentSerializable?,
    val textFontFamily: Int?,
    val textFontSize: Double?,
    val textColor: WhiteboardColorSerializable?,
    val textAlign: Int?,
    val textBackgroundColor: WhiteboardColorSerializable?,
    val textBackgroundPadding: Double?,
    val textBackgroundBorderRadius: Double?,
    // Sticker
    val stickerId: String?,
    // Drawing
    val points: List<List<CanvasPointSerializable>>?,
    val startArrow: Boolean?,
    val endArrow: Boolean?,
    val lineStroke: StrokeConfigSerializable?,
    // Pen
    val penType: Int?,
    val penColor: WhiteboardColorSerializable?,
    val penSize: Double?,
    val penOpacity: Double?,
    val nibAngle: Double?,
    // Connector
    val fromId: String?,
    val toId: String?,
    val fromAnchor: Int?,
    val toAnchor: Int?,
    val fromX: Double?,
    val fromY: Double?,
    val toX: Double?,
    val toY: Double?,
    val fromNodeId: String?,
    val toNodeId: String?,
    val style: Int?,
    val fromArrow: Boolean?,
    val toArrow: Boolean?,
    val label: String?,
    val connectorStroke: StrokeConfigSerializable?,
    val fromControlOffsetX: Double?,
    val fromControlOffsetY: Double?,
    val toControlOffsetX: Double?,
    val toControlOffsetY: Double?,
    // Frame
    val frameLabel: String?,
    val frameColor: ColorSerializable?,
    val frameBorderRadius: Double?,
    // Image
    val mediaId: String?,
    val aspectRatio: Double?,
    val imageFit: Int?,
    val svgTintColor: WhiteboardColorSerializable?,
    val imageBorderRadius: Double?,
    // Link target
    val targetId: String?,
    val targetType: Int?,
    val targetX: Double?,
    val targetY: Double?,
    val targetZoom: Double?,
    val linkSize: Int?,
    // Mindmap
    val mindmapLayoutMode: Int?,
    val mindmapNodes: List<MindmapNodeSnapshotSerializable>,
)
