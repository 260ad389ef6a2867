/*
 * Converts whiteboard elements to and from the flat WhiteboardElementData record.
 * toWhiteboardElementData fills the common placement fields once, then copies in the fields of the
 * concrete kind, flattening nested values (shape fills, pen settings, connector endpoints, link
 * targets, node content) into nullable columns and enums into int codes. toWhiteboardElement reads
 * the element type code and rebuilds each kind, using defaults for absent optional values and the
 * helpers connectorEndpoint and toWhiteboardContent for the nested forms. The two directions must
 * stay in step: a field that one writes and the other never reads is lost on a round trip.
 */
package entity

import entity.support.embedding.ChartConfigs
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.whiteboard.AnchorPoint
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.ConnectorStyle
import entity.support.whiteboard.LinkSize
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.MindmapLayoutMode
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.PenType
import entity.support.whiteboard.ShapeFill
import entity.support.whiteboard.WhiteboardContent
import entity.support.whiteboard.WhiteboardElementData
import entity.support.whiteboard.WhiteboardFontFamily
import entity.support.whiteboard.WhiteboardShapeType
import entity.support.whiteboard.WhiteboardTextAlign
import entity.support.whiteboard.contentIntValue
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Swatch

import serializable.getIntValue
import serializable.intValue

/**
 * The flat data form of a whiteboard element (what editing and storing work on): the element type
 * code, the shared placement values and the fields of its own kind; a node's content is written
 * into the fields of its content kind under contentType. A mindmap's title and swatch are not part
 * of the data (toWhiteboardElement takes them back).
 */
