package serializable

import kotlinx.serialization.Serializable
import entity.support.StatisticsRange
import entity.support.whiteboard.WhiteboardElementData
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull
import entity.support.whiteboard.LineSegment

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
 *
 * Serializable data of a whiteboard element. Only [elementType] is required; nullable fields
 * default to null and the primitive fields default to their zero values.
 *
 * One flat record carries the fields of every element kind, and elementType is the only property
 * without a default, so it is the only one the decoded input must contain. Every other property
 * has a default, so a payload written for one kind can leave out all the other groups and they
 * decode to null. A new property needs a default too, or decoding any input written without it
 * fails with a missing-field error. rotation, zIndex and locked default to 0.0, 0 and false rather
 * than null, so a missing value reads the same as an explicit zero or false. The serial names come
 * from the property names, so renaming a property stops data stored under the old name from being
 * read into it.
 *
 * points and segments are read together through resolveDecodedSegments, so a change to either
 * shape must keep that pairing working.
 */
// Serialized data of a whiteboard element. Only the element type is required; every other field
// has a default.
@Serializable
data class WhiteboardElementDataSerializable(
    // Spiegelt WhiteboardElementVariant wieder
    val elementType: Int,  // Element type

    // === Shape / Media / MindmapNode ===
    val contentType: Int? = null, // MediaContentType (IMAGE=0,VIDEO=1,AUDIO=2,SVG=3), null bei Shape/MindmapNode
    val x: Double? = null,  // Position X
    val y: Double? = null,  // Position Y
    val width: Double? = null,  // Width
    val height: Double? = null,  // Height
    val autoHeight: Boolean? = null,
    val rotation: Double = 0.0,  // Rotation
    val zIndex: Int = 0,  // Z-order
    val locked: Boolean = false,  // Locked state
    val groupId: String? = null,  // Group ID for grouping elements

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
    val fillColor: ColorSerializable? = null,  // Fill color
    val fillEndColor: ColorSerializable? = null,  // Fill end color for gradients
    val fillGradientType: Int? = null, // GradientType Ordinal
    val fillAngle: Double? = null,  // Gradient angle
    val fillMediaId: String? = null,
    val stroke: StrokeConfigSerializable? = null,  // Stroke configuration
    val text: String? = null,
    val shapeBorderRadius: Double? = null,  // Border radius

    // === FreeText ===
    val freeTextContent: RichContentSerializable? = null,
    val textFontFamily: Int? = null, // ShoppingFontFamily Ordinal
    val textFontSize: Double? = null,  // Font size
    val textColor: WhiteboardColorSerializable? = null,  // Text color
    val textAlign: Int? = null, // WhiteboardTextAlign Ordinal (LEFT=0, CENTER=1, RIGHT=2)
    val textBackgroundColor: WhiteboardColorSerializable? = null,  // Background color
    val textBackgroundPadding: Double? = null,  // Background padding
    val textBackgroundBorderRadius: Double? = null,  // Background border radius

    // === Sticker ===
    val stickerId: String? = null,  // Sticker ID

    // === Line ===
    /**
     * Legacy alternate encoding of segments — a bare nested list `[[{x, y}, ...], ...]`.
     * Decoded by [resolveDecodedSegments] when [segments] is null or empty. Never written by
     * [toSerializable].
     */
    // Point lists per stroke; combined with segments by resolveDecodedSegments on decode.
    val points: List<List<CanvasPointSerializable>>? = null,  // Lists of canvas points
    val segments: List<LineSegmentSerializable>? = null,  // Line segments
    val startArrow: Boolean? = null,  // Draw arrow at start point
    val endArrow: Boolean? = null,  // Draw arrow at end point
    val lineStroke: StrokeConfigSerializable? = null,  // Line stroke configuration

    // === Pen ===
    val penType: Int? = null, // PenType Ordinal (FELT_TIP=0, FOUNTAIN=1, BRUSH=2)
    val penColor: WhiteboardColorSerializable? = null,  // Pen color
    val penSize: Double? = null,  // Pen size
    val penOpacity: Double? = null,  // Pen opacity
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
    val frameLabel: String? = null,  // Frame label/title
    val frameColor: ColorSerializable? = null,  // Frame background color
    val frameBorderRadius: Double? = null,

    // === MindmapNode ===
    val nodeColor: ColorSerializable? = null,  // Node background color
    val nodeBorderRadius: Double? = null,

    // === Image ===
    val mediaId: String? = null,  // Media ID
    val aspectRatio: Double? = null,  // Width/height ratio
    val imageFit: Int? = null, // ImageFit Ordinal
    val svgTintColor: WhiteboardColorSerializable? = null,  // Tint color for SVG images
    val imageBorderRadius: Double? = null,  // Border radius for image corners

    // === TimerWidget ===
    val entityId: String? = null,  // Entity ID to display
    val entityModelType: String? = null,  // View's entity model type
    val filter: OrganizerFilterSerializable? = null,

    // === DateTimeFilter ===
    val since: DateTimeDateSerializable? = null,
    val priority: List<Int>? = null,
    val types: List<Int>? = null,
    val moods: List<Int>? = null,
    val feels: List<String>? = null, // Feel Ordinals
    val dateAscending: Boolean? = null,

    // === GoalTimer ===
    val preferences: TimerPreferencesSerializable? = null,  // Timer display preferences

    // === Embedding ===
    val embeddingParent: EmbeddingParentSerializable? = null,  // Embedding parent

    // === Panel ===
    val panelId: String? = null,  // Calendar panel ID
    val panelConfigs: PanelConfigsSerializable? = null,  // Panel configurations

    // === StatisticsWidget ===
    val trackerId: String? = null,  // Tracker entity ID
    val chartId: String? = null,  // Statistics chart ID
    val range: StatisticsRangeSerializable? = null,  // Statistics time range
    val habitTrackerId: String? = null,
    val timelineRange: StatisticsRangeSerializable? = null,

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
    val targetId: String? = null,  // Entity/canvas ID to link to
    val targetType: Int? = null, // PageTargetType Ordinal
    val targetX: Double? = null,  // Target X
    val targetY: Double? = null,  // Target Y
    val targetZoom: Double? = null,  // Target zoom
    val linkFillColor: ColorSerializable? = null,  // Link fill color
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
) {
    // Folds every constructor property into the hash in declaration order, each step as result =
    // 31 * result + hash(field). A new property needs its own line here, or two instances that
    // differ only in it will always hash alike. Moving a line changes the value produced, so any
    // hash kept from an earlier run no longer matches.
    override fun hashCode(): Int {
        // The seed is the first property's hash. For example, elementType 2 gives 2; a null
        // contentType then gives 31 * 2 + 0 = 62; a null x gives 31 * 62 + 0 = 1922.
        var result = elementType.hashCode()
        // A null field adds 0, the same as a present value whose hash is 0. So a null contentType
        // and a contentType of 0 produce the same hash.
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (x?.hashCode() ?: 0)
        result = 31 * result + (y?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (autoHeight?.hashCode() ?: 0)
        // rotation, zIndex and locked are non-null, so they are hashed directly with no null
        // fallback.
        result = 31 * result + rotation.hashCode()
        result = 31 * result + zIndex.hashCode()
        result = 31 * result + locked.hashCode()
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (fromId?.hashCode() ?: 0)
        result = 31 * result + (toId?.hashCode() ?: 0)
        result = 31 * result + (fromAnchor?.hashCode() ?: 0)
        result = 31 * result + (toAnchor?.hashCode() ?: 0)
        result = 31 * result + (fromX?.hashCode() ?: 0)
        result = 31 * result + (fromY?.hashCode() ?: 0)
        result = 31 * result + (toX?.hashCode() ?: 0)
        result = 31 * result + (toY?.hashCode() ?: 0)
        result = 31 * result + (fromNodeId?.hashCode() ?: 0)
        result = 31 * result + (toNodeId?.hashCode() ?: 0)
        result = 31 * result + (shapeType?.hashCode() ?: 0)
        result = 31 * result + (fillType?.hashCode() ?: 0)
        result = 31 * result + (fillColor?.hashCode() ?: 0)
        result = 31 * result + (fillEndColor?.hashCode() ?: 0)
        result = 31 * result + (fillGradientType?.hashCode() ?: 0)
        result = 31 * result + (fillAngle?.hashCode() ?: 0)
        result = 31 * result + (fillMediaId?.hashCode() ?: 0)
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (shapeBorderRadius?.hashCode() ?: 0)
        result = 31 * result + (freeTextContent?.hashCode() ?: 0)
        result = 31 * result + (textFontFamily?.hashCode() ?: 0)
        result = 31 * result + (textFontSize?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (textAlign?.hashCode() ?: 0)
        result = 31 * result + (textBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (textBackgroundPadding?.hashCode() ?: 0)
        result = 31 * result + (textBackgroundBorderRadius?.hashCode() ?: 0)
        result = 31 * result + (stickerId?.hashCode() ?: 0)
        // List hashes depend on content, so equal nested point lists hash alike whichever list
        // objects hold them. An empty list hashes to 1 while null adds 0, so these two cases stay
        // distinct.
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + (segments?.hashCode() ?: 0)
        result = 31 * result + (startArrow?.hashCode() ?: 0)
        result = 31 * result + (endArrow?.hashCode() ?: 0)
        result = 31 * result + (lineStroke?.hashCode() ?: 0)
        result = 31 * result + (penType?.hashCode() ?: 0)
        result = 31 * result + (penColor?.hashCode() ?: 0)
        result = 31 * result + (penSize?.hashCode() ?: 0)
        result = 31 * result + (penOpacity?.hashCode() ?: 0)
        result = 31 * result + (nibAngle?.hashCode() ?: 0)
        result = 31 * result + (isMerged?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (fromArrow?.hashCode() ?: 0)
        result = 31 * result + (toArrow?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (connectorStroke?.hashCode() ?: 0)
        result = 31 * result + (fromControlOffsetX?.hashCode() ?: 0)
        result = 31 * result + (fromControlOffsetY?.hashCode() ?: 0)
        result = 31 * result + (toControlOffsetX?.hashCode() ?: 0)
        result = 31 * result + (toControlOffsetY?.hashCode() ?: 0)
        result = 31 * result + (frameLabel?.hashCode() ?: 0)
        result = 31 * result + (frameColor?.hashCode() ?: 0)
        result = 31 * result + (frameBorderRadius?.hashCode() ?: 0)
        result = 31 * result + (nodeColor?.hashCode() ?: 0)
        result = 31 * result + (nodeBorderRadius?.hashCode() ?: 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + (aspectRatio?.hashCode() ?: 0)
        result = 31 * result + (imageFit?.hashCode() ?: 0)
        result = 31 * result + (svgTintColor?.hashCode() ?: 0)
        result = 31 * result + (imageBorderRadius?.hashCode() ?: 0)
        result = 31 * result + (entityId?.hashCode() ?: 0)
        result = 31 * result + (entityModelType?.hashCode() ?: 0)
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + (since?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (types?.hashCode() ?: 0)
        result = 31 * result + (moods?.hashCode() ?: 0)
        result = 31 * result + (feels?.hashCode() ?: 0)
        result = 31 * result + (dateAscending?.hashCode() ?: 0)
        result = 31 * result + (preferences?.hashCode() ?: 0)
        result = 31 * result + (embeddingParent?.hashCode() ?: 0)
        result = 31 * result + (panelId?.hashCode() ?: 0)
        result = 31 * result + (panelConfigs?.hashCode() ?: 0)
        result = 31 * result + (trackerId?.hashCode() ?: 0)
        result = 31 * result + (chartId?.hashCode() ?: 0)
        result = 31 * result + (range?.hashCode() ?: 0)
        result = 31 * result + (habitTrackerId?.hashCode() ?: 0)
        result = 31 * result + (timelineRange?.hashCode() ?: 0)
        result = 31 * result + (cardTitle?.hashCode() ?: 0)
        result = 31 * result + (cardContent?.hashCode() ?: 0)
        result = 31 * result + (checklistTitle?.hashCode() ?: 0)
        result = 31 * result + (checklistItems?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (youtubeTitle?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (webPageTitle?.hashCode() ?: 0)
        result = 31 * result + (targetId?.hashCode() ?: 0)
        result = 31 * result + (targetType?.hashCode() ?: 0)
        result = 31 * result + (targetX?.hashCode() ?: 0)
        result = 31 * result + (targetY?.hashCode() ?: 0)
        result = 31 * result + (targetZoom?.hashCode() ?: 0)
        result = 31 * result + (linkFillColor?.hashCode() ?: 0)
        result = 31 * result + (linkSize?.hashCode() ?: 0)
        result = 31 * result + (mindmapLayoutMode?.hashCode() ?: 0)
        result = 31 * result + (backlogGroupType?.hashCode() ?: 0)
        result = 31 * result + (goalStateFilter?.hashCode() ?: 0)
        result = 31 * result + (fileManagerView?.hashCode() ?: 0)
        result = 31 * result + (mapPlaceId?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow, so with this many fields the result is often
        // negative. Callers must not assume it falls in any range.
        return result
    }

    // This writes every property in declaration order, in the same "Name(a=b, ...)" shape a data
    // class would generate. The list is kept by hand. A property added to the constructor but not
    // appended here is left out of the output, though it still counts for equality. Null values
    // print as "null" through StringBuilder.append(Any?), so absent fields stay visible rather
    // than being skipped. Nested values print through their own toString, and points prints as a
    // list of lists. For example, an instance built with only elementType = 3 starts
    // "WhiteboardElementDataSerializable(elementType=3, contentType=null, x=null" and later shows
    // "rotation=0.0, zIndex=0, locked=false". The closing character is appended as a Char.
    override fun toString(): String =
        StringBuilder()
        .append("WhiteboardElementDataSerializable(elementType=")
        .append(elementType)
        .append(", contentType=")
        .append(contentType)
        .append(", x=")
        .append(x)
        .append(", y=")
        .append(y)
        .append(", width=")
        .append(width)
        .append(", height=")
        .append(height)
        .append(", autoHeight=")
        .append(autoHeight)
        .append(", rotation=")
        .append(rotation)
        .append(", zIndex=")
        .append(zIndex)
        .append(", locked=")
        .append(locked)
        .append(", groupId=")
        .append(groupId)
        .append(", fromId=")
        .append(fromId)
        .append(", toId=")
        .append(toId)
        .append(", fromAnchor=")
        .append(fromAnchor)
        .append(", toAnchor=")
        .append(toAnchor)
        .append(", fromX=")
        .append(fromX)
        .append(", fromY=")
        .append(fromY)
        .append(", toX=")
        .append(toX)
        .append(", toY=")
        .append(toY)
        .append(", fromNodeId=")
        .append(fromNodeId)
        .append(", toNodeId=")
        .append(toNodeId)
        .append(", shapeType=")
        .append(shapeType)
        .append(", fillType=")
        .append(fillType)
        .append(", fillColor=")
        .append(fillColor)
        .append(", fillEndColor=")
        .append(fillEndColor)
        .append(", fillGradientType=")
        .append(fillGradientType)
        .append(", fillAngle=")
        .append(fillAngle)
        .append(", fillMediaId=")
        .append(fillMediaId)
        .append(", stroke=")
        .append(stroke)
        .append(", text=")
        .append(text)
        .append(", shapeBorderRadius=")
        .append(shapeBorderRadius)
        .append(", freeTextContent=")
        .append(freeTextContent)
        .append(", textFontFamily=")
        .append(textFontFamily)
        .append(", textFontSize=")
        .append(textFontSize)
        .append(", textColor=")
        .append(textColor)
        .append(", textAlign=")
        .append(textAlign)
        .append(", textBackgroundColor=")
        .append(textBackgroundColor)
        .append(", textBackgroundPadding=")
        .append(textBackgroundPadding)
        .append(", textBackgroundBorderRadius=")
        .append(textBackgroundBorderRadius)
        .append(", stickerId=")
        .append(stickerId)
        .append(", points=")
        .append(points)
        .append(", segments=")
        .append(segments)
        .append(", startArrow=")
        .append(startArrow)
        .append(", endArrow=")
        .append(endArrow)
        .append(", lineStroke=")
        .append(lineStroke)
        .append(", penType=")
        .append(penType)
        .append(", penColor=")
        .append(penColor)
        .append(", penSize=")
        .append(penSize)
        .append(", penOpacity=")
        .append(penOpacity)
        .append(", nibAngle=")
        .append(nibAngle)
        .append(", isMerged=")
        .append(isMerged)
        .append(", style=")
        .append(style)
        .append(", fromArrow=")
        .append(fromArrow)
        .append(", toArrow=")
        .append(toArrow)
        .append(", label=")
        .append(label)
        .append(", connectorStroke=")
        .append(connectorStroke)
        .append(", fromControlOffsetX=")
        .append(fromControlOffsetX)
        .append(", fromControlOffsetY=")
        .append(fromControlOffsetY)
        .append(", toControlOffsetX=")
        .append(toControlOffsetX)
        .append(", toControlOffsetY=")
        .append(toControlOffsetY)
        .append(", frameLabel=")
        .append(frameLabel)
        .append(", frameColor=")
        .append(frameColor)
        .append(", frameBorderRadius=")
        .append(frameBorderRadius)
        .append(", nodeColor=")
        .append(nodeColor)
        .append(", nodeBorderRadius=")
        .append(nodeBorderRadius)
        .append(", mediaId=")
        .append(mediaId)
        .append(", aspectRatio=")
        .append(aspectRatio)
        .append(", imageFit=")
        .append(imageFit)
        .append(", svgTintColor=")
        .append(svgTintColor)
        .append(", imageBorderRadius=")
        .append(imageBorderRadius)
        .append(", entityId=")
        .append(entityId)
        .append(", entityModelType=")
        .append(entityModelType)
        .append(", filter=")
        .append(filter)
        .append(", since=")
        .append(since)
        .append(", priority=")
        .append(priority)
        .append(", types=")
        .append(types)
        .append(", moods=")
        .append(moods)
        .append(", feels=")
        .append(feels)
        .append(", dateAscending=")
        .append(dateAscending)
        .append(", preferences=")
        .append(preferences)
        .append(", embeddingParent=")
        .append(embeddingParent)
        .append(", panelId=")
        .append(panelId)
        .append(", panelConfigs=")
        .append(panelConfigs)
        .append(", trackerId=")
        .append(trackerId)
        .append(", chartId=")
        .append(chartId)
        .append(", range=")
        .append(range)
        .append(", habitTrackerId=")
        .append(habitTrackerId)
        .append(", timelineRange=")
        .append(timelineRange)
        .append(", cardTitle=")
        .append(cardTitle)
        .append(", cardContent=")
        .append(cardContent)
        .append(", checklistTitle=")
        .append(checklistTitle)
        .append(", checklistItems=")
        .append(checklistItems)
        .append(", url=")
        .append(url)
        .append(", videoId=")
        .append(videoId)
        .append(", youtubeTitle=")
        .append(youtubeTitle)
        .append(", thumbnailUrl=")
        .append(thumbnailUrl)
        .append(", webPageTitle=")
        .append(webPageTitle)
        .append(", targetId=")
        .append(targetId)
        .append(", targetType=")
        .append(targetType)
        .append(", targetX=")
        .append(targetX)
        .append(", targetY=")
        .append(targetY)
        .append(", targetZoom=")
        .append(targetZoom)
        .append(", linkFillColor=")
        .append(linkFillColor)
        .append(", linkSize=")
        .append(linkSize)
        .append(", mindmapLayoutMode=")
        .append(mindmapLayoutMode)
        .append(", backlogGroupType=")
        .append(backlogGroupType)
        .append(", goalStateFilter=")
        .append(goalStateFilter)
        .append(", fileManagerView=")
        .append(fileManagerView)
        .append(", mapPlaceId=")
        .append(mapPlaceId)
        .append(')')
        .toString()

    // Encodes with the shared JSON component and this class's generated serializer. Which null
    // fields get written out depends on that component's configuration.
    fun stringify(): String = JSON.stringify(serializer(), this)

    // Absent autoHeight and isMerged become false, so the domain object never sees null for those
    // two flags. Every other nullable field passes null through unchanged. Only range,
    // backlogGroupType and goalStateFilter are wrapped in tryOrNull, so a failed conversion there
    // drops just that one field. A throw from any other nested conversion, such as fillColor,
    // stroke, filter, since or a checklist item, aborts the whole element. Keep that split in mind
    // before wrapping or unwrapping a conversion.
    fun toWhiteboardElementData() = WhiteboardElementData(
        elementType = elementType,
        contentType = contentType,
        x = x,
        y = y,
        width = width,
        height = height,
        autoHeight = autoHeight ?: false,
        rotation = rotation,
        zIndex = zIndex,
        locked = locked,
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
        shapeType = shapeType,
        fillType = fillType,
        fillColor = fillColor?.toColor(),
        fillEndColor = fillEndColor?.toColor(),
        fillGradientType = fillGradientType,
        fillAngle = fillAngle,
        fillMediaId = fillMediaId,
        stroke = stroke?.toStrokeConfig(),
        text = text,
        shapeBorderRadius = shapeBorderRadius,
        freeTextContent = freeTextContent?.toRichContent(),
        textFontFamily = textFontFamily,
        textFontSize = textFontSize,
        textColor = textColor?.toWhiteboardColor(),
        textAlign = textAlign,
        textBackgroundColor = textBackgroundColor?.toWhiteboardColor(),
        textBackgroundPadding = textBackgroundPadding,
        textBackgroundBorderRadius = textBackgroundBorderRadius,
        stickerId = stickerId,
        segments = resolveDecodedSegments(segments, points),
        startArrow = startArrow,
        endArrow = endArrow,
        lineStroke = lineStroke?.toStrokeConfig(),
        penType = penType,
        penColor = penColor?.toWhiteboardColor(),
        penSize = penSize,
        penOpacity = penOpacity,
        nibAngle = nibAngle,
        isMerged = isMerged ?: false,
        style = style,
        fromArrow = fromArrow,
        toArrow = toArrow,
        label = label,
        connectorStroke = connectorStroke?.toStrokeConfig(),
        fromControlOffsetX = fromControlOffsetX,
        fromControlOffsetY = fromControlOffsetY,
        toControlOffsetX = toControlOffsetX,
        toControlOffsetY = toControlOffsetY,
        frameLabel = frameLabel,
        frameColor = frameColor?.toColor(),
        frameBorderRadius = frameBorderRadius,
        nodeColor = nodeColor?.toColor(),
        nodeBorderRadius = nodeBorderRadius,
        mediaId = mediaId,
        aspectRatio = aspectRatio,
        imageFit = imageFit,
        svgTintColor = svgTintColor?.toWhiteboardColor(),
        imageBorderRadius = imageBorderRadius,
        targetId = targetId,
        targetType = targetType,
        targetX = targetX,
        targetY = targetY,
        targetZoom = targetZoom,
        linkFillColor = linkFillColor?.toColor(),
        linkSize = linkSize,
        entityId = entityId,
        entityModelType = entityModelType,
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
        trackerId = trackerId ?: habitTrackerId,
        chartId = chartId,
        // Only bounded ranges are kept; anything else or a failed conversion becomes null.
        range = (range ?: timelineRange)?.let { tryOrNull { it.toStatisticsRange() } as? StatisticsRange.Bounded },
        cardTitle = cardTitle,
        cardContent = cardContent?.toRichContent(),
        checklistTitle = checklistTitle,
        checklistItems = checklistItems?.map { it.toChecklistEntry() },
        url = url,
        videoId = videoId,
        youtubeTitle = youtubeTitle,
        thumbnailUrl = thumbnailUrl,
        webPageTitle = webPageTitle,
        mindmapLayoutMode = mindmapLayoutMode,
        backlogGroupType = backlogGroupType?.let { tryOrNull { it.toBacklogGroupType() } },
        goalStateFilter = goalStateFilter?.let { tryOrNull { it.toGoalStateFilterOption() } },
        fileManagerView = fileManagerView?.toFileManagerView(),
        mapPlaceId = mapPlaceId
    )
}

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
