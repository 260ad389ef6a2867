/*
 * Turns whiteboard element embeddings into flat snapshot records: one data class per element kind
 * under a sealed base that holds id, order, geometry, rotation, z-index and group id. toSnapshot
 * converts one element by matching its subtype and copying its fields, turning enum-like values
 * into int codes through intValue. For a Node it spreads the content variant over many nullable
 * fields. elementTypeIntValue maps a snapshot back to the int code of its element kind.
 * toWhiteboardElementSnapshots converts a whole list concurrently and, for Mindmap elements only,
 * loads and attaches the mind-map's nodes, which toSnapshot leaves empty.
 */
package entity.support.snapshot

import business.data.search.OrganizerFilter
import entity.support.RichContent
import entity.support.StatisticsRange
import entity.support.TimerPreferences
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.ChecklistEntry
import entity.support.whiteboard.LinkSize
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.MindmapLayoutMode
import entity.support.whiteboard.ShapeFill
import entity.support.whiteboard.StrokeConfig
import entity.support.whiteboard.WhiteboardColor
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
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
 * Sealed, so the exhaustive when in elementTypeIntValue stops compiling if a subclass is added
 * without a branch there; toSnapshot matches on the embedding types instead, so it needs a
 * matching branch added by hand.
 */
sealed class WhiteboardElementSnapshot {
    /**
     * Copied unchanged from the embedding's id by toSnapshot, and used by
     * toWhiteboardElementSnapshots to look up a Mindmap's nodes.
     */
    abstract val id: String
    /**
     * A fractional position copied from the element; nothing in this code sorts by it or checks
     * it.
     */
    abstract val order: Double
    /**
     * The four geometry fields are nullable because toSnapshot always passes null for x, y, width
     * and height on Connector and Group snapshots; every other kind copies the element's own
     * values, which may themselves be null.
     */
    abstract val x: Double?
    abstract val y: Double?
    abstract val width: Double?
    abstract val height: Double?
    abstract val rotation: Double
    abstract val zIndex: Int
    /**
     * Copied unchanged from the element for every kind, Group snapshots included; null when the
     * element carries no group id.
     */
    abstract val groupId: String?

    data class Line(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val points: List<List<CanvasPoint>>,
        val startArrow: Boolean,
        val endArrow: Boolean,
        val lineStroke: StrokeConfig?,
        val penType: Int?,
        val penColor: WhiteboardColor?,
        val penSize: Double?,
        val penOpacity: Double?,
        val nibAngle: Double?
    ) : WhiteboardElementSnapshot()

    /**
     * shapeType and textFontFamily hold int codes from intValue, not the source enum types, so a
     * reader must map them back. The text style fields default to null so they can be left out
     * when building one.
     */
    data class Shape(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val shapeType: Int,
        val fill: ShapeFill?,
        val stroke: StrokeConfig?,
        val text: String?,
        val textFontFamily: Int? = null,
        val textFontSize: Double? = null,
        val textColor: WhiteboardColor? = null,
        val shapeBorderRadius: Double? = null
    ) : WhiteboardElementSnapshot()

    /**
     * One flat record for every node content kind. contentType holds the int code of the content's
     * class, and only the fields of that variant are filled. For example, a Checklist content
     * gives non-null checklistTitle and checklistItems while filter, trackerId, url and the rest
     * stay null. A null content gives a null contentType and leaves every content field null.
     */
    data class Node(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        val autoHeight: Boolean = false,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val nodeColor: Color? = null,
        val nodeBorderRadius: Double? = null,
        val contentType: Int?,
        val filter: OrganizerFilter?,
        val since: DateTimeDate?,
        val priority: List<Int>?,
        val types: List<Int>?,
        val moods: List<Int>?,
        val feels: List<String>?,
        val dateAscending: Boolean?,
        val preferences: TimerPreferences?,
        val embeddingParent: EmbeddingParent?,
        val panelId: String?,
        val panelConfigs: PanelConfigs?,
        val trackerId: String?,
        val chartId: String?,
        val range: StatisticsRange.Bounded?,
        val entityRefId: String? = null,
        val entityRefModelType: String? = null,
        val cardTitle: String?,
        val cardContent: RichContent?,
        val checklistTitle: String?,
        val checklistItems: List<ChecklistEntry>?,
        val url: String?,
        val videoId: String?,
        val youtubeTitle: String?,
        val thumbnailUrl: String?,
        val webPageTitle: String?
    ) : WhiteboardElementSnapshot()