fun Embedding.WhiteboardElement.toWhiteboardElementData(): WhiteboardElementData {
    // Every kind starts from these shared values, and the branches below only add fields through
    // copy, so any column a branch does not set keeps whatever default WhiteboardElementData gives
    // it.
    val base = WhiteboardElementData(
        elementType = type.intValue,
        x = x,
        y = y,
        width = width,
        height = height,
        rotation = rotation,
        zIndex = zIndex,
        locked = locked,
        groupId = groupId
    )
    // The when has no else and must be exhaustive over the element kinds, so a new kind fails to
    // compile here until it gets a branch, and it needs a matching branch in toWhiteboardElement
    // as well.
    return when (this) {
        is Embedding.WhiteboardElement.Node -> {
            // Reads content once into a local so that every cast below works on the same value.
            val content = content
            // Each of these locals is non-null only when the content is of that kind. The ?:
            // chains below take a value from whichever kind the node holds and leave the column
            // null when no kind matches.
            val plannerView = content as? WhiteboardContent.PlannerView
            val calendarView = content as? WhiteboardContent.CalendarView
            val timelineView = content as? WhiteboardContent.TimelineView
            // panel covers only the FromEmbeddingParent kind of dashboard panel; a Custom panel is
            // cast inline below for panelConfigs.
            val panel = content as? WhiteboardContent.DashboardPanel.FromEmbeddingParent
            // The tracker chart fills its own trackerId and chartId columns, while the two mood
            // charts share the filter and range columns with the views.
            val trackerChart = content as? WhiteboardContent.Chart.Tracker
            val moodLevel = content as? WhiteboardContent.Chart.MoodLevel
            val moodDistribution = content as? WhiteboardContent.Chart.MoodDistribution
            // Card, checklist, YouTube and web page content each write their own columns, except
            // url, which YouTube and web page share.
            val card = content as? WhiteboardContent.Card
            val checklist = content as? WhiteboardContent.Checklist
            val youTube = content as? WhiteboardContent.YouTube
            val webPage = content as? WhiteboardContent.WebPage
            val allGoals = content as? WhiteboardContent.AllGoalsView
            // A column shared by several content kinds holds the value of whichever kind is
            // present; for example, a TimelineView's since lands in the same since column a
            // PlannerView uses, and toWhiteboardContent tells the kinds apart only by contentType.
            // contentType is null when the node has no content, which makes the reverse direction
            // yield no content.
            base.copy(
                autoHeight = autoHeight,
                nodeColor = nodeColor,
                nodeBorderRadius = nodeBorderRadius,
                contentType = content?.let { it::class.contentIntValue },
                filter = plannerView?.filter ?: calendarView?.filter ?: timelineView?.filter ?: moodLevel?.filter
                    ?: moodDistribution?.filter ?: (content as? WhiteboardContent.InboxView)?.filter
                    ?: (content as? WhiteboardContent.AllTasksView)?.filter ?: allGoals?.filter,
                since = plannerView?.since ?: calendarView?.since ?: timelineView?.since,
                priority = plannerView?.priority ?: calendarView?.priority ?: timelineView?.priority,
                types = plannerView?.types ?: calendarView?.types ?: timelineView?.types,
                moods = plannerView?.moods ?: calendarView?.moods ?: timelineView?.moods,
                feels = plannerView?.feels ?: calendarView?.feels ?: timelineView?.feels,
                dateAscending = plannerView?.dateAscending ?: calendarView?.dateAscending ?: timelineView?.dateAscending,
                preferences = (content as? WhiteboardContent.TimerView)?.preferences,
                embeddingParent = panel?.embeddingParent,
                panelId = panel?.panelId,
                panelConfigs = (content as? WhiteboardContent.DashboardPanel.Custom)?.panelConfigs,
                trackerId = trackerChart?.trackerId,
                chartId = trackerChart?.chartId,
                range = moodLevel?.range ?: moodDistribution?.range ?: (content as? WhiteboardContent.StatisticsView)?.range,
                backlogGroupType = (content as? WhiteboardContent.BacklogView)?.groupType,
                goalStateFilter = allGoals?.stateFilter,
                fileManagerView = (content as? WhiteboardContent.FileManagerView)?.view,
                mapPlaceId = (content as? WhiteboardContent.MapView)?.placeId,
                entityId = (content as? WhiteboardContent.EntityRef)?.entity?.id,
                entityModelType = (content as? WhiteboardContent.EntityRef)?.entity?.modelType,
                cardTitle = card?.title,
                cardContent = card?.content,
                checklistTitle = checklist?.title,
                checklistItems = checklist?.items,
                url = youTube?.url ?: webPage?.url,
                videoId = youTube?.videoId,
                youtubeTitle = youTube?.title,
                thumbnailUrl = youTube?.thumbnailUrl,
                webPageTitle = webPage?.title
            )
        }
        is Embedding.WhiteboardElement.Shape -> {
            // Reads fill once so that the when and each safe cast below see the same value, and so
            // the null branch can be matched.
            val fill = fill
            // fillColor holds either a solid fill's color or a gradient's start color;
            // toWhiteboardElement passes fillType alongside to ShapeFill.fromData, which is how
            // the one column is read back for either kind.
            base.copy(
                shapeType = shapeType.intValue,
                fillType = when (fill) {
                    is ShapeFill.Solid -> ShapeFill.TYPE_SOLID
                    is ShapeFill.Gradient -> ShapeFill.TYPE_GRADIENT
                    is ShapeFill.Image -> ShapeFill.TYPE_IMAGE
                    // A shape without a fill stores no fill type, and every other fill column is
                    // then null as well.
                    null -> null
                },
                fillColor = (fill as? ShapeFill.Solid)?.color ?: (fill as? ShapeFill.Gradient)?.startColor,
                fillEndColor = (fill as? ShapeFill.Gradient)?.endColor,
                fillGradientType = (fill as? ShapeFill.Gradient)?.gradientType?.intValue,
                fillAngle = (fill as? ShapeFill.Gradient)?.angle,
                fillMediaId = (fill as? ShapeFill.Image)?.mediaId,
                stroke = stroke,
                text = text,
                textFontFamily = textFontFamily?.intValue,
                textFontSize = textFontSize,
                textColor = textColor,
                shapeBorderRadius = shapeBorderRadius
            )
        }
        is Embedding.WhiteboardElement.FreeText -> base.copy(
            freeTextContent = freeTextContent,
            textFontFamily = textFontFamily?.intValue,
            textFontSize = textFontSize,
            textColor = textColor,
            textAlign = textAlign?.intValue,
            textBackgroundColor = textBackgroundColor,
            textBackgroundPadding = textBackgroundPadding,
            textBackgroundBorderRadius = textBackgroundBorderRadius
        )
        is Embedding.WhiteboardElement.StickerRef -> base.copy(stickerId = stickerId)
        is Embedding.WhiteboardElement.Line -> base.copy(
            segments = segments,
            startArrow = startArrow,
            endArrow = endArrow,
            lineStroke = lineStroke,
            penType = penConfig?.penType?.intValue,
            penColor = penConfig?.color,
            penSize = penConfig?.size,
            penOpacity = penConfig?.opacity,
            nibAngle = penConfig?.nibAngle,
            isMerged = isMerged
        )
        is Embedding.WhiteboardElement.Connector -> {
            // An Element endpoint fills the id, anchor and node columns and leaves the point
            // columns null, while a Point endpoint does the reverse. connectorEndpoint reads them
            // back by checking only the id column.
            val from = from
            val to = to
            base.copy(
                fromId = (from as? ConnectorEndpoint.Element)?.elementId,
                toId = (to as? ConnectorEndpoint.Element)?.elementId,
                fromAnchor = (from as? ConnectorEndpoint.Element)?.anchor?.intValue,
                toAnchor = (to as? ConnectorEndpoint.Element)?.anchor?.intValue,
                fromX = (from as? ConnectorEndpoint.Point)?.x,
                fromY = (from as? ConnectorEndpoint.Point)?.y,
                toX = (to as? ConnectorEndpoint.Point)?.x,
                toY = (to as? ConnectorEndpoint.Point)?.y,
                fromNodeId = (from as? ConnectorEndpoint.Element)?.nodeId,
                toNodeId = (to as? ConnectorEndpoint.Element)?.nodeId,
                style = style.intValue,
                fromArrow = fromArrow,
                toArrow = toArrow,
                label = label,
                connectorStroke = connectorStroke,
                fromControlOffsetX = fromControlOffsetX,
                fromControlOffsetY = fromControlOffsetY,
                toControlOffsetX = toControlOffsetX,
                toControlOffsetY = toControlOffsetY
            )
        }
        is Embedding.WhiteboardElement.Frame -> base.copy(
            frameLabel = frameLabel,
            frameColor = frameColor,
            frameBorderRadius = frameBorderRadius
        )
        is Embedding.WhiteboardElement.Image -> base.copy(
            mediaId = mediaId,
            aspectRatio = aspectRatio,
            imageFit = imageFit,
            svgTintColor = svgTintColor,
            imageBorderRadius = imageBorderRadius
        )
        is Embedding.WhiteboardElement.Group -> base
        is Embedding.WhiteboardElement.Bookmark -> base.copy(label = label)
        is Embedding.WhiteboardElement.Link -> {
            // target is read once so that the when below can be exhaustive over the three
            // LinkTarget kinds.
            val target = target
            // targetType stores the code from getIntValue, which toWhiteboardElement compares with
            // each LinkTarget class's getIntValue. Element and Frame share the targetId column,
            // and Position uses the x, y and zoom columns.
            base.copy(
                label = label,
                targetType = target.getIntValue(),
                targetId = when (target) {
                    is LinkTarget.Element -> target.id
                    is LinkTarget.Frame -> target.id
                    is LinkTarget.Position -> null
                },
                targetX = (target as? LinkTarget.Position)?.x,
                targetY = (target as? LinkTarget.Position)?.y,
                targetZoom = (target as? LinkTarget.Position)?.zoom,
                linkFillColor = fillColor,
                linkSize = linkSize.intValue
            )
        }
        is Embedding.WhiteboardElement.Mindmap -> base.copy(mindmapLayoutMode = layoutMode.intValue)
    }
}

