package entity.support.snapshot

import data.repository.QuerySpec
import entity.Embedding
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.WhiteboardContent
import entity.support.whiteboard.contentIntValue
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import serializable.intValue

/**
 * The when has no else branch, so adding a snapshot subtype without a branch here stops
 * compilation. Each value comes from the matching EmbeddingType.WhiteboardElement class.
 */
val WhiteboardElementSnapshot.elementTypeIntValue: Int
    get() = when (this) {
        is WhiteboardElementSnapshot.Node -> EmbeddingType.WhiteboardElement.Node::class.intValue
        is WhiteboardElementSnapshot.Shape -> EmbeddingType.WhiteboardElement.Shape::class.intValue
        is WhiteboardElementSnapshot.FreeText -> EmbeddingType.WhiteboardElement.FreeText::class.intValue
        is WhiteboardElementSnapshot.StickerRef -> EmbeddingType.WhiteboardElement.StickerRef::class.intValue
        is WhiteboardElementSnapshot.Line -> EmbeddingType.WhiteboardElement.Line::class.intValue
        is WhiteboardElementSnapshot.Connector -> EmbeddingType.WhiteboardElement.Connector::class.intValue
        is WhiteboardElementSnapshot.Frame -> EmbeddingType.WhiteboardElement.Frame::class.intValue
        is WhiteboardElementSnapshot.Image -> EmbeddingType.WhiteboardElement.Image::class.intValue
        is WhiteboardElementSnapshot.Group -> EmbeddingType.WhiteboardElement.Group::class.intValue
        is WhiteboardElementSnapshot.Bookmark -> EmbeddingType.WhiteboardElement.Bookmark::class.intValue
        is WhiteboardElementSnapshot.Link -> EmbeddingType.WhiteboardElement.Link::class.intValue
        is WhiteboardElementSnapshot.Mindmap -> EmbeddingType.WhiteboardElement.Mindmap::class.intValue
    }

/**
 * Connector and Group snapshots always carry null x, y, width and height. Their geometry is not
 * copied.
 */