    /**
     * mediaId is the only required field beyond the common ones. toSnapshot copies imageFit as it
     * is, without an intValue conversion, unlike the int fields of Shape and FreeText.
     */
    data class Image(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val mediaId: String,
        val aspectRatio: Double?,
        val imageFit: Int? = null,
        val svgTintColor: WhiteboardColor? = null,
        val imageBorderRadius: Double? = null
    ) : WhiteboardElementSnapshot()

    /**
     * Holds only a sticker id beyond the common fields; toSnapshot copies it directly.
     */
    data class StickerRef(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val stickerId: String
    ) : WhiteboardElementSnapshot()

    /**
     * frameColor uses the app Color type rather than WhiteboardColor, like Node's nodeColor.
     */
    data class Frame(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val frameLabel: String?,
        val frameColor: Color?,
        val frameBorderRadius: Double? = null
    ) : WhiteboardElementSnapshot()

    /**
     * Has no fields of its own. toSnapshot always nulls its geometry, so a Group snapshot carries
     * only id, order, rotation, z-index and its own groupId.
     */
    data class Group(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?
    ) : WhiteboardElementSnapshot()

    /**
     * freeTextContent stays a RichContent object, while textFontFamily and textAlign are int codes
     * set by toSnapshot through intValue.
     */
    data class FreeText(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val freeTextContent: RichContent?,
        val textFontFamily: Int? = null,
        val textFontSize: Double? = null,
        val textColor: WhiteboardColor? = null,
        val textAlign: Int? = null,
        val textBackgroundColor: WhiteboardColor? = null,
        val textBackgroundPadding: Double? = null,
        val textBackgroundBorderRadius: Double? = null
    ) : WhiteboardElementSnapshot()

    /**
     * target keeps the LinkTarget object as it is. linkSize defaults to Small, but toSnapshot
     * always passes the element's own size.
     */
    data class Link(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val label: String?,
        val target: LinkTarget,
        val fillColor: org.welvitra.diary.appcore.entity.support.Color? = null,
        val linkSize: LinkSize = LinkSize.Small,
    ) : WhiteboardElementSnapshot()

    /**
     * A label is the only extra field; toSnapshot copies it directly from the bookmark element.
     */
    data class Bookmark(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val label: String?
    ) : WhiteboardElementSnapshot()

    /**
     * mindmapNodes defaults to empty and toSnapshot never sets it. Only
     * toWhiteboardElementSnapshots fills it, through copy, after a repository query, so a Mindmap
     * snapshot made by toSnapshot alone has no nodes.
     */
    data class Mindmap(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val layoutMode: MindmapLayoutMode,
        val mindmapNodes: List<MindmapNodeSnapshot> = emptyList()
    ) : WhiteboardElementSnapshot()

    /**
     * Each endpoint is either attached to an element or a free point. For an Element endpoint,
     * fromId, fromAnchor and fromNodeId are set and fromX/fromY are null; for a Point endpoint it
     * is the other way round. The to-side works the same way, so the two sides can differ: from
     * attached to an element and to a free point.
     */
    data class Connector(
        override val id: String,
        override val order: Double,
        override val x: Double?,
        override val y: Double?,
        override val width: Double?,
        override val height: Double?,
        override val rotation: Double,
        override val zIndex: Int,
        override val groupId: String?,
        val fromId: String?,
        val toId: String?,
        val fromAnchor: Int?,
        val toAnchor: Int?,
        val fromX: Double?,
        val fromY: Double?,
        val toX: Double?,
        val toY: Double?,
        val fromNodeId: String? = null,
        val toNodeId: String? = null,
        val style: Int?,
        val fromArrow: Boolean?,
        val toArrow: Boolean?,
        val label: String?,
        val connectorStroke: StrokeConfig?,
        val fromControlOffsetX: Double? = null,
        val fromControlOffsetY: Double? = null,
        val toControlOffsetX: Double? = null,
        val toControlOffsetY: Double? = null
    ) : WhiteboardElementSnapshot()
}

