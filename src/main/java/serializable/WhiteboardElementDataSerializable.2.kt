package serializable

import kotlinx.serialization.Serializable

/**
 * Serializable data of a whiteboard element. Only [elementType] is required; nullable fields
 * default to null and the primitive fields default to their zero values.
 */
@Serializable
data class WhiteboardElementDataSerializable(
    val elementType: Int,
    val contentType: Int? = null,
    // Position & Size
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val autoHeight: Boolean? = null,
    val rotation: Double = 0.0,
    // Layering
    val zIndex: Int = 0,
    val locked: Boolean = false,
    // Grouping
    val groupId: String? = null,
    // Connector-specific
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
    // Shape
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
    // Text
    val freeTextContent: RichContentSerializable? = null,
    val textFontFamily: Int? = null,
    val textFontSize: Double? = null,
    val textColor: WhiteboardColorSerializable? = null,
    val textAlign: Int? = null,
    val textBackgroundColor: WhiteboardColorSerializable? = null,
    val textBackgroundPadding: Double? = null,
    val textBackgroundBorderRadius: Double? = null,
    // Emoji
    val stickerId: String? = null,
    // Drawing & Lines
    val points: List<List<CanvasPointSerializable>>? = null,
    val segments: List<LineSegmentSerializable>? = null,
    val startArrow: Boolean? = null,
    val endArrow: Boolean? = null,
    val lineStroke: StrokeConfigSerializable? = null,
    // Drawing Pen
    val penType: Int? = null,
    val penColor: WhiteboardColorSerializable? = null,
    val penSize: Double? = null,
    val penOpacity: Double? = null,
    val nibAngle: Double? = null,
    val isMerged: Boolean? = null,
    // ArrowConnector
    val style: Int? = null,
    val fromArrow: Boolean? = null,
    val toArrow: Boolean? = null,
    val label: String? = null,
    val connectorStroke: StrokeConfigSerializable? = null,
    // Connector control point offsets
    val fromControlOffsetX: Double? = null,
    val fromControlOffsetY: Double? = null,
    val toControlOffsetX: Double? = null,
    val toControlOffsetY: Double? = null,
    // Frame
    val frameLabel: String? = null,
    val frameColor: ColorSerializable? = null,
    val frameBorderRadius: Double? = null,
    // Node
    val nodeColor: ColorSerializable? = null,
    val nodeBorderRadius: Double? = null,
    // Image & SVG
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null,
    val svgTintColor: WhiteboardColorSerializable? = null,
    val imageBorderRadius: Double? = null,
    // Entity references
    val entityId: String? = null,
    val entityModelType: String? = null,
    // Timeline
    val filter: OrganizerFilterSerializable? = null,
    val since: DateTimeDateSerializable? = null,
    val priority: List<Int>? = null,
    val types: List<Int>? = null,
    val moods: List<Int>? = null,
    val feels: List<String>? = null,
    val dateAscending: Boolean? = null,
    // Timer
    val preferences: TimerPreferencesSerializable? = null,
    // Embedding
    val embeddingParent: EmbeddingParentSerializable? = null,
    // Panels
    val panelId: String? = null,
    val panelConfigs: PanelConfigsSerializable? = null,
    // Tally counter
    val trackerId: String? = null,
    // Tally Chart
    val chartId: String? = null,
    val range: StatisticsRangeSerializable? = null,
    // Card
    val cardTitle: String? = null,
    val cardContent: RichContentSerializable? = null,
    // Checklist
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntrySerializable>? = null,
    // Link
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    val webPageTitle: String? = null,
    // Link target
    val targetId: String? = null,
    val targetType: Int? = null,
    // Location pin
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    // Link appearance
    val linkFillColor: ColorSerializable? = null,
    val linkSize: Int? = null,
    // MindMap
    val mindmapLayoutMode: Int? = null,
    // Backlog
    val backlogGroupType: BacklogGroupTypeSerializable? = null,
    // GoalState
    val goalStateFilter: GoalStateFilterOptionSerializable? = null,
    // File Manager
    val fileManagerView: FileManagerViewSerializable? = null,
    // Location Map
    val mapPlaceId: String? = null,
)
