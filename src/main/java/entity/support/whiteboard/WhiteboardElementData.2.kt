package entity.support.whiteboard

import business.data.search.OrganizerFilter

import entity.support.RichContent
import entity.support.StatisticsRange
import entity.support.TimerPreferences
import entity.support.dateScheduler.BacklogGroupType
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate

import ui.FileManagerView
import ui.GoalStateFilterOption

/**
 * Only elementType is required; every other field is null or defaulted, so one instance can
 * describe any element kind. The class has no init block, so nothing checks that the fields a kind
 * relies on are set or that unrelated ones are left null. A reader has to treat each null as unset
 * and fall back on its own default. The five non-null defaults are autoHeight false, rotation 0.0,
 * zIndex 0, locked false and isMerged false. As a data class, equals, hashCode and copy cover
 * every parameter, and the list fields compare element by element. Similar fields such as stroke,
 * lineStroke and connectorStroke, or startArrow and fromArrow, are stored separately, so a copy
 * that sets one leaves the others as they were. Add new parameters at the end with a default;
 * putting one in the middle breaks positional constructor calls and renumbers componentN.
 */
data class WhiteboardElementData(
    val elementType: Int,
    val contentType: Int? = null,
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val autoHeight: Boolean = false,
    val rotation: Double = 0.0,
    val zIndex: Int = 0,
    val locked: Boolean = false,
    val groupId: String? = null,

    // ===== CONNECTOR =====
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

    // ===== SHAPE =====
    val shapeType: Int? = null,
    val fillType: Int? = null,
    val fillColor: Color? = null,
    val fillEndColor: Color? = null,
    val fillGradientType: Int? = null,
    val fillAngle: Double? = null,
    val fillMediaId: String? = null,
    val stroke: StrokeConfig? = null,
    val text: String? = null,
    val shapeBorderRadius: Double? = null,

    // ===== FREE TEXT =====
    val freeTextContent: RichContent? = null,
    val textFontFamily: Int? = null,
    val textFontSize: Double? = null,
    val textColor: WhiteboardColor? = null,
    val textAlign: Int? = null,
    val textBackgroundColor: WhiteboardColor? = null,
    val textBackgroundPadding: Double? = null,
    val textBackgroundBorderRadius: Double? = null,

    // ===== STICKER =====
    val stickerId: String? = null,

    val segments: List<LineSegment>? = null,
    val startArrow: Boolean? = null,
    val endArrow: Boolean? = null,
    val lineStroke: StrokeConfig? = null,
    val penType: Int? = null,
    val penColor: WhiteboardColor? = null,
    val penSize: Double? = null,
    val penOpacity: Double? = null,
    val nibAngle: Double? = null,
    val isMerged: Boolean = false,

    val style: Int? = null,
    val fromArrow: Boolean? = null,
    val toArrow: Boolean? = null,
    val label: String? = null,
    val connectorStroke: StrokeConfig? = null,
    val fromControlOffsetX: Double? = null,
    val fromControlOffsetY: Double? = null,
    val toControlOffsetX: Double? = null,
    val toControlOffsetY: Double? = null,

    val frameLabel: String? = null,
    val frameColor: Color? = null,
    val frameBorderRadius: Double? = null,
    val nodeColor: Color? = null,
    val nodeBorderRadius: Double? = null,

    // ===== IMAGE =====
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null,
    val svgTintColor: WhiteboardColor? = null,
    val imageBorderRadius: Double? = null,

    // ===== LINK =====
    val targetId: String? = null,
    val targetType: Int? = null,
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val linkFillColor: Color? = null,
    val linkSize: Int? = null,

    // ===== EMBEDDED ELEMENTS =====
    val entityId: String? = null,
    val entityModelType: String? = null,

    val filter: OrganizerFilter? = null,
    val since: DateTimeDate? = null,

    val priority: List<Int>? = null,

    val types: List<Int>? = null,

    val moods: List<Int>? = null,
    val feels: List<String>? = null,
    val dateAscending: Boolean? = null,

    // ===== EMBEDDED TIMER =====
    val preferences: TimerPreferences? = null,

    // ===== PANEL =====
    val embeddingParent: EmbeddingParent? = null,
    val panelId: String? = null,
    val panelConfigs: PanelConfigs? = null,

    // ===== EMBEDDED TRACKER =====
    val trackerId: String? = null,
    val chartId: String? = null,

    // ===== EMBEDDED STATISTICS =====
    val range: StatisticsRange.Bounded? = null,

    // ===== EMBEDDED BACKLOGS =====
    val backlogGroupType: BacklogGroupType? = null,

    // ===== EMBEDDED GOALS =====
    val goalStateFilter: GoalStateFilterOption? = null,

    // ===== EMBEDDED FILE MANAGER =====
    val fileManagerView: FileManagerView? = null,

    val mapPlaceId: String? = null,

    // ===== CARD =====
    val cardTitle: String? = null,
    val cardContent: RichContent? = null,

    // ===== CHECKLIST =====
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntry>? = null,

    // ===== URL-based media =====
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    val webPageTitle: String? = null,

    // ===== MINDMAP =====
    val mindmapLayoutMode: Int? = null
)