/**
 * Gives the int code of the element kind by reading intValue from the matching
 * EmbeddingType.WhiteboardElement class. For example, a Frame snapshot yields
 * EmbeddingType.WhiteboardElement.Frame's code. The when has no else, so it covers every subclass.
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
 * Maps one element embedding to the snapshot of the same kind, copying the shared fields,
 * converting typed values to int codes and flattening Connector endpoints and Node content. It
 * never loads Mindmap nodes; toWhiteboardElementSnapshots adds those.
 */
fun Embedding.WhiteboardElement.toSnapshot(): WhiteboardElementSnapshot = when (this) {
    is Embedding.WhiteboardElement.Node -> {
        // Each safe cast is null unless content is of that exact variant. The Node built below
        // reads every field through these locals, so only the matching variant's fields come out
        // non-null and all others are null.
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
        val web = content as? WhiteboardContent.WebPage
        val entityRef = content as? WhiteboardContent.EntityRef
        // The elvis chains take the value from whichever view is non-null. For a MoodDistribution
        // content, view, calView, tlView and moodLevel are all null, so filter becomes
        // moodDist.filter and range becomes moodDist.range. url comes from a YouTube or a WebPage
        // content. If the matching variant's own value is null, the result is null too.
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
            filter = view?.filter ?: calView?.filter ?: tlView?.filter
                ?: moodLevel?.filter ?: moodDist?.filter,
            since = view?.since ?: calView?.since ?: tlView?.since,
            priority = view?.priority,
            types = view?.types,
            moods = view?.moods,
            feels = view?.feels,
            dateAscending = view?.dateAscending,
            preferences = tmView?.preferences,
            embeddingParent = panel?.embeddingParent,
            panelId = panel?.panelId,
            panelConfigs = userPanel?.panelConfigs,
            trackerId = tracker?.trackerId,
            chartId = tracker?.chartId,
            range = moodLevel?.range ?: moodDist?.range,
            entityRefId = entityRef?.entity?.id,
            entityRefModelType = entityRef?.entity?.modelType,
            cardTitle = card?.title,
            cardContent = card?.content,
            checklistTitle = checklist?.title,
            checklistItems = checklist?.items,
            url = yt?.url ?: web?.url,
            videoId = yt?.videoId,
            youtubeTitle = yt?.title,
            thumbnailUrl = yt?.thumbnailUrl,
            webPageTitle = web?.title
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
            nibAngle = penConfig?.nibAngle
        )
    is Embedding.WhiteboardElement.Connector ->
        WhiteboardElementSnapshot.Connector(
            id = id, order = order, x = null, y = null, width = null, height = null,
            rotation = rotation, zIndex = zIndex, groupId = groupId,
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
    // Starts one async per element inside coroutineScope. awaitAll returns the results in the
    // input order whatever order they finish in. If any conversion or query throws, the scope
    // cancels the other children and rethrows, so no partial list is returned.
    map { element ->
        async {
            // Only Mindmap elements need the repository; every other kind converts in memory.
            if (element is Embedding.WhiteboardElement.Mindmap) {
                // The cast cannot fail because toSnapshot maps a Mindmap embedding to a Mindmap
                // snapshot.
                val snapshot = element.toSnapshot() as WhiteboardElementSnapshot.Mindmap
                // Wraps the mind-map's id as an item of the embedding model, so it can be turned
                // into the EmbeddingParent that the node query is keyed by.
                val mindmapItem = element.id.toItem(EmbeddingModel)
                // Runs one query per Mindmap element; with several mind-maps these queries run
                // concurrently within the scope. queryCast returns the results typed as
                // MindmapNode embeddings.
                val nodes = repositories.embeddings.queryCast<Embedding.MindmapNode>(
                    QuerySpec.mindmapNodes(mindmapItem.toEmbeddingParent())
                )
                // copy replaces the empty default list with the converted nodes, keeping every
                // other field that toSnapshot set.
                snapshot.copy(mindmapNodes = nodes.map { it.toMindmapNodeSnapshot() })
            } else {
                // Non-Mindmap elements need no extra loading, so their snapshot is returned as
                // toSnapshot builds it.
                element.toSnapshot()
            }
        }
    }.awaitAll()
}
