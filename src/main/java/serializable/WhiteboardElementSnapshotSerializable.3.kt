package serializable

import kotlinx.serialization.Serializable

// Serializable snapshot of a single whiteboard element; fields that don't apply to an element's type stay null.
@Serializable
data class WhiteboardElementSnapshotSerializable(
    val elementType: Int,
    val id: String,
    val order: Double,
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val autoHeight: Boolean? = null,
    val rotation: Double = 0.0,
    val zIndex: Int = 0,
    val groupId: String? = null,
    val contentType: Int? = null,
    val filter: OrganizerFilterSerializable? = null,
    val since: DateTimeDateSerializable? = null,
    val priority: List<Int>? = null,
    val types: List<Int>? = null,
    val moods: List<Int>? = null,
    val feels: List<String>? = null,
    val dateAscending: Boolean? = null,
    // Timer element
    val preferences: TimerPreferencesSerializable? = null,
    val embeddingParent: EmbeddingParentSerializable? = null,
    val panelId: String? = null,
    // Panel element
    val panelConfigs: PanelConfigsSerializable? = null,
    // Tracker element
    val trackerId: String? = null,
    // Chart element
    val chartId: String? = null,
    // Statistics element
    val range: StatisticsRangeSerializable? = null,
    // Node element
    val nodeColor: ColorSerializable? = null,
    val nodeBorderRadius: Double? = null,
    // Entity Card element
    val entityRefId: String? = null,
    val entityRefModelType: String? = null,
    // Card element
    val cardTitle: String? = null,
    val cardContent: RichContentSerializable? = null,
    // Checklist element
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntrySerializable>? = null,
    // YouTube Video element
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    // Web Page element
    val webPageTitle: String? = null,
    // Shape element
    val shapeType: Int? = null,
    val fillType: Int? = null,
    val fillColor: ColorSerializable? = null,
    val fillEndColor: ColorSerializable? = null,
    val fillGradientType: Int? = null,
    val fillAngle: Double? = null,
    val fillMediaId: String? = null,
    val stroke: StrokeConfigSerializable? = null,
    val text: String? = null,
    val shapeBorderRadius: Double? = null,
    // Free Text element
    val freeTextContent: RichContentSerializable? = null,
    val textFontFamily: Int? = null,
    val textFontSize: Double? = null,
    val textColor: WhiteboardColorSerializable? = null,
    val textAlign: Int? = null,
    val textBackgroundColor: WhiteboardColorSerializable? = null,
    val textBackgroundPadding: Double? = null,
    val textBackgroundBorderRadius: Double? = null,
    // Sticker element
    val stickerId: String? = null,
    // Line and pen elements
    val points: List<List<CanvasPointSerializable>>? = null,
    val startArrow: Boolean? = null,
    val endArrow: Boolean? = null,
    val lineStroke: StrokeConfigSerializable? = null,
    val penType: Int? = null,
    val penColor: WhiteboardColorSerializable? = null,
    val penSize: Double? = null,
    val penOpacity: Double? = null,
    val nibAngle: Double? = null,
    // Connector element
    val fromId: String? = null,
    val toId: String? = null,
    val fromAnchor: Int? = null,
    val toAnchor: Int? = null,
    val fromX: Double? = null,
    val fromY: Double? = null,
    val toX: Double? = null,
    val toY: Double? = null,
    val fromNodeId: String? = null,
    val toNodeId: String? = null,
    val style: Int? = null,
    val fromArrow: Boolean? = null,
    val toArrow: Boolean? = null,
    val label: String? = null,
    val connectorStroke: StrokeConfigSerializable? = null,
    val fromControlOffsetX: Double? = null,
    val fromControlOffsetY: Double? = null,
    val toControlOffsetX: Double? = null,
    val toControlOffsetY: Double? = null,
    // Frame element
    val frameLabel: String? = null,
    val frameColor: ColorSerializable? = null,
    val frameBorderRadius: Double? = null,
    // Image element
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null,
    val svgTintColor: WhiteboardColorSerializable? = null,
    val imageBorderRadius: Double? = null,
    // Link element
    val targetId: String? = null,
    val targetType: Int? = null,
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val linkSize: Int? = null,
    // Mind Map element
    val mindmapLayoutMode: Int? = null,
    val mindmapNodes: List<MindmapNodeSnapshotSerializable> = emptyList(),
)
