package serializable

import kotlinx.serialization.Serializable

/**
 * One flat record for every element kind: elementType selects the kind, and fields that kind does
 * not use can be left null. No property has a default value, so with default kotlinx.serialization
 * Json settings every key must be present in the input, even if only as null, or decoding fails.
 * Adding a property without a default therefore stops older stored data from being read. The
 * non-null elementType, rotation, zIndex and locked have to be supplied for every element,
 * whatever its kind. Each constructor call must pass every argument, so any new field touches all
 * call sites.
 */
@Serializable
data class WhiteboardElementDataSerializable(
    // Discriminator
    val elementType: Int,

    // Common fields
    val contentType: Int?,
    val x: Double?,
    val y: Double?,
    val width: Double?,
    val height: Double?,
    val autoHeight: Boolean?,
    val rotation: Double,
    val zIndex: Int,
    val locked: Boolean,
    val groupId: String?,

    // Connection routing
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

    // FreeText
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

    // PenLine
    val points: List<List<CanvasPointSerializable>>?,

    // Connector
    val segments: List<LineSegmentSerializable>?,
    val startArrow: Boolean?,
    val endArrow: Boolean?,
    val lineStroke: StrokeConfigSerializable?,

    // Pen config
    val penType: Int?,
    val penColor: WhiteboardColorSerializable?,
    val penSize: Double?,
    val penOpacity: Double?,
    val nibAngle: Double?,
    val isMerged: Boolean?,

    // Connector styling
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

    // Node
    val nodeColor: ColorSerializable?,
    val nodeBorderRadius: Double?,

    // Image
    val mediaId: String?,
    val aspectRatio: Double?,
    val imageFit: Int?,
    val svgTintColor: WhiteboardColorSerializable?,
    val imageBorderRadius: Double?,

    // EntityLink
    val entityId: String?,
    val entityModelType: String?,           // Model type name.

    // Organizer filter
    val filter: OrganizerFilterSerializable?,
    val since: DateTimeDateSerializable?,
    val priority: List<Int>?,
    val types: List<Int>?,
    val moods: List<Int>?,
    val feels: List<String>?,
    val dateAscending: Boolean?,

    // Timer and embedding
    val preferences: TimerPreferencesSerializable?,
    val embeddingParent: EmbeddingParentSerializable?,

    // Panels
    val panelId: String?,
    val panelConfigs: PanelConfigsSerializable?,

    // Statistics
    val trackerId: String?,
    val chartId: String?,
    val range: StatisticsRangeSerializable?,

    // Card
    val cardTitle: String?,
    val cardContent: RichContentSerializable?,

    // Checklist
    val checklistTitle: String?,
    val checklistItems: List<ChecklistEntrySerializable>?,

    // Embedded media
    val url: String?,
    val videoId: String?,
    val youtubeTitle: String?,
    val thumbnailUrl: String?,

    // WebPage
    val webPageTitle: String?,

    // Link target
    val targetId: String?,
    val targetType: Int?,
    val targetX: Double?,
    val targetY: Double?,
    val targetZoom: Double?,
    val linkFillColor: ColorSerializable?,
    val linkSize: Int?,

    // MindMap
    val mindmapLayoutMode: Int?,
    // Backlog
    val backlogGroupType: BacklogGroupTypeSerializable?,
    val goalStateFilter: GoalStateFilterOptionSerializable?,
    // File manager
    val fileManagerView: FileManagerViewSerializable?,
    // Map
    val mapPlaceId: String?
)
