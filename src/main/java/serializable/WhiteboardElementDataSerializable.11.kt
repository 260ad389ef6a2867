package serializable

import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.WhiteboardElementData

import kotlinx.serialization.Serializable

/**
 * One flat record carries the fields of every element kind, and fields that don't apply stay null.
 * elementType, rotation, zIndex and locked have no default, so decoding fails when they are
 * absent. contentType, x and y are nullable but also have no default, so with default Json
 * settings they must be present, even if null.
 */
@Serializable
data class WhiteboardElementDataSerializable(
    val elementType: Int,
    val contentType: Int?,
    val x: Double?,
    val y: Double?,
    val width: Double? = null,
    val height: Double? = null,
    val autoHeight: Boolean? = null,
    val rotation: Double,
    val zIndex: Int,
    val locked: Boolean,
    val groupId: String? = null,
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
    val freeTextContent: RichContentSerializable? = null,
    val textFontFamily: Int? = null,
    val textFontSize: Double? = null,
    val textColor: WhiteboardColorSerializable? = null,
    val textAlign: Int? = null,
    val textBackgroundColor: WhiteboardColorSerializable? = null,
    val textBackgroundPadding: Double? = null,
    val textBackgroundBorderRadius: Double? = null,
    val stickerId: String? = null,
    /**
     * Legacy alternate encoding of segments — a bare nested list `[[{x, y}, ...], ...]`.
     * Decoded by [resolveDecodedSegments] when [segments] is null or empty. Never written by
     * [toSerializable].
     */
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
    val style: Int? = null,
    val fromArrow: Boolean? = null,
    val toArrow: Boolean? = null,
    val label: String? = null,
    val connectorStroke: StrokeConfigSerializable? = null,
    val fromControlOffsetX: Double? = null,
    val fromControlOffsetY: Double? = null,
    val toControlOffsetX: Double? = null,
    val toControlOffsetY: Double? = null,
    val frameLabel: String? = null,
    val frameColor: ColorSerializable? = null,
    val frameBorderRadius: Double? = null,
    val nodeColor: ColorSerializable? = null,
    val nodeBorderRadius: Double? = null,
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null,
    val svgTintColor: WhiteboardColorSerializable? = null,
    val imageBorderRadius: Double? = null,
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
    val panelId: String? = null,
    val panelConfigs: PanelConfigsSerializable? = null,
    val habitTrackerId: String? = null,
    val chartId: String? = null,
    val timelineRange: StatisticsRangeSerializable? = null,
    val cardTitle: String? = null,
    val cardContent: RichContentSerializable? = null,
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntrySerializable>? = null,
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    val webPageTitle: String? = null,
    val targetId: String? = null,
    val targetType: Int? = null,
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val linkFillColor: ColorSerializable? = null,
    val linkSize: Int? = null,
    val mindmapLayoutMode: Int? = null,
    val backlogGroupType: BacklogGroupTypeSerializable? = null,
    val goalStateFilter: GoalStateFilterOptionSerializable? = null,
    val fileManagerView: FileManagerViewSerializable? = null,
    val mapPlaceId: String? = null,
)

/**
 * points is always written as null, so output carries line data only in segments. isMerged false
 * is written as null, so decoding must treat null as false. The habitTrackerId and timelineRange
 * fields take trackerId and range from the entity, so renaming either side breaks the round trip.
 */
