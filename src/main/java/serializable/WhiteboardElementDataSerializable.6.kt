package serializable

import kotlinx.serialization.Serializable

/**
 * One flat record for every kind of whiteboard element: elementType, rotation, zIndex and locked
 * are the only non-nullable fields, and each other group of fields is null unless it applies to
 * the element's type. No property has a default value, so kotlinx.serialization treats every one
 * as required when decoding, nullable ones included, unless the format is configured to read
 * missing nullable fields as null. A new field added without a default can therefore make
 * previously stored data fail to decode. Property names are used as the serial names, so renaming
 * one changes the encoded form.
 */
@Serializable
data class WhiteboardElementDataSerializable(
    val elementType: Int,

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

    val freeTextContent: RichContentSerializable?,
    val textFontFamily: Int?,
    val textFontSize: Double?,
    val textColor: WhiteboardColorSerializable?,
    val textAlign: Int?,
    val textBackgroundColor: WhiteboardColorSerializable?,
    val textBackgroundPadding: Double?,
    val textBackgroundBorderRadius: Double?,

    val stickerId: String?,

    val points: List<List<CanvasPointSerializable>>?,
    val segments: List<LineSegmentSerializable>?,
    val startArrow: Boolean?,
    val endArrow: Boolean?,
    val lineStroke: StrokeConfigSerializable?,

    val penType: Int?,
    val penColor: WhiteboardColorSerializable?,
    val penSize: Double?,
    val penOpacity: Double?,
    val nibAngle: Double?,
    val isMerged: Boolean?,

    val style: Int?,
    val fromArrow: Boolean?,
    val toArrow: Boolean?,
    val label: String?,
    val connectorStroke: StrokeConfigSerializable?,
    val fromControlOffsetX: Double?,
    val fromControlOffsetY: Double?,
    val toControlOffsetX: Double?,
    val toControlOffsetY: Double?,

    val frameLabel: String?,
    val frameColor: ColorSerializable?,
    val frameBorderRadius: Double?,

    val nodeColor: ColorSerializable?,
    val nodeBorderRadius: Double?,

    val mediaId: String?,
    val aspectRatio: Double?,
    val imageFit: Int?,
    val svgTintColor: WhiteboardColorSerializable?,
    val imageBorderRadius: Double?,

    val entityId: String?,
    val entityModelType: String?,

    val filter: OrganizerFilterSerializable?,
    val since: DateTimeDateSerializable?,
    val priority: List<Int>?,
    val types: List<Int>?,
    val moods: List<Int>?,
    val feels: List<String>?,
    val dateAscending: Boolean?,

    val preferences: TimerPreferencesSerializable?,

    val embeddingParent: EmbeddingParentSerializable?,
    val panelId: String?,
    val panelConfigs: PanelConfigsSerializable?,

    val trackerId: String?,
    val chartId: String?,

    val range: StatisticsRangeSerializable?,

    val cardTitle: String?,
    val cardContent: RichContentSerializable?,

    val checklistTitle: String?,
    val checklistItems: List<ChecklistEntrySerializable>?,

    val url: String?,
    val videoId: String?,
    val youtubeTitle: String?,
    val thumbnailUrl: String?,

    val webPageTitle: String?,

    val targetId: String?,
    val targetType: Int?,
    val targetX: Double?,
    val targetY: Double?,
    val targetZoom: Double?,
    val linkFillColor: ColorSerializable?,
    val linkSize: Int?,

    val mindmapLayoutMode: Int?,

    val backlogGroupType: BacklogGroupTypeSerializable?,
    val goalStateFilter: GoalStateFilterOptionSerializable?,

    val fileManagerView: FileManagerViewSerializable?,

    val mapPlaceId: String?
)
