package serializable

import entity.support.StatisticsRange
import entity.support.embedding.EmbeddingType
import entity.support.snapshot.WhiteboardElementSnapshot
import entity.support.whiteboard.LinkSize
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.MindmapLayoutMode
import entity.support.whiteboard.ShapeFill

import kotlinx.serialization.Serializable

/**
 * Serializable form of a WhiteboardElementSnapshot. The elementType decides which
 * snapshot subtype the stored fields are turned into.
 */
@Serializable
class WhiteboardElementSnapshotSerializable(
    private val elementType: Int,
    private val id: String,
    private val order: Double,
    private val x: Double?,
    private val y: Double?,
    private val width: Double?,
    private val height: Double?,
    private val autoHeight: Boolean?,
    private val rotation: Double,
    private val zIndex: Int,
    private val groupId: String?,

    // Node
    private val contentType: Int?,
    private val filter: OrganizerFilterSerializable?,
    private val since: DateTimeDateSerializable?,
    private val priority: List<Int>?,
    private val types: List<Int>?,
    private val moods: List<Int>?,
    private val feels: List<String>?,
    private val dateAscending: Boolean?,
    private val preferences: TimerPreferencesSerializable?,
    private val embeddingParent: EmbeddingParentSerializable?,
    private val panelId: String?,
    private val panelConfigs: PanelConfigsSerializable?,
    private val trackerId: String?,
    private val chartId: String?,
    private val range: StatisticsRangeSerializable?,
    private val nodeColor: ColorSerializable?,
    private val nodeBorderRadius: Double?,
    private val entityRefId: String?,
    private val entityRefModelType: String?,
    private val cardTitle: String?,
    private val cardContent: RichContentSerializable?,
    private val checklistTitle: String?,
    private val checklistItems: List<ChecklistEntrySerializable>?,
    private val url: String?,
    private val videoId: String?,
    private val youtubeTitle: String?,
    private val thumbnailUrl: String?,
    private val webPageTitle: String?,

    // Shape
    private val shapeType: Int?,
    private val fillType: Int?,
    private val fillColor: ColorSerializable?,
    private val fillEndColor: ColorSerializable?,
    private val fillGradientType: Int?,
    private val fillAngle: Double?,
    private val fillMediaId: String?,
    private val stroke: StrokeConfigSerializable?,
    private val text: String?,
    private val shapeBorderRadius: Double?,

    // FreeText
    private val freeTextContent: RichContentSerializable?,
    private val textFontFamily: Int?,
    private val textFontSize: Double?,
    private val textColor: WhiteboardColorSerializable?,
    private val textAlign: Int?,
    private val textBackgroundColor: WhiteboardColorSerializable?,
    private val textBackgroundPadding: Double?,
    private val textBackgroundBorderRadius: Double?,

    // StickerRef
    private val stickerId: String?,

    // Line
    private val points: List<List<CanvasPointSerializable>>?,
    private val startArrow: Boolean?,
    private val endArrow: Boolean?,
    private val lineStroke: StrokeConfigSerializable?,
    private val penType: Int?,
    private val penColor: WhiteboardColorSerializable?,
    private val penSize: Double?,
    private val penOpacity: Double?,
    private val nibAngle: Double?,

    // Connector
    private val fromId: String?,
    private val toId: String?,
    private val fromAnchor: Int?,
    private val toAnchor: Int?,
    private val fromX: Double?,
    private val fromY: Double?,
    private val toX: Double?,
    private val toY: Double?,
    private val fromNodeId: String?,
    private val toNodeId: String?,
    private val style: Int?,
    private val fromArrow: Boolean?,
    private val toArrow: Boolean?,
    private val label: String?,
    private val connectorStroke: StrokeConfigSerializable?,
    private val fromControlOffsetX: Double?,
    private val fromControlOffsetY: Double?,
    private val toControlOffsetX: Double?,
    private val toControlOffsetY: Double?,

    // Frame
    private val frameLabel: String?,
    private val frameColor: ColorSerializable?,
    private val frameBorderRadius: Double?,

    // Image
    private val mediaId: String?,
    private val aspectRatio: Double?,
    private val imageFit: Int?,
    private val svgTintColor: WhiteboardColorSerializable?,
    private val imageBorderRadius: Double?,

    // Link
    // An unknown or missing targetType makes the conversion throw.
    private val targetId: String?,
    private val targetType: Int?,
    private val targetX: Double?,
    private val targetY: Double?,
    private val targetZoom: Double?,
    private val linkSize: Int?,

    // Mindmap
    private val mindmapLayoutMode: Int?,
    private val mindmapNodes: List<MindmapNodeSnapshotSerializable>
) {
    // Builds the snapshot subtype picked by elementType. Fields meant for other subtypes are
    // ignored, so a stored element of one type never carries another type's settings into the
    // result. An elementType with no branch throws IllegalArgumentException, and a required field
    // stored as null throws NullPointerException through the non-null assertions below.
    fun toWhiteboardElementSnapshot(): WhiteboardElementSnapshot {
        return when (elementType) {
            // A missing autoHeight is read as false. The range is kept only when it converts to
            // StatisticsRange.Bounded. Any other kind of range becomes null instead of failing, so
            // it is lost on the next save.
            EmbeddingType.WhiteboardElement.Node::class.intValue -> WhiteboardElementSnapshot.Node(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                autoHeight = autoHeight ?: false,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                nodeColor = nodeColor?.toColor(),
                nodeBorderRadius = nodeBorderRadius,
                contentType = contentType,
                filter = filter?.toOrganizerFilter(),
                since = since?.toDateTimeDate(),
                priority = priority,
                types = types,
                moods = moods,
                feels = feels,
                dateAscending = dateAscending,
                preferences = preferences?.toTimerPreferences(),
                embeddingParent = embeddingParent?.toEmbeddingParent(),
                panelId = panelId,
                panelConfigs = panelConfigs?.toPanelConfigs(),
                trackerId = trackerId,
                chartId = chartId,
                range = range?.toStatisticsRange() as? StatisticsRange.Bounded,
                entityRefId = entityRefId,
                entityRefModelType = entityRefModelType,
                cardTitle = cardTitle,
                cardContent = cardContent?.toRichContent(),
                checklistTitle = checklistTitle,
                checklistItems = checklistItems?.map { it.toChecklistEntry() },
                url = url,
                videoId = videoId,
                youtubeTitle = youtubeTitle,
                thumbnailUrl = thumbnailUrl,
                webPageTitle = webPageTitle
            )
            // shapeType is required and throws when null. The fill is rebuilt from six flat fields
            // by ShapeFill.fromData. The text font and color fields are shared with FreeText, so
            // changing their names or meaning affects both types.
            EmbeddingType.WhiteboardElement.Shape::class.intValue -> WhiteboardElementSnapshot.Shape(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                shapeType = shapeType!!,
                fill = ShapeFill.fromData(fillType, fillColor?.toColor(), fillEndColor?.toColor(), fillGradientType, fillAngle, fillMediaId),
                stroke = stroke?.toStrokeConfig(),
                text = text,
                textFontFamily = textFontFamily,
                textFontSize = textFontSize,
                textColor = textColor?.toWhiteboardColor(),
                shapeBorderRadius = shapeBorderRadius
            )
            // The body comes from freeTextContent, not from cardContent, while the font and color
            // fields are the same ones Shape reads.
            EmbeddingType.WhiteboardElement.FreeText::class.intValue -> WhiteboardElementSnapshot.FreeText(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                content = freeTextContent?.toRichContent(),
                textFontFamily = textFontFamily,
                textFontSize = textFontSize,
                textColor = textColor?.toWhiteboardColor(),
                textAlign = textAlign,
                textBackgroundColor = textBackgroundColor?.toWhiteboardColor(),
                textBackgroundPadding = textBackgroundPadding,
                textBackgroundBorderRadius = textBackgroundBorderRadius
            )
            // stickerId is required, so a stored sticker without one fails here instead of
            // producing an empty reference.
            EmbeddingType.WhiteboardElement.StickerRef::class.intValue -> WhiteboardElementSnapshot.StickerRef(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                stickerId = stickerId!!
            )
            // Missing points become an empty list rather than null. Each inner list is converted
            // in order, so the nesting of the stored points is kept. Missing arrow flags are read
            // as false.
            EmbeddingType.WhiteboardElement.Line::class.intValue -> WhiteboardElementSnapshot.Line(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                points = points?.map { line -> line.map { it.toCanvasPoint() } } ?: emptyList(),
                startArrow = startArrow ?: false,
                endArrow = endArrow ?: false,
                stroke = lineStroke?.toStrokeConfig(),
                penType = penType,
                penColor = penColor?.toWhiteboardColor(),
                penSize = penSize,
                penOpacity = penOpacity,
                nibAngle = nibAngle
            )
            // The stroke comes from connectorStroke, not from the shape's stroke field. Every
            // connector field may be null and is passed through without defaults.
            EmbeddingType.WhiteboardElement.Connector::class.intValue -> WhiteboardElementSnapshot.Connector(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                fromId = fromId,
                toId = toId,
                fromAnchor = fromAnchor,
                toAnchor = toAnchor,
                fromX = fromX,
                fromY = fromY,
                toX = toX,
                toY = toY,
                fromNodeId = fromNodeId,
                toNodeId = toNodeId,
                style = style,
                fromArrow = fromArrow,
                toArrow = toArrow,
                label = label,
                stroke = connectorStroke?.toStrokeConfig(),
                fromControlOffsetX = fromControlOffsetX,
                fromControlOffsetY = fromControlOffsetY,
                toControlOffsetX = toControlOffsetX,
                toControlOffsetY = toControlOffsetY
            )
            // The label comes from frameLabel, not from the shared label field, so a Frame and a
            // Connector never share a caption.
            EmbeddingType.WhiteboardElement.Frame::class.intValue -> WhiteboardElementSnapshot.Frame(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                label = frameLabel,
                color = frameColor?.toColor(),
                frameBorderRadius = frameBorderRadius
            )
            // mediaId is required and throws when null. Every other image setting is optional.
            EmbeddingType.WhiteboardElement.Image::class.intValue -> WhiteboardElementSnapshot.Image(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                mediaId = mediaId!!,
                aspectRatio = aspectRatio,
                imageFit = imageFit,
                svgTintColor = svgTintColor?.toWhiteboardColor(),
                imageBorderRadius = imageBorderRadius
            )
            // A group keeps only the common placement fields, so nothing type-specific survives
            // the conversion.
            EmbeddingType.WhiteboardElement.Group::class.intValue -> WhiteboardElementSnapshot.Group(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId
            )
            // The label is the shared field also used by Connector and Link.
            EmbeddingType.WhiteboardElement.Bookmark::class.intValue -> WhiteboardElementSnapshot.Bookmark(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                label = label
            )
            // The label field here is the same one Connector and Bookmark use, and the color comes
            // from fillColor, so a Link has no field of its own for either. A missing linkSize is
            // read as 0 before being passed to LinkSize.fromIntValue.
            EmbeddingType.WhiteboardElement.Link::class.intValue -> WhiteboardElementSnapshot.Link(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                label = label,
                target = when (targetType) {
                    // Element and Frame targets need targetId, so a missing id throws here even
                    // when targetType is valid.
                    LinkTarget.Element::class.intValue -> LinkTarget.Element(targetId!!)
                    LinkTarget.Frame::class.intValue -> LinkTarget.Frame(targetId!!)
                    // A missing x or y becomes 0.0, but a missing zoom stays null and is passed on
                    // as null.
                    LinkTarget.Position::class.intValue -> LinkTarget.Position(targetX ?: 0.0, targetY ?: 0.0, targetZoom)
                    else -> throw IllegalArgumentException("Unknown LinkTarget targetType: $targetType")
                },
                // The link color is stored in fillColor
                linkColor = fillColor?.toColor(),
                linkSize = LinkSize.fromIntValue(linkSize ?: 0)
            )
            // mindmapNodes is not nullable, so the field must be present when decoding, and an
            // empty list gives a mindmap with no nodes. A missing layout mode falls back to
            // RightOnly.
            EmbeddingType.WhiteboardElement.Mindmap::class.intValue -> WhiteboardElementSnapshot.Mindmap(
                id = id,
                order = order,
                x = x,
                y = y,
                width = width,
                height = height,
                rotation = rotation,
                zIndex = zIndex,
                groupId = groupId,
                layoutMode = mindmapLayoutMode?.let { MindmapLayoutMode.fromIntValue(it) } ?: MindmapLayoutMode.RightOnly,
                nodes = mindmapNodes.map { it.toMindmapNodeSnapshot() }
            )
            else -> throw IllegalArgumentException("WhiteboardElementSnapshotSerializable toWhiteboardElementSnapshot with elementType $elementType")
        }
    }

}