/**
 * The element its data describes, the inverse of toWhiteboardElementData. Missing placement values
 * read as 0; a field the kind requires (a shape's type, an image's media, a sticker, a node content's
 * key) must be present or this throws. An element type code that is no whiteboard element throws
 * IllegalArgumentException.
 */
fun WhiteboardElementData.toWhiteboardElement(
    id: String,
    metaData: EntityMetaData,
    parent: EmbeddingParent.Entity,
    order: Double,
    title: String,
    swatch: Swatch?
): Embedding.WhiteboardElement {
    // Missing position and size values read as 0.0, so a record without them places the element at
    // the origin with zero size; rotation, zIndex, groupId and locked pass through exactly as
    // stored.
    val x = x ?: 0.0
    val y = y ?: 0.0
    val width = width ?: 0.0
    val height = height ?: 0.0
    // The stored code is turned back into an EmbeddingType. Only the twelve whiteboard element
    // types have a branch, so any other embedding type falls to the else and throws.
    return when (val elementType = EmbeddingType.fromIntValue(elementType)) {
        // The node's content comes from toWhiteboardContent, which throws when contentType is an
        // unknown code or a field required by that kind is missing.
        EmbeddingType.WhiteboardElement.Node -> Embedding.WhiteboardElement.Node(
            id, metaData, parent, order, x, y, width, height, autoHeight, rotation, zIndex, groupId, locked,
            nodeColor = nodeColor,
            nodeBorderRadius = nodeBorderRadius,
            content = toWhiteboardContent()
        )
        // shapeType!! throws NullPointerException when the record has no shape type; the fill is
        // rebuilt from the flattened fill columns.
        EmbeddingType.WhiteboardElement.Shape -> Embedding.WhiteboardElement.Shape(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            shapeType = WhiteboardShapeType.fromIntValue(shapeType!!),
            fill = ShapeFill.fromData(fillType, fillColor, fillEndColor, fillGradientType, fillAngle, fillMediaId),
            stroke = stroke,
            text = text,
            textFontFamily = textFontFamily?.let { WhiteboardFontFamily.fromIntValue(it) },
            textFontSize = textFontSize,
            textColor = textColor,
            shapeBorderRadius = shapeBorderRadius
        )
        // The font and alignment codes are converted only when present, so a free text without
        // them keeps null rather than a default enum value.
        EmbeddingType.WhiteboardElement.FreeText -> Embedding.WhiteboardElement.FreeText(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            freeTextContent = freeTextContent,
            textFontFamily = textFontFamily?.let { WhiteboardFontFamily.fromIntValue(it) },
            textFontSize = textFontSize,
            textColor = textColor,
            textAlign = textAlign?.let { WhiteboardTextAlign.fromIntValue(it) },
            textBackgroundColor = textBackgroundColor,
            textBackgroundPadding = textBackgroundPadding,
            textBackgroundBorderRadius = textBackgroundBorderRadius
        )
        // A sticker reference without a stickerId throws at the !!.
        EmbeddingType.WhiteboardElement.StickerRef -> Embedding.WhiteboardElement.StickerRef(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            stickerId = stickerId!!
        )
        // A line with no stored segments or arrow flags gets an empty segment list and no arrows.
        EmbeddingType.WhiteboardElement.Line -> Embedding.WhiteboardElement.Line(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            segments = segments ?: emptyList(),
            startArrow = startArrow ?: false,
            endArrow = endArrow ?: false,
            lineStroke = lineStroke,
            // A pen needs its type, color and size; without them the line has no pen settings.
            penConfig = if (penType != null && penColor != null && penSize != null) {
                // Opacity defaults to 1.0 when none is stored, and nibAngle passes through even
                // when it is null.
                PenConfig(PenType.fromIntValue(penType), penColor, penSize, penOpacity ?: 1.0, nibAngle)
            } else null,
            isMerged = isMerged
        )
        // Both endpoints are rebuilt through connectorEndpoint; a missing style code reads as 0,
        // and missing arrow flags read as false.
        EmbeddingType.WhiteboardElement.Connector -> Embedding.WhiteboardElement.Connector(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            from = connectorEndpoint(fromId, fromAnchor, fromNodeId, fromX, fromY),
            to = connectorEndpoint(toId, toAnchor, toNodeId, toX, toY),
            style = ConnectorStyle.fromIntValue(style ?: 0),
            fromArrow = fromArrow ?: false,
            toArrow = toArrow ?: false,
            label = label,
            connectorStroke = connectorStroke,
            fromControlOffsetX = fromControlOffsetX,
            fromControlOffsetY = fromControlOffsetY,
            toControlOffsetX = toControlOffsetX,
            toControlOffsetY = toControlOffsetY
        )
        // Every frame field is optional and passes through unchanged.
        EmbeddingType.WhiteboardElement.Frame -> Embedding.WhiteboardElement.Frame(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            frameLabel = frameLabel,
            frameColor = frameColor,
            frameBorderRadius = frameBorderRadius
        )
        // An image without a mediaId throws at the !!; the other image fields may be null.
        EmbeddingType.WhiteboardElement.Image -> Embedding.WhiteboardElement.Image(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            mediaId = mediaId!!,
            aspectRatio = aspectRatio,
            imageFit = imageFit,
            svgTintColor = svgTintColor,
            imageBorderRadius = imageBorderRadius
        )
        // A group stores nothing beyond the shared placement values, which matches the bare base
        // written for it.
        EmbeddingType.WhiteboardElement.Group -> Embedding.WhiteboardElement.Group(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked
        )
        // A bookmark keeps only its label, read from the same label column that links and
        // connectors use.
        EmbeddingType.WhiteboardElement.Bookmark -> Embedding.WhiteboardElement.Bookmark(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            label = label
        )
        // A missing linkSize reads as code 0.
        EmbeddingType.WhiteboardElement.Link -> Embedding.WhiteboardElement.Link(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            label = label,
            target = when (targetType) {
                // Element and Frame targets both need targetId, and the !! throws without it.
                LinkTarget.Element::class.getIntValue() -> LinkTarget.Element(targetId!!)
                LinkTarget.Frame::class.getIntValue() -> LinkTarget.Frame(targetId!!)
                // A Position target with no stored coordinates lands at 0.0, 0.0, and zoom may
                // stay null. Any targetType that matches none of the three codes, null included,
                // reaches the else and throws.
                LinkTarget.Position::class.getIntValue() -> LinkTarget.Position(targetX ?: 0.0, targetY ?: 0.0, targetZoom)
                else -> throw IllegalArgumentException("Unknown LinkTarget targetType: $targetType")
            },
            fillColor = linkFillColor,
            linkSize = LinkSize.fromIntValue(linkSize ?: 0)
        )
        // A missing layout code falls back to MindmapLayoutMode.RightOnly. This is the only branch
        // that uses the title and swatch parameters.
        EmbeddingType.WhiteboardElement.Mindmap -> Embedding.WhiteboardElement.Mindmap(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
            title = title,
            swatch = swatch,
            layoutMode = mindmapLayoutMode?.let { MindmapLayoutMode.fromIntValue(it) } ?: MindmapLayoutMode.RightOnly
        )
        else -> throw IllegalArgumentException("toWhiteboardElement: not a whiteboard element type: $elementType")
    }
}

