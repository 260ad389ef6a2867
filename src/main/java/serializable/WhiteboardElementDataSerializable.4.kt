package serializable

import kotlinx.serialization.Serializable

// Serialized data of a whiteboard element. Only the element type is required; every other field
// has a default.
@Serializable
data class WhiteboardElementDataSerializable(
    val elementType: Int,  // Element type

    // Common properties
    val contentType: Int? = null,  // Content type
    val x: Double? = null,  // Position X
    val y: Double? = null,  // Position Y
    val width: Double? = null,  // Width
    val height: Double? = null,  // Height
    val autoHeight: Boolean? = null,
    val rotation: Double = 0.0,  // Rotation
    val zIndex: Int = 0,  // Z-order
    val locked: Boolean = false,  // Locked state
    val groupId: String? = null,  // Group ID for grouping elements

    // Endpoint properties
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

    // Shape element properties
    val shapeType: Int? = null,  // Shape type
    val fillType: Int? = null,  // Fill type
    val fillColor: ColorSerializable? = null,  // Fill color
    val fillEndColor: ColorSerializable? = null,  // Fill end color for gradients
    val fillGradientType: Int? = null,  // Gradient type
    val fillAngle: Double? = null,  // Gradient angle
    val fillMediaId: String? = null,
    val stroke: StrokeConfigSerializable? = null,  // Stroke configuration
    val text: String? = null,
    val shapeBorderRadius: Double? = null,  // Border radius
    val freeTextContent: RichContentSerializable? = null,

    // Text element properties
    val textFontFamily: Int? = null,  // Font family
    val textFontSize: Double? = null,  // Font size
    val textColor: WhiteboardColorSerializable? = null,  // Text color
    val textAlign: Int? = null,  // Text alignment
    val textBackgroundColor: WhiteboardColorSerializable? = null,  // Background color
    val textBackgroundPadding: Double? = null,  // Background padding
    val textBackgroundBorderRadius: Double? = null,  // Background border radius

    // Sticker element properties
    val stickerId: String? = null,  // Sticker ID

    val points: List<List<CanvasPointSerializable>>? = null,  // Lists of canvas points

    // Line element properties
    val segments: List<LineSegmentSerializable>? = null,  // Line segments
    val startArrow: Boolean? = null,  // Draw arrow at start point
    val endArrow: Boolean? = null,  // Draw arrow at end point
    val lineStroke: StrokeConfigSerializable? = null,  // Line stroke configuration

    // Pen element properties
    val penType: Int? = null,  // Pen type
    val penColor: WhiteboardColorSerializable? = null,  // Pen color
    val penSize: Double? = null,  // Pen size
    val penOpacity: Double? = null,  // Pen opacity
    val nibAngle: Double? = null,

    // Mind map element properties
    val isMerged: Boolean? = null,

    // Mind map connector element properties
    val style: Int? = null,  // Connector style
    val fromArrow: Boolean? = null,
    val toArrow: Boolean? = null,
    val label: String? = null,

    // Connector element properties
    val connectorStroke: StrokeConfigSerializable? = null,
    val fromControlOffsetX: Double? = null,
    val fromControlOffsetY: Double? = null,
    val toControlOffsetX: Double? = null,
    val toControlOffsetY: Double? = null,

    // Frame element properties
    val frameLabel: String? = null,  // Frame label/title
    val frameColor: ColorSerializable? = null,  // Frame background color
    val frameBorderRadius: Double? = null,

    // Node element properties
    val nodeColor: ColorSerializable? = null,  // Node background color
    val nodeBorderRadius: Double? = null,

    // Image element properties
    val mediaId: String? = null,  // Media ID
    val aspectRatio: Double? = null,  // Width/height ratio
    val imageFit: Int? = null,  // Image fit
    val svgTintColor: WhiteboardColorSerializable? = null,  // Tint color for SVG images
    val imageBorderRadius: Double? = null,  // Border radius for image corners

    // View element properties
    val entityId: String? = null,  // Entity ID to display
    val entityModelType: String? = null,  // View's entity model type
    val filter: OrganizerFilterSerializable? = null,
    val since: DateTimeDateSerializable? = null,
    val priority: List<Int>? = null,
    val types: List<Int>? = null,
    val moods: List<Int>? = null,
    val feels: List<String>? = null,
    val dateAscending: Boolean? = null,

    // Timer element properties
    val preferences: TimerPreferencesSerializable? = null,  // Timer display preferences

    // Embedding parent element properties
    val embeddingParent: EmbeddingParentSerializable? = null,  // Embedding parent

    // Calendar panel element properties
    val panelId: String? = null,  // Calendar panel ID
    val panelConfigs: PanelConfigsSerializable? = null,  // Panel configurations

    // Tracker status element properties
    val trackerId: String? = null,  // Tracker entity ID

    // Statistics element properties
    val chartId: String? = null,  // Statistics chart ID
    val range: StatisticsRangeSerializable? = null,  // Statistics time range

    // Card element properties
    val cardTitle: String? = null,
    val cardContent: RichContentSerializable? = null,

    // Checklist element properties
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntrySerializable>? = null,

    // Video/link element properties
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    val webPageTitle: String? = null,

    // Link preview element properties
    val targetId: String? = null,  // Entity/canvas ID to link to
    val targetType: Int? = null,  // Link target type
    val targetX: Double? = null,  // Target X
    val targetY: Double? = null,  // Target Y
    val targetZoom: Double? = null,  // Target zoom
    val linkFillColor: ColorSerializable? = null,  // Link fill color
    val linkSize: Int? = null,  // Link size

    // Mind map root element properties
    val mindmapLayoutMode: Int? = null,  // Mind map layout mode

    // Group filter preferences
    val backlogGroupType: BacklogGroupTypeSerializable? = null,
    val goalStateFilter: GoalStateFilterOptionSerializable? = null,

    // File manager preferences
    val fileManagerView: FileManagerViewSerializable? = null,

    // Map element place ID
    val mapPlaceId: String? = null
)
