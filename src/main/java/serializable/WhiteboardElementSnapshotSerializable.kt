package serializable

import kotlinx.serialization.Serializable

/**
 * Declares no properties, so each instance encodes as an empty structure, e.g. {} in JSON.
 */
/**
 * Every element is stored in this one record. Only elementType, id, order, rotation, zIndex and
 * mindmapNodes have no default, so decoding fails when any of them is missing. mindmapNodes must
 * be present even on a record that has no nodes, for example as an empty list. All other fields
 * may be left out of the input and then decode as null. A format that skips default values also
 * leaves them out when encoding. Give any new property a default, or data written before it
 * existed will no longer decode. Property names are the serial names, so renaming one breaks
 * reading data that was already written.
 */
/**
 * One flat record carries the fields of every element kind; only the group matching elementType is
 * expected to be filled, and the rest stay null. No property has a default value, so
 * kotlinx.serialization treats every key as required when decoding. Nullable keys may hold null
 * but must still appear, unless the format is set to treat absent nulls as null. A new property
 * added without a default makes payloads written before it fail to decode. mindmapNodes is
 * non-null, so every element, mindmap or not, must carry a list there. Serial names are the
 * property names, so renaming one breaks stored snapshots.
 */
// Serializable snapshot of a single whiteboard element; fields that don't apply to an element's type stay null.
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

// ---- WhiteboardElementSnapshotSerializable.3.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// // Timer element
// // Panel element
// // Tracker element
// // Chart element
// // Statistics element
// // Node element
// // Entity Card element
// // Card element
// // Checklist element
// // YouTube Video element
// // Web Page element
// // Shape element
// // Free Text element
// // Sticker element
// // Line and pen elements
// // Connector element
// val connectorStroke: StrokeConfigSerializable? = null,
// // Frame element
// // Image element
// // Link element
// // Mind Map element

// ---- WhiteboardElementSnapshotSerializable.7.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// // Shared geometry fields
// val x: Double?,
// val y: Double?,
// val width: Double?,
// val height: Double?,
// val autoHeight: Boolean?,
// val rotation: Double,
// val zIndex: Int,
// val groupId: String?,
// // Organizer filter fields
// val contentType: Int?,
// val filter: OrganizerFilterSerializable?,
// val since: DateTimeDateSerializable?,
// val priority: List<Int>?,
// val types: List<Int>?,
// val moods: List<Int>?,
// val feels: List<String>?,
// val dateAscending: Boolean?,
// val preferences: TimerPreferencesSerializable?,
// // Embedding
// val embeddingParent: EmbeddingParentSerializable?,
// // Panel
// val panelId: String?,
// val panelConfigs: PanelConfigsSerializable?,
// // Statistics chart
// val trackerId: String?,
// val chartId: String?,
// val range: StatisticsRangeSerializable?,
// // Node fields
// val nodeColor: ColorSerializable?,
// val nodeBorderRadius: Double?,
// // Entity Reference Card
// val entityRefId: String?,
// val entityRefModelType: String?,
// // Card
// val cardTitle: String?,
// val cardContent: RichContentSerializable?,
// // Checklist
// val checklistTitle: String?,
// val checklistItems: List<ChecklistEntrySerializable>?,
// // Video + Link
// val url: String?,
// // Video
// val videoId: String?,
// val youtubeTitle: String?,
// val thumbnailUrl: String?,
// // Link
// val webPageTitle: String?,
// // Shape
// val shapeType: Int?,
// val fillType: Int?,
// val fillColor: ColorSerializable?,
// val fillEndColor: ColorSerializable?,
// val fillGradientType: Int?,
// val fillAngle: Double?,
// val fillMediaId: String?,
// val stroke: StrokeConfigSerializable?,
// val text: String?,
// val shapeBorderRadius: Double?,
// // Free Text
// val freeTextContent: RichContentSerializable?,
// val textFontFamily: Int?,
// val textFontSize: Double?,
// val textColor: WhiteboardColorSerializable?,
// val textAlign: Int?,
// val textBackgroundColor: WhiteboardColorSerializable?,
// val textBackgroundPadding: Double?,
// val textBackgroundBorderRadius: Double?,
// // Sticker
// val stickerId: String?,
// // Drawing
// val points: List<List<CanvasPointSerializable>>?,
// val startArrow: Boolean?,
// val endArrow: Boolean?,
// val lineStroke: StrokeConfigSerializable?,
// // Pen
// val penType: Int?,
// val penColor: WhiteboardColorSerializable?,
// val penSize: Double?,
// val penOpacity: Double?,
// val nibAngle: Double?,
// // Connector
// val fromId: String?,
// val toId: String?,
// val fromAnchor: Int?,
// val toAnchor: Int?,
// val fromX: Double?,
// val fromY: Double?,
// val toX: Double?,
// val toY: Double?,
// val fromNodeId: String?,
// val toNodeId: String?,
// val style: Int?,
// val fromArrow: Boolean?,
// val toArrow: Boolean?,
// val label: String?,
// val connectorStroke: StrokeConfigSerializable?,
// val fromControlOffsetX: Double?,
// val fromControlOffsetY: Double?,
// val toControlOffsetX: Double?,
// val toControlOffsetY: Double?,
// // Frame
// val frameLabel: String?,
// val frameColor: ColorSerializable?,
// val frameBorderRadius: Double?,
// // Image
// val mediaId: String?,
// val aspectRatio: Double?,
// val imageFit: Int?,
// val svgTintColor: WhiteboardColorSerializable?,
// val imageBorderRadius: Double?,
// // Link target
// val targetId: String?,
// val targetType: Int?,
// val targetX: Double?,
// val targetY: Double?,
// val targetZoom: Double?,
// val linkSize: Int?,
// // Mindmap
// val mindmapLayoutMode: Int?,
// val mindmapNodes: List<MindmapNodeSnapshotSerializable>,

// ---- WhiteboardElementSnapshotSerializable.8.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// val rotation: Double,
// val zIndex: Int,
// val connectorStroke: StrokeConfigSerializable? = null,
// val mindmapNodes: List<MindmapNodeSnapshotSerializable>

// ---- WhiteboardElementSnapshotSerializable.10.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// class WhiteboardElementSnapshotSerializable