// An endpoint on an element when it names one (anchor 0 when none is stored), else a free point.
private fun connectorEndpoint(elementId: String?, anchor: Int?, nodeId: String?, x: Double?, y: Double?): ConnectorEndpoint =
    if (elementId != null) ConnectorEndpoint.Element(elementId, AnchorPoint.fromIntValue(anchor ?: 0), nodeId)
    else ConnectorEndpoint.Point(x ?: 0.0, y ?: 0.0)

/**
 * A node's content from the fields of its contentType (the codes of contentIntValue); none when
 * no content type is stored.
 */
private fun WhiteboardElementData.toWhiteboardContent(): WhiteboardContent? = when (contentType) {
    // A node with no stored content type has no content.
    null -> null
    // An entity reference needs both the model type and the id, and a missing one throws at the
    // !!.
    0 -> WhiteboardContent.EntityRef(Item(entityModelType!!, entityId!!))
    // Codes 1, 2 and 3 read the same seven view columns and differ only in building a Day, Week or
    // Month planner view, so the code alone records which of the three was stored.
    1 -> WhiteboardContent.PlannerView.Day(filter, since, priority, types, moods, feels, dateAscending)
    2 -> WhiteboardContent.PlannerView.Week(filter, since, priority, types, moods, feels, dateAscending)
    3 -> WhiteboardContent.PlannerView.Month(filter, since, priority, types, moods, feels, dateAscending)
    // Calendar and timeline views read the same columns as the planner views, matching the shared
    // ?: chains in toWhiteboardElementData.
    4 -> WhiteboardContent.CalendarView(filter, since, priority, types, moods, feels, dateAscending)
    5 -> WhiteboardContent.TimelineView(filter, since, priority, types, moods, feels, dateAscending)
    6 -> WhiteboardContent.TimerView(preferences)
    // A panel from an embedding parent needs embeddingParent, while panelId may be null.
    7 -> WhiteboardContent.DashboardPanel.FromEmbeddingParent(embeddingParent!!, panelId)
    // A custom panel throws without panelConfigs.
    8 -> WhiteboardContent.DashboardPanel.Custom(panelConfigs!!)
    // A tracker chart needs trackerId, while chartId is optional.
    9 -> WhiteboardContent.Chart.Tracker(ChartConfigs.Tracker(trackerId!!, chartId))
    // Both mood charts read range and filter, the same columns the views and the statistics view
    // use.
    10 -> WhiteboardContent.Chart.MoodLevel(ChartConfigs.MoodLevel(range, filter))
    11 -> WhiteboardContent.Chart.MoodDistribution(ChartConfigs.MoodDistribution(range, filter))
    // A card or checklist without a stored title gets an empty string, and a checklist without
    // items gets an empty list.
    13 -> WhiteboardContent.Card(cardTitle ?: "", cardContent)
    14 -> WhiteboardContent.Checklist(checklistTitle ?: "", checklistItems ?: emptyList())
    // A YouTube node needs both url and videoId and throws without either; its title and thumbnail
    // may be null.
    15 -> WhiteboardContent.YouTube(url!!, videoId!!, youtubeTitle, thumbnailUrl)
    // A web page needs url, and its title may be null.
    16 -> WhiteboardContent.WebPage(url!!, webPageTitle)
    // Each of the remaining views reads only nullable columns, so these branches never throw on
    // missing values.
    17 -> WhiteboardContent.StatisticsView(range)
    18 -> WhiteboardContent.AllTasksView(filter)
    19 -> WhiteboardContent.AllGoalsView(filter, goalStateFilter)
    20 -> WhiteboardContent.BacklogView(backlogGroupType)
    21 -> WhiteboardContent.MapView(mapPlaceId)
    22 -> WhiteboardContent.InboxView(filter)
    // 23 is the highest code handled; any other value, including 12, which has no branch, throws
    // IllegalArgumentException.
    23 -> WhiteboardContent.FileManagerView(fileManagerView)
    else -> throw IllegalArgumentException("Unknown WhiteboardContent type: $contentType")
}
