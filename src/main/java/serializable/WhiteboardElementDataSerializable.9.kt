package serializable

import kotlinx.serialization.Serializable

@Serializable
data class WhiteboardElementDataSerializable(
	// Common
	private val elementType: Int,
	private val contentType: Int? = null,
	private val x: Double? = null,
	private val y: Double? = null,
	private val width: Double? = null,
	private val height: Double? = null,
	private val autoHeight: Boolean? = null,
	private val rotation: Double = 0.0,
	private val zIndex: Int = 0,
	private val locked: Boolean = false,
	private val groupId: String? = null,

	// Connector
	private val fromId: String? = null,
	private val toId: String? = null,
	private val fromAnchor: Int? = null,
	private val toAnchor: Int? = null,
	private val fromX: Double? = null,
	private val fromY: Double? = null,
	private val toX: Double? = null,
	private val toY: Double? = null,
	private val fromNodeId: String? = null,
	private val toNodeId: String? = null,

	// Shape
	private val shapeType: Int? = null,
	private val fillType: Int? = null,
	private val fillColor: ColorSerializable? = null,
	private val fillEndColor: ColorSerializable? = null,
	private val fillGradientType: Int? = null,
	private val fillAngle: Double? = null,
	private val fillMediaId: String? = null,
	private val stroke: StrokeConfigSerializable? = null,
	private val text: String? = null,
	private val shapeBorderRadius: Double? = null,
	private val freeTextContent: RichContentSerializable? = null,
	private val textFontFamily: Int? = null,
	private val textFontSize: Double? = null,
	private val textColor: WhiteboardColorSerializable? = null,
	private val textAlign: Int? = null,
	private val textBackgroundColor: WhiteboardColorSerializable? = null,
	private val textBackgroundPadding: Double? = null,
	private val textBackgroundBorderRadius: Double? = null,

	// Sticker
	private val stickerId: String? = null,

	private val points: List<List<CanvasPointSerializable>>? = null,
	private val segments: List<LineSegmentSerializable>? = null,
	private val startArrow: Boolean? = null,
	private val endArrow: Boolean? = null,
	private val lineStroke: StrokeConfigSerializable? = null,
	private val penType: Int? = null,
	private val penColor: WhiteboardColorSerializable? = null,
	private val penSize: Double? = null,
	private val penOpacity: Double? = null,
	private val nibAngle: Double? = null,
	private val isMerged: Boolean? = null,
	private val style: Int? = null,
	private val fromArrow: Boolean? = null,
	private val toArrow: Boolean? = null,
	private val label: String? = null,
	private val connectorStroke: StrokeConfigSerializable? = null,
	private val fromControlOffsetX: Double? = null,
	private val fromControlOffsetY: Double? = null,
	private val toControlOffsetX: Double? = null,
	private val toControlOffsetY: Double? = null,

	// Frame
	private val frameLabel: String? = null,
	private val frameColor: ColorSerializable? = null,
	private val frameBorderRadius: Double? = null,

	// Node
	private val nodeColor: ColorSerializable? = null,
	private val nodeBorderRadius: Double? = null,

	// Image
	private val mediaId: String? = null,
	private val aspectRatio: Double? = null,
	private val imageFit: Int? = null,
	private val svgTintColor: WhiteboardColorSerializable? = null,
	private val imageBorderRadius: Double? = null,

	private val entityId: String? = null,
	private val entityModelType: String? = null,
	private val filter: OrganizerFilterSerializable? = null,
	private val since: DateTimeDateSerializable? = null,
	private val priority: List<Int>? = null,
	private val types: List<Int>? = null,
	private val moods: List<Int>? = null,
	private val feels: List<String>? = null,
	private val dateAscending: Boolean? = null,
	private val preferences: TimerPreferencesSerializable? = null,

	// Embedding
	private val embeddingParent: EmbeddingParentSerializable? = null,

	private val panelId: String? = null,
	private val panelConfigs: PanelConfigsSerializable? = null,

	// Statistics
	private val trackerId: String? = null,
	private val chartId: String? = null,
	private val range: StatisticsRangeSerializable? = null,

	private val cardTitle: String? = null,
	private val cardContent: RichContentSerializable? = null,
	private val checklistTitle: String? = null,
	private val checklistItems: List<ChecklistEntrySerializable>? = null,

	private val url: String? = null,
	// YouTube
	private val videoId: String? = null,
	private val youtubeTitle: String? = null,
	private val thumbnailUrl: String? = null,
	// Link (WebPage)
	private val webPageTitle: String? = null,

	// Link to page
	private val targetId: String? = null,
	private val targetType: Int? = null,
	private val targetX: Double? = null,
	private val targetY: Double? = null,
	private val targetZoom: Double? = null,
	private val linkFillColor: ColorSerializable? = null,
	private val linkSize: Int? = null,

	private val mindmapLayoutMode: Int? = null,
	private val backlogGroupType: BacklogGroupTypeSerializable? = null,
	private val goalStateFilter: GoalStateFilterOptionSerializable? = null,
	private val fileManagerView: FileManagerViewSerializable? = null,

	// Map reference
	private val mapPlaceId: String? = null,

	) {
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
}
