package serializable

import kotlinx.serialization.Serializable

/**
 * Serializable snapshot of a whiteboard element.
 */
@Serializable
data class WhiteboardElementSnapshotSerializable(
    val elementType: Int,
    val id: String,
    val order: Double,
    // Spatial (common)
    val x: Double?, val y: Double?, val width: Double?, val height: Double?, val autoHeight: Boolean?,
    val rotation: Double, val zIndex: Int, val groupId: String?,
    // Document
    val contentType: Int?,
    // CanvasTab fields
    val filter: OrganizerFilterSerializable?, val since: DateTimeDateSerializable?,
    val priority: List<Int>?, val types: List<Int>?, val moods: List<Int>?,
    val feels: List<String>?, val dateAscending: Boolean?,
    // Timer fields
    val preferences: TimerPreferencesSerializable?,
    // Embedding
    val embeddingParent: EmbeddingParentSerializable?,
    // Panel embedding
    val panelId: String?,
    val panelConfigs: PanelConfigsSerializable?,
    // Statistics embedding
    val trackerId: String?, val chartId: String?, val range: StatisticsRangeSerializable?,
    // Canvas appearance
    val nodeColor: ColorSerializable?,
    val nodeBorderRadius: Double?,
    // Entity reference
    val entityRefId: String?,
    val entityRefModelType: String?,
    // Card content: title + rich content
    val cardTitle: String?,
    val cardContent: RichContentSerializable?,
    // Checklist: title + items
    val checklistTitle: String?,
    val checklistItems: List<ChecklistEntrySerializable>?,
    // YouTube embed
    val url: String?, val videoId: String?, val youtubeTitle: String?, val thumbnailUrl: String?,
    // WebView embed
    val webPageTitle: String?,
    // WHITEBOARD_SHAPE: shape style properties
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
    // WHITEBOARD_TEXT: rich text content and typography
    val freeTextContent: RichContentSerializable?,
    val textFontFamily: Int?,
    val textFontSize: Double?,
    val textColor: WhiteboardColorSerializable?,
    val textAlign: Int?,
    val textBackgroundColor: WhiteboardColorSerializable?,
    val textBackgroundPadding: Double?,
    val textBackgroundBorderRadius: Double?,
    // WHITEBOARD_STICKER: sticker reference
    val stickerId: String?,
    // WHITEBOARD_PEN: pen strokes
    val points: List<List<CanvasPointSerializable>>?,
    // WHITEBOARD_LINE: line/arrow element
    val startArrow: Boolean?,
    val endArrow: Boolean?,
    val lineStroke: StrokeConfigSerializable?,
    // WHITEBOARD_PEN: pen style
    val penType: Int?,
    val penColor: WhiteboardColorSerializable?,
    val penSize: Double?,
    val penOpacity: Double?,
    val nibAngle: Double?,
    // PATH_SNAPPING: line endpoint anchors to other elements
    val fromId: String?,
    val toId: String?,
    val fromAnchor: Int?,
    val toAnchor: Int?,
    // Fixed endpoints
    val fromX: Double?,
    val fromY: Double?,
    val toX: Double?,
    val toY: Double?,
    // WHITEBOARD_CONNECTOR: connector fields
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
    // WHITEBOARD_FRAME: frame fields
    val frameLabel: String?,
    val frameColor: ColorSerializable?,
    val frameBorderRadius: Double?,
    // WHITEBOARD_IMAGE: image/SVG fields
    val mediaId: String?,
    val aspectRatio: Double?,
    val imageFit: Int?,
    val svgTintColor: WhiteboardColorSerializable?,
    val imageBorderRadius: Double?,
    // LINK: link element fields
    val targetId: String?,
    val targetType: Int?,
    val targetX: Double?,
    val targetY: Double?,
    val targetZoom: Double?,
    val linkSize: Int?,
    // MINDMAP: layout and node snapshots
    val mindmapLayoutMode: Int?,
    val mindmapNodes: List<MindmapNodeSnapshotSerializable>?,
)
