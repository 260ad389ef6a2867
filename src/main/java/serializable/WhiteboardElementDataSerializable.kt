package serializable

import kotlinx.serialization.Serializable

/**
 * One flat record serves every whiteboard element kind, so most fields are nullable and only those
 * belonging to the kind selected by `elementType` are expected to be set. Some fields change
 * meaning with the kind: for ElementLink, `contentType` holds an EntityType ordinal, and `width`
 * and `height` hold the link size, so readers must check `elementType` before interpreting them.
 * Enum values are stored as ordinal Ints, so reordering or inserting constants in those enums
 * silently changes what already stored data decodes to; append new constants only at the end.
 * Every property has a default, so input that lacks a field still decodes, to null or to 0.0, 0 or
 * false for `rotation`, `zIndex` and `locked`. New fields should likewise get defaults so that
 * data written without them keeps decoding.
 */
@Serializable
class WhiteboardElementDataSerializable(
    // Spiegelt WhiteboardElementVariant wieder
    val elementType: Int,

    // === Shape / Media / MindmapNode ===
    val contentType: Int? = null, // MediaContentType (IMAGE=0,VIDEO=1,AUDIO=2,SVG=3), null bei Shape/MindmapNode
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val autoHeight: Boolean? = null,
    val rotation: Double = 0.0,
    val zIndex: Int = 0,
    val locked: Boolean = false,
    val groupId: String? = null,

    // === Connector ===
    val fromId: String? = null,
    val toId: String? = null,
    val fromAnchor: Int? = null, // ElementAnchor Ordinal
    val toAnchor: Int? = null,
    val fromX: Double? = null,
    val fromY: Double? = null,
    val toX: Double? = null,
    val toY: Double? = null,
    val fromNodeId: String? = null,
    val toNodeId: String? = null,

    // === Shape-spezifisch ===
    val shapeType: Int? = null, // ShapeType Ordinal
    val fillType: Int? = null, // FillType Ordinal (SOLID=0, GRADIENT=1, MEDIA=2)
    val fillColor: ColorSerializable? = null,
    val fillEndColor: ColorSerializable? = null,
    val fillGradientType: Int? = null, // GradientType Ordinal
    val fillAngle: Double? = null,
    val fillMediaId: String? = null,
    val stroke: StrokeConfigSerializable? = null,
    val text: String? = null,
    val shapeBorderRadius: Double? = null,

    // === FreeText ===
    val freeTextContent: RichContentSerializable? = null,
    val textFontFamily: Int? = null, // ShoppingFontFamily Ordinal
    val textFontSize: Double? = null,
    val textColor: WhiteboardColorSerializable? = null,
    val textAlign: Int? = null, // WhiteboardTextAlign Ordinal (LEFT=0, CENTER=1, RIGHT=2)
    val textBackgroundColor: WhiteboardColorSerializable? = null,
    val textBackgroundPadding: Double? = null,
    val textBackgroundBorderRadius: Double? = null,

    // === Sticker ===
    val stickerId: String? = null,

    // === Line ===
    val points: List<List<CanvasPointSerializable>>? = null,
    val segments: List<LineSegmentSerializable>? = null,
    val startArrow: Boolean? = null,
    val endArrow: Boolean? = null,
    val lineStroke: StrokeConfigSerializable? = null,

    // === Pen ===
    val penType: Int? = null, // PenType Ordinal (FELT_TIP=0, FOUNTAIN=1, BRUSH=2)
    val penColor: WhiteboardColorSerializable? = null,
    val penSize: Double? = null,
    val penOpacity: Double? = null,
    val nibAngle: Double? = null,
    val isMerged: Boolean? = null,

    // === Connector (erweitert) ===
    val style: Int? = null, // ConnectorStyle Ordinal
    val fromArrow: Boolean? = null,
    val toArrow: Boolean? = null,
    val label: String? = null,
    val connectorStroke: StrokeConfigSerializable? = null,
    val fromControlOffsetX: Double? = null,
    val fromControlOffsetY: Double? = null,
    val toControlOffsetX: Double? = null,
    val toControlOffsetY: Double? = null,

    // === Frame ===
    val frameLabel: String? = null,
    val frameColor: ColorSerializable? = null,
    val frameBorderRadius: Double? = null,

    // === MindmapNode ===
    val nodeColor: ColorSerializable? = null,
    val nodeBorderRadius: Double? = null,

    // === Image ===
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null, // ImageFit Ordinal
    val svgTintColor: WhiteboardColorSerializable? = null,
    val imageBorderRadius: Double? = null,

    // === TimerWidget ===
    val entityId: String? = null,
    val entityModelType: String? = null,
    val filter: OrganizerFilterSerializable? = null,

    // === DateTimeFilter ===
    val since: DateTimeDateSerializable? = null,
    val priority: List<Int>? = null,
    val types: List<Int>? = null,
    val moods: List<Int>? = null,
    val feels: List<String>? = null, // Feel Ordinals
    val dateAscending: Boolean? = null,

    // === GoalTimer ===
    val preferences: TimerPreferencesSerializable? = null,

    // === Embedding ===
    val embeddingParent: EmbeddingParentSerializable? = null,

    // === Panel ===
    val panelId: String? = null,
    val panelConfigs: PanelConfigsSerializable? = null,

    // === StatisticsWidget ===
    val trackerId: String? = null,
    val chartId: String? = null,
    val range: StatisticsRangeSerializable? = null,

    // === ContentCard ===
    val cardTitle: String? = null,
    val cardContent: RichContentSerializable? = null,

    // === ChecklistCard ===
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntrySerializable>? = null,

    // === YoutubeVideo ===
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,

    // === WebPage ===
    val webPageTitle: String? = null,

    // === PageLink ===
    val targetId: String? = null,
    val targetType: Int? = null, // PageTargetType Ordinal
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val linkFillColor: ColorSerializable? = null,
    val linkSize: Int? = null, // WhiteboardFontSize Ordinal

    // === ElementLink ===
    // entityType (EntityType Ordinal) reuses `contentType` field
    // targetId reuses `targetId` field
    // linkWidth reuses `width` field, linkHeight reuses `height` field

    // === Mindmap ===
    val mindmapLayoutMode: Int? = null, // MindmapLayoutMode Ordinal

    // === Backlog ===
    val backlogGroupType: BacklogGroupTypeSerializable? = null,
    val goalStateFilter: GoalStateFilterOptionSerializable? = null,

    // === FileManager ===
    val fileManagerView: FileManagerViewSerializable? = null,

    // === MapPlace ===
    val mapPlaceId: String? = null,
)
