package serializable

import kotlinx.serialization.Serializable

/**
 * One flat record carries the fields of every element kind, and elementType is the only property
 * without a default, so it is the only one the decoded input must contain. Every other property
 * has a default, so a payload written for one kind can leave out all the other groups and they
 * decode to null. A new property needs a default too, or decoding any input written without it
 * fails with a missing-field error. rotation, zIndex and locked default to 0.0, 0 and false rather
 * than null, so a missing value reads the same as an explicit zero or false. The serial names come
 * from the property names, so renaming a property stops data stored under the old name from being
 * read into it.
 */
@Serializable
data class WhiteboardElementDataSerializable(
        // ── Common ──
        val elementType: Int,
        val contentType: Int? = null,
        val x: Double? = null,
        val y: Double? = null,
        val width: Double? = null,
        val height: Double? = null,
        val autoHeight: Boolean? = null,
        val rotation: Double = 0.0,
        val zIndex: Int = 0,
        val locked: Boolean = false,
        val groupId: String? = null,
        // ── Connection ──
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
        // ── Shape ──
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
        // ── Text ──
        val freeTextContent: RichContentSerializable? = null,
        val textFontFamily: Int? = null,
        val textFontSize: Double? = null,
        val textColor: WhiteboardColorSerializable? = null,
        val textAlign: Int? = null,
        val textBackgroundColor: WhiteboardColorSerializable? = null,
        val textBackgroundPadding: Double? = null,
        val textBackgroundBorderRadius: Double? = null,
        // ── Sticker ──
        val stickerId: String? = null,
        // ── Drawing ──
        val points: List<List<CanvasPointSerializable>>? = null,
        val segments: List<LineSegmentSerializable>? = null,
        val startArrow: Boolean? = null,
        val endArrow: Boolean? = null,
        val lineStroke: StrokeConfigSerializable? = null,
        val penType: Int? = null,
        val penColor: WhiteboardColorSerializable? = null,
        val penSize: Double? = null,
        val penOpacity: Double? = null,
        val nibAngle: Double? = null,
        val isMerged: Boolean? = null,
        // ── Connector ──
        val style: Int? = null,
        val fromArrow: Boolean? = null,
        val toArrow: Boolean? = null,
        val label: String? = null,
        val connectorStroke: StrokeConfigSerializable? = null,
        val fromControlOffsetX: Double? = null,
        val fromControlOffsetY: Double? = null,
        val toControlOffsetX: Double? = null,
        val toControlOffsetY: Double? = null,
        // ── Frame ──
        val frameLabel: String? = null,
        val frameColor: ColorSerializable? = null,
        val frameBorderRadius: Double? = null,
        // ── Node ──
        val nodeColor: ColorSerializable? = null,
        val nodeBorderRadius: Double? = null,
        // ── Image ──
        val mediaId: String? = null,
        val aspectRatio: Double? = null,
        val imageFit: Int? = null,
        val svgTintColor: WhiteboardColorSerializable? = null,
        val imageBorderRadius: Double? = null,
        // ── Widget variants ──
        val entityId: String? = null,
        val entityModelType: String? = null,
        val filter: OrganizerFilterSerializable? = null,
        val since: DateTimeDateSerializable? = null,
        val priority: List<Int>? = null,
        val types: List<Int>? = null,
        val moods: List<Int>? = null,
        val feels: List<String>? = null,
        val dateAscending: Boolean? = null,
        val preferences: TimerPreferencesSerializable? = null,
        val embeddingParent: EmbeddingParentSerializable? = null,
        // --- NOTEBOOK ---
        val panelId: String? = null,
        val panelConfigs: PanelConfigsSerializable? = null,
        // --- TRACKER ---
        val trackerId: String? = null,
        val chartId: String? = null,
        val range: StatisticsRangeSerializable? = null,
        // ── Card ──
        val cardTitle: String? = null,
        val cardContent: RichContentSerializable? = null,
        // ── Checklist ──
        val checklistTitle: String? = null,
        val checklistItems: List<ChecklistEntrySerializable>? = null,
        // ── Link variants ──
        val url: String? = null,
        val videoId: String? = null,
        val youtubeTitle: String? = null,
        val thumbnailUrl: String? = null,
        val webPageTitle: String? = null,
        val targetId: String? = null,
        val targetType: Int? = null,
        // ── Node camera target ──
        val targetX: Double? = null,
        val targetY: Double? = null,
        val targetZoom: Double? = null,
        // ── Link node display ──
        val linkFillColor: ColorSerializable? = null,
        val linkSize: Int? = null,
        val mindmapLayoutMode: Int? = null,
        val backlogGroupType: BacklogGroupTypeSerializable? = null,
        val goalStateFilter: GoalStateFilterOptionSerializable? = null,
        val fileManagerView: FileManagerViewSerializable? = null,
        // ── Map ──
        val mapPlaceId: String? = null,
)