fun WhiteboardElementData.toSerializable() = WhiteboardElementDataSerializable(
    elementType = elementType,
    contentType = this.contentType,
    x = x, y = y,
    width = width, height = height, autoHeight = autoHeight,
    rotation = rotation, zIndex = zIndex, locked = locked,
    groupId = groupId,
    fromId = fromId, toId = toId, fromAnchor = fromAnchor, toAnchor = toAnchor,
    fromX = fromX, fromY = fromY, toX = toX, toY = toY,
    fromNodeId = fromNodeId, toNodeId = toNodeId,
    shapeType = shapeType, fillType = fillType,
    fillColor = fillColor?.toSerializable(), fillEndColor = fillEndColor?.toSerializable(),
    fillGradientType = fillGradientType, fillAngle = fillAngle, fillMediaId = fillMediaId,
    stroke = stroke?.toSerializable(),
    text = text, shapeBorderRadius = shapeBorderRadius,
    freeTextContent = freeTextContent?.toSerializable(),
    textFontFamily = textFontFamily, textFontSize = textFontSize,
    textColor = textColor?.toSerializable(), textAlign = textAlign,
    textBackgroundColor = textBackgroundColor?.toSerializable(),
    textBackgroundPadding = textBackgroundPadding, textBackgroundBorderRadius = textBackgroundBorderRadius,
    stickerId = stickerId,
    points = null,
    segments = segments?.map { it.toSerializable() },
    startArrow = startArrow, endArrow = endArrow, lineStroke = lineStroke?.toSerializable(),
    penType = penType, penColor = penColor?.toSerializable(), penSize = penSize,
    penOpacity = penOpacity, nibAngle = nibAngle, isMerged = if (isMerged) true else null,
    style = style, fromArrow = fromArrow, toArrow = toArrow, label = label,
    connectorStroke = connectorStroke?.toSerializable(),
    fromControlOffsetX = fromControlOffsetX, fromControlOffsetY = fromControlOffsetY,
    toControlOffsetX = toControlOffsetX, toControlOffsetY = toControlOffsetY,
    frameLabel = frameLabel, frameColor = frameColor?.toSerializable(),
    frameBorderRadius = frameBorderRadius,
    nodeColor = nodeColor?.toSerializable(), nodeBorderRadius = nodeBorderRadius,
    mediaId = mediaId, aspectRatio = aspectRatio, imageFit = imageFit,
    svgTintColor = svgTintColor?.toSerializable(), imageBorderRadius = imageBorderRadius,
    entityId = entityId, entityModelType = entityModelType,
    filter = filter?.toSerializable(), since = since?.toSerializable(),
    priority = priority, types = types, moods = moods, feels = feels,
    dateAscending = dateAscending,
    preferences = preferences?.toSerializable(),
    embeddingParent = embeddingParent?.toSerializable(),
    panelId = panelId, panelConfigs = panelConfigs?.toSerializable(),
    habitTrackerId = trackerId, chartId = chartId,
    timelineRange = range?.toSerializable(),
    cardTitle = cardTitle, cardContent = cardContent?.toSerializable(),
    checklistTitle = checklistTitle,
    checklistItems = checklistItems?.map { it.toSerializable() },
    url = url, videoId = videoId, youtubeTitle = youtubeTitle,
    thumbnailUrl = thumbnailUrl, webPageTitle = webPageTitle,
    targetId = targetId, targetType = targetType,
    targetX = targetX, targetY = targetY, targetZoom = targetZoom,
    linkFillColor = linkFillColor?.toSerializable(), linkSize = linkSize,
    mindmapLayoutMode = mindmapLayoutMode,
    backlogGroupType = backlogGroupType?.toSerializable(),
    goalStateFilter = goalStateFilter?.toSerializable(),
    fileManagerView = fileManagerView?.toSerializable(),
    mapPlaceId = mapPlaceId
)

/**
 * Line/draw/arrow elements decode from EITHER `segments` or a legacy `points` array — a bare
 * `[[{x, y}, …], …]` nested list. Segments take precedence; each legacy point list becomes a
 * segment with the id `seg-<index>`. Returns null when neither holds any entry.
 */
internal fun resolveDecodedSegments(
    segments: List<LineSegmentSerializable>?,
    points: List<List<CanvasPointSerializable>>?,
): List<LineSegment>? {
    // An empty segments list counts the same as null and falls through to points. This keeps data
    // readable when segments was written as [] beside a filled legacy points array.
    if (!segments.isNullOrEmpty()) {
        // Whenever segments holds at least one entry, points is ignored, even if it also holds
        // data.
        return segments.map { it.toLineSegment() }
    }
    // Legacy points have no ids of their own, so each inner list gets a positional id. For
    // example, [[p1, p2], [p3]] becomes "seg-0" with p1 and p2, then "seg-1" with p3.
    if (!points.isNullOrEmpty()) {
        // An empty inner list still produces a segment with no points, and it takes up an index,
        // so later ids keep their position.
        return points.mapIndexed { index, path ->
            LineSegment("seg-$index", path.map { it.toCanvasPoint() })
        }
    }
    // When neither field holds an entry, the result is null, never an empty list. Callers must
    // treat null as "no segments".
    return null
}
