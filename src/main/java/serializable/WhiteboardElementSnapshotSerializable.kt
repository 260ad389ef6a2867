package serializable

import kotlinx.serialization.Serializable

/**
 * Serializable snapshot of a whiteboard element. Element type, id and order are
 * required; optional properties default to null, and the rotation, z-index and
 * mind-map node list have their own defaults.
 */
@Serializable
data class WhiteboardElementSnapshotSerializable(
    // ─── common ──────────────────────────────────────────────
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

    // ─── ORGANIZER_PANEL ─────────────────────────────────────
    val contentType: Int? = null,
    val filter: OrganizerFilterSerializable? = null,
    val since: DateTimeDateSerializable? = null,
    val priority: List<Int>? = null,
    val types: List<Int>? = null,
    val moods: List<Int>? = null,
    val feels: List<String>? = null,
    val dateAscending: Boolean? = null,
    val preferences: TimerPreferencesSerializable? = null,
    val embeddingParent: EmbeddingParentSerializable? = null,
    val panelId: String? = null,
    val panelConfigs: PanelConfigsSerializable? = null,

    // ─── TRACKER_PANEL ──────────────────────────────────────
    val trackerId: String? = null,

    // ─── CHART_PANEL ────────────────────────────────────────
    val chartId: String? = null,
    val range: StatisticsRangeSerializable? = null,

    // ─── MINDMAP_NODE ───────────────────────────────────────
    val nodeColor: ColorSerializable? = null,
    val nodeBorderRadius: Double? = null,

    // ─── ENTITY_REF ─────────────────────────────────────────
    val entityRefId: String? = null,
    val entityRefModelType: String? = null,

    // ─── CARD_REF ──────────────────────────────────────────
    val cardTitle: String? = null,
    val cardContent: RichContentSerializable? = null,

    // ─── CHECKLIST_REF ─────────────────────────────────────
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntrySerializable>? = null,

    // ─── RICH_LINK ──────────────────────────────────────────
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    val webPageTitle: String? = null,

    // ─── SHAPE ─────────────────────────────────────────────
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

    // ─── FREETEXT ─────────────────────────────────────────
    val freeTextContent: RichContentSerializable? = null,
    val textFontFamily: Int? = null,
    val textFontSize: Double? = null,
    val textColor: WhiteboardColorSerializable? = null,
    val textAlign: Int? = null,
    val textBackgroundColor: WhiteboardColorSerializable? = null,
    val textBackgroundPadding: Double? = null,
    val textBackgroundBorderRadius: Double? = null,

    // ─── STICKER ──────────────────────────────────────────
    val stickerId: String? = null,

    // ─── DRAWING ──────────────────────────────────────────
    val points: List<List<CanvasPointSerializable>>? = null,
    val startArrow: Boolean? = null,
    val endArrow: Boolean? = null,
    val lineStroke: StrokeConfigSerializable? = null,

    // ─── MARKER ──────────────────────────────────────────
    val penType: Int? = null,
    val penColor: WhiteboardColorSerializable? = null,
    val penSize: Double? = null,
    val penOpacity: Double? = null,
    val nibAngle: Double? = null,

    // ─── CONNECTOR ────────────────────────────────────────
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
    val connectorStroke: StrokeConfigSerializable? = null,  // connector line style
    val fromControlOffsetX: Double? = null,
    val fromControlOffsetY: Double? = null,
    val toControlOffsetX: Double? = null,
    val toControlOffsetY: Double? = null,

    // ─── FRAME ───────────────────────────────────────────
    val frameLabel: String? = null,
    val frameColor: ColorSerializable? = null,
    val frameBorderRadius: Double? = null,

    // ─── IMAGE_PANEL ─────────────────────────────────────
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null,
    val svgTintColor: WhiteboardColorSerializable? = null,
    val imageBorderRadius: Double? = null,

    // ─── LINK_PANEL ──────────────────────────────────────
    val targetId: String? = null,
    val targetType: Int? = null,
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val linkSize: Int? = null,

    // ─── Mode & mindmap ──────────────────────────────────
    val mindmapLayoutMode: Int? = null,
    val mindmapNodes: List<MindmapNodeSnapshotSerializable> = emptyList(),
)