fun Embedding.WhiteboardElement.toSnapshot(): WhiteboardElementSnapshot = when (this) {
    is Embedding.WhiteboardElement.Node -> {
        // Each cast yields null unless content is that kind, so exactly the fields below that read
        // it stay null for any other kind.
        val view = content as? WhiteboardContent.PlannerView
        val calView = content as? WhiteboardContent.CalendarView
        val tlView = content as? WhiteboardContent.TimelineView
        val tmView = content as? WhiteboardContent.TimerView
        val panel = content as? WhiteboardContent.DashboardPanel.FromEmbeddingParent
        val userPanel = content as? WhiteboardContent.DashboardPanel.Custom
        val tracker = content as? WhiteboardContent.Chart.Tracker
        val moodLevel = content as? WhiteboardContent.Chart.MoodLevel
        val moodDist = content as? WhiteboardContent.Chart.MoodDistribution
        val card = content as? WhiteboardContent.Card
        val checklist = content as? WhiteboardContent.Checklist
        val yt = content as? WhiteboardContent.YouTube
        // A WebPage url goes into youtubeUrl, so contentType is the only field that tells a
        // YouTube node from a web page node.
        val web = content as? WhiteboardContent.WebPage
        val entityRef = content as? WhiteboardContent.EntityRef
        // The Node snapshot is flat. It gets a field for every content kind, and only the fields
        // of the kind that content matched are filled; the rest stay null. The elvis chains take
        // the first cast that matched.
        WhiteboardElementSnapshot.Node(
            id = id,
            order = order,
            x = x,
            y = y,
            width = width,
            height = height,
            autoHeight = autoHeight,
            rotation = rotation,
            zIndex = zIndex,
            groupId = groupId,
            nodeColor = nodeColor,
            nodeBorderRadius = nodeBorderRadius,
            contentType = content?.let { it::class.contentIntValue },
            timeRangeFilter = view?.filter ?: calView?.filter ?: tlView?.filter
                ?: moodLevel?.filter ?: moodDist?.filter,
            since = view?.since ?: calView?.since ?: tlView?.since,
            priority = view?.priority,
            activityTypeFilterIds = view?.types,
            moodIds = view?.moods,
            feelIds = view?.feels,
            dateAscending = view?.dateAscending,
            soundPreferences = tmView?.preferences,
            panelEmbeddingParent = panel?.embeddingParent,
            panelId = panel?.panelId,
            userPanelConfigs = userPanel?.panelConfigs,
            chartTrackerId = tracker?.trackerId,
            chartId = tracker?.chartId,
            chartRange = moodLevel?.range ?: moodDist?.range,
            entityId = entityRef?.entity?.id,
            entityModelType = entityRef?.entity?.modelType,
            cardTitle = card?.title,
            cardContent = card?.content,
            checklistTitle = checklist?.title,
            checklistItems = checklist?.items,
            youtubeUrl = yt?.url ?: web?.url,
            youtubeVideoId = yt?.videoId,
            youtubeTitle = yt?.title,
            youtubeThumbnailUrl = yt?.thumbnailUrl,
            webpageTitle = web?.title
        )
    }
    is Embedding.WhiteboardElement.Shape ->
        WhiteboardElementSnapshot.Shape(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            shapeType = shapeType.intValue, fill = fill, stroke = stroke,
            text = text, textFontFamily = textFontFamily?.intValue,
            textFontSize = textFontSize, textColor = textColor,
            shapeBorderRadius = shapeBorderRadius
        )
    is Embedding.WhiteboardElement.FreeText ->
        WhiteboardElementSnapshot.FreeText(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            freeTextContent = freeTextContent, textFontFamily = textFontFamily?.intValue,
            textFontSize = textFontSize, textColor = textColor, textAlign = textAlign?.intValue,
            textBackgroundColor = textBackgroundColor, textBackgroundPadding = textBackgroundPadding,
            textBackgroundBorderRadius = textBackgroundBorderRadius
        )
    is Embedding.WhiteboardElement.StickerRef ->
        WhiteboardElementSnapshot.StickerRef(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            stickerId = stickerId
        )
    is Embedding.WhiteboardElement.Line ->
        WhiteboardElementSnapshot.Line(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            points = segments.map { it.points },
            startArrow = startArrow, endArrow = endArrow, lineStroke = lineStroke,
            penType = penConfig?.penType?.intValue, penColor = penConfig?.color,
            penSize = penConfig?.size, penOpacity = penConfig?.opacity,
            penNibAngle = penConfig?.nibAngle
        )
    is Embedding.WhiteboardElement.Connector ->
        WhiteboardElementSnapshot.Connector(
            id = id, order = order, x = null, y = null, width = null, height = null,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            fromElementId = (from as? ConnectorEndpoint.Element)?.elementId,
            toElementId = (to as? ConnectorEndpoint.Element)?.elementId,
            fromAnchor = (from as? ConnectorEndpoint.Element)?.anchor?.intValue,
            toAnchor = (to as? ConnectorEndpoint.Element)?.anchor?.intValue,
            fromPointX = (from as? ConnectorEndpoint.Point)?.x,
            fromPointY = (from as? ConnectorEndpoint.Point)?.y,
            toPointX = (to as? ConnectorEndpoint.Point)?.x,
            toPointY = (to as? ConnectorEndpoint.Point)?.y,
            fromNodeId = (from as? ConnectorEndpoint.Element)?.nodeId,
            toNodeId = (to as? ConnectorEndpoint.Element)?.nodeId,
            style = style.intValue, fromArrow = fromArrow, toArrow = toArrow,
            label = label, connectorStroke = connectorStroke,
            fromControlOffsetX = fromControlOffsetX, fromControlOffsetY = fromControlOffsetY,
            toControlOffsetX = toControlOffsetX, toControlOffsetY = toControlOffsetY
        )
    is Embedding.WhiteboardElement.Frame ->
        WhiteboardElementSnapshot.Frame(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            frameLabel = frameLabel, frameColor = frameColor,
            frameBorderRadius = frameBorderRadius
        )
    is Embedding.WhiteboardElement.Image ->
        WhiteboardElementSnapshot.Image(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            mediaId = mediaId, aspectRatio = aspectRatio, imageFit = imageFit,
            svgTintColor = svgTintColor, imageBorderRadius = imageBorderRadius
        )
    is Embedding.WhiteboardElement.Group ->
        WhiteboardElementSnapshot.Group(
            id = id, order = order, x = null, y = null, width = null, height = null,
            rotation = rotation, zIndex = zIndex, groupId = groupId
        )
    is Embedding.WhiteboardElement.Bookmark ->
        WhiteboardElementSnapshot.Bookmark(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            label = label
        )
    is Embedding.WhiteboardElement.Link ->
        WhiteboardElementSnapshot.Link(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            label = label, target = target, fillColor = fillColor, linkSize = linkSize
        )
    is Embedding.WhiteboardElement.Mindmap ->
        WhiteboardElementSnapshot.Mindmap(
            id = id, order = order, x = x, y = y, width = width, height = height,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
            layoutMode = layoutMode
        )
}

/**
 * Convert a list of WhiteboardElements to snapshots. Each element is
 * processed **in parallel** (`async` per element + `awaitAll`). Mindmap
 * elements additionally load their nodes from the embeddings repository.
 */
suspend fun List<Embedding.WhiteboardElement>.toWhiteboardElementSnapshots(
    repositories: Repositories
): List<WhiteboardElementSnapshot> = coroutineScope {
    // map and awaitAll keep the input order, so the result lines up index by index with the list.
    // Inside coroutineScope, if one element fails, the other jobs are cancelled and the exception
    // is rethrown.
    map { element ->
        async {
            // Only Mindmap elements touch the repository. Every other element is converted without
            // suspending.
            if (element is Embedding.WhiteboardElement.Mindmap) {
                // This cast cannot fail, because toSnapshot always maps a Mindmap element to a
                // Mindmap snapshot.
                val snapshot = element.toSnapshot() as WhiteboardElementSnapshot.Mindmap
                // The mindmap's own id, turned into an embedding item, is the parent its nodes are
                // queried under.
                val mindmapItem = element.id.toItem(EmbeddingModel)
                // This runs one query per mindmap, and queries for different mindmaps run at the
                // same time.
                val nodes = repositories.embeddings.queryCast<Embedding.MindmapNode>(
                    QuerySpec.mindmapNodes(mindmapItem.toEmbeddingParent())
                )
                // Whatever children toSnapshot set is replaced by the queried nodes, kept in the
                // order the query returns them. If no nodes are found, the list is empty.
                snapshot.copy(children = nodes.map { it.toMindmapNodeSnapshot() })
            } else {
                // The snapshot from toSnapshot is returned as it is, with no extra loading.
                element.toSnapshot()
            }
        }
    }.awaitAll()
}
