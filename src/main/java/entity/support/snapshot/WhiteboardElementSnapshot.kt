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

/**
 * Sealed, so every subtype is declared in this file and a `when` over it can be exhaustive. Adding
 * a subtype makes every exhaustive `when` fail to compile until it handles the new case.
 */
sealed class WhiteboardElementSnapshot {
    /**
     * Each subtype redeclares these base properties in its primary constructor. That places them
     * in the generated equals, hashCode, copy and componentN along with the subtype's own fields.
     */
    abstract val id: String
    abstract val order: Double
    /**
     * Position and size are nullable on every subtype, but rotation and zIndex are not, so every
     * snapshot must carry a rotation and a zIndex.
     */
    abstract val x: Double?
    abstract val y: Double?
    abstract val width: Double?
    abstract val height: Double?
    abstract val rotation: Double
    abstract val zIndex: Int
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
     * The defaulted parameters can be left out at construction and then read as null.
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
     * autoHeight sits between height and rotation, unlike the order every other subtype uses.
     * Positional construction or destructuring of Node therefore shifts by one compared with the
     * other subtypes, so use named arguments here.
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
     * mediaId is required, while aspectRatio may be null and has no default, so callers must pass
     * it explicitly.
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
     * Group carries only the base properties, with no fields of its own.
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
     * These text styling fields have the same names, types and null defaults as the ones on Shape.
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
     * fillColor uses the same Color type that is imported above, spelled out in full here.
     * linkSize falls back to LinkSize.Small when omitted.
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
     * mindmapNodes defaults to an empty list rather than null, so readers never need a null check.
     * Equality compares the list contents element by element.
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
     * None of the endpoint fields is required by the type. A connector can be built with any mix
     * of ids, anchors, coordinates or none at all, so consumers must handle each being null.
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
