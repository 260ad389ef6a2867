package serializable

import kotlinx.serialization.Serializable
import kotlin.DeprecationLevel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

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
 */
@Serializable
class WhiteboardElementDataSerializable(
    // Spiegelt WhiteboardElementVariant wieder
    val elementType: Int,

    // === Shape / Media / MindmapNode ===
    val contentType: Int? = null, // MediaContentType (IMAGE=0,VIDEO=1,AUDIO=2,SVG=3), null bei Shape/MindmapNode
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val autoHeight: Boolean? = null,
    val rotation: Double = 0.0,
    val zIndex: Int = 0,
    val locked: Boolean = false,
    val groupId: String? = null,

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
    val fillColor: ColorSerializable? = null,
    val fillEndColor: ColorSerializable? = null,
    val fillGradientType: Int? = null, // GradientType Ordinal
    val fillAngle: Double? = null,
    val fillMediaId: String? = null,
    val stroke: StrokeConfigSerializable? = null,
    val text: String? = null,
    val shapeBorderRadius: Double? = null,

    // === FreeText ===
    val freeTextContent: RichContentSerializable? = null,
    val textFontFamily: Int? = null, // ShoppingFontFamily Ordinal
    val textFontSize: Double? = null,
    val textColor: WhiteboardColorSerializable? = null,
    val textAlign: Int? = null, // WhiteboardTextAlign Ordinal (LEFT=0, CENTER=1, RIGHT=2)
    val textBackgroundColor: WhiteboardColorSerializable? = null,
    val textBackgroundPadding: Double? = null,
    val textBackgroundBorderRadius: Double? = null,

    // === Sticker ===
    val stickerId: String? = null,

    // === Line ===
    val points: List<List<CanvasPointSerializable>>? = null,
    val segments: List<LineSegmentSerializable>? = null,
    val startArrow: Boolean? = null,
    val endArrow: Boolean? = null,
    val lineStroke: StrokeConfigSerializable? = null,

    // === Pen ===
    val penType: Int? = null, // PenType Ordinal (FELT_TIP=0, FOUNTAIN=1, BRUSH=2)
    val penColor: WhiteboardColorSerializable? = null,
    val penSize: Double? = null,
    val penOpacity: Double? = null,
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
    val frameLabel: String? = null,
    val frameColor: ColorSerializable? = null,
    val frameBorderRadius: Double? = null,

    // === MindmapNode ===
    val nodeColor: ColorSerializable? = null,
    val nodeBorderRadius: Double? = null,

    // === Image ===
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null, // ImageFit Ordinal
    val svgTintColor: WhiteboardColorSerializable? = null,
    val imageBorderRadius: Double? = null,

    // === TimerWidget ===
    val entityId: String? = null,
    val entityModelType: String? = null,
    val filter: OrganizerFilterSerializable? = null,

    // === DateTimeFilter ===
    val since: DateTimeDateSerializable? = null,
    val priority: List<Int>? = null,
    val types: List<Int>? = null,
    val moods: List<Int>? = null,
    val feels: List<String>? = null, // Feel Ordinals
    val dateAscending: Boolean? = null,

    // === GoalTimer ===
    val preferences: TimerPreferencesSerializable? = null,

    // === Embedding ===
    val embeddingParent: EmbeddingParentSerializable? = null,

    // === Panel ===
    val panelId: String? = null,
    val panelConfigs: PanelConfigsSerializable? = null,

    // === StatisticsWidget ===
    val trackerId: String? = null,
    val chartId: String? = null,
    val range: StatisticsRangeSerializable? = null,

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
    val targetId: String? = null,
    val targetType: Int? = null, // PageTargetType Ordinal
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val linkFillColor: ColorSerializable? = null,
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
    /**
     * Wire form of one whiteboard element. Most fields apply only to some element kinds and are null
     * for the rest. kotlinx.serialization also encodes private constructor properties, and each serial
     * name is the property name, so renaming a property changes the encoded key. No property has a
     * default value, so under the default configuration each key must be present when decoding; a
     * nullable one may hold null but cannot be left out.
     */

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

    /**
     * Each stored field's encoded position is its declaration order, and that same order must hold in
     * the serializer list below. Inserting, removing or reordering a field shifts every later
     * position.
     */

    /**
     * Supplies the serializer for each stored field, in declaration order. The entries
     * at 40, 41, 74 to 77 and 89 are taken from the lazily created serializers.
     */
    @OptIn(InternalSerializationApi::class)
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
    object `$serializer` : GeneratedSerializer<WhiteboardElementDataSerializable> {

        /**
         * Position i here serves field i, so the list holds 107 entries, 0 to 106, one per field.
         * Each lazy entry is read at its own position: `$childSerializers`[40] sits at position
         * 40, and likewise 41, 74 to 77 and 89. A field added before position 40 therefore moves
         * all seven lazy entries, and each of their indices must move with it, or a field gets
         * another field's serializer. Only positions 0, 7, 8 and 9 (Int, Double, Int, Boolean)
         * lack `.nullable`. A null at one of those fails to encode or decode, while every other
         * field accepts null. Each call builds a new array and reads `.value` on the lazy entries,
         * so their serializers are created on first use here. A later position must keep the same
         * kind as its field, since a mismatch only shows up when data is read or written.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            Int.serializer(), 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Boolean.serializer().nullable, 
            Double.serializer(), 
            Int.serializer(), 
            Boolean.serializer(), 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            Int.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            Int.serializer().nullable, 
            Int.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            StrokeConfigSerializable.serializer().nullable, 
            String.serializer().nullable, 
            Double.serializer().nullable, 
            RichContentSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            `$childSerializers`[40].value.nullable, 
            `$childSerializers`[41].value.nullable, 
            Boolean.serializer().nullable, 
            Boolean.serializer().nullable, 
            StrokeConfigSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Boolean.serializer().nullable, 
            Int.serializer().nullable, 
            Boolean.serializer().nullable, 
            Boolean.serializer().nullable, 
            String.serializer().nullable, 
            StrokeConfigSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            Double.serializer().nullable, 
            Int.serializer().nullable, 
            WhiteboardColorSerializable.serializer().nullable, 
            Double.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            OrganizerFilterSerializable.serializer().nullable, 
            DateTimeDateSerializable.serializer().nullable, 
            `$childSerializers`[74].value.nullable, 
            `$childSerializers`[75].value.nullable, 
            `$childSerializers`[76].value.nullable, 
            `$childSerializers`[77].value.nullable, 
            Boolean.serializer().nullable, 
            TimerPreferencesSerializable.serializer().nullable, 
            EmbeddingParentSerializable.serializer().nullable, 
            String.serializer().nullable, 
            PanelConfigsSerializable.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            StatisticsRangeSerializable.serializer().nullable, 
            String.serializer().nullable, 
            RichContentSerializable.serializer().nullable, 
            String.serializer().nullable, 
            `$childSerializers`[89].value.nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            Int.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            Double.serializer().nullable, 
            ColorSerializable.serializer().nullable, 
            Int.serializer().nullable, 
            Int.serializer().nullable, 
            BacklogGroupTypeSerializable.serializer().nullable, 
            GoalStateFilterOptionSerializable.serializer().nullable, 
            FileManagerViewSerializable.serializer().nullable, 
            String.serializer().nullable
        )
        
    }
}

// ---- WhiteboardElementDataSerializable.8.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// internal class WhiteboardElementDataSerializable(
// private val elementType: Int,
// private val contentType: Int?,
// private val x: Double?,
// private val y: Double?,
// private val width: Double?,
// private val height: Double?,
// private val autoHeight: Boolean?,
// private val rotation: Double,
// private val zIndex: Int,
// private val locked: Boolean,
// private val groupId: String?,
// // Connection
// private val fromId: String?,
// private val toId: String?,
// private val fromAnchor: Int?,
// private val toAnchor: Int?,
// private val fromX: Double?,
// private val fromY: Double?,
// private val toX: Double?,
// private val toY: Double?,
// private val fromNodeId: String?,
// private val toNodeId: String?,
// // Shape
// private val shapeType: Int?,
// private val fillType: Int?,
// private val fillColor: ColorSerializable?,
// private val fillEndColor: ColorSerializable?,
// private val fillGradientType: Int?,
// private val fillAngle: Double?,
// private val fillMediaId: String?,
// private val stroke: StrokeConfigSerializable?,
// private val text: String?,
// private val shapeBorderRadius: Double?,
// // FreeText
// private val freeTextContent: RichContentSerializable?,
// private val textFontFamily: Int?,
// private val textFontSize: Double?,
// private val textColor: WhiteboardColorSerializable?,
// private val textAlign: Int?,
// private val textBackgroundColor: WhiteboardColorSerializable?,
// private val textBackgroundPadding: Double?,
// private val textBackgroundBorderRadius: Double?,
// // Sticker
// private val stickerId: String?,
// // Path / Line
// private val points: List<List<CanvasPointSerializable>>?,
// private val segments: List<LineSegmentSerializable>?,
// private val startArrow: Boolean?,
// private val endArrow: Boolean?,
// private val lineStroke: StrokeConfigSerializable?,
// // Pen
// private val penType: Int?,
// private val penColor: WhiteboardColorSerializable?,
// private val penSize: Double?,
// private val penOpacity: Double?,
// private val nibAngle: Double?,
// private val isMerged: Boolean?,
// // Connector
// private val style: Int?,
// private val fromArrow: Boolean?,
// private val toArrow: Boolean?,
// private val label: String?,
// private val connectorStroke: StrokeConfigSerializable?,
// private val fromControlOffsetX: Double?,
// private val fromControlOffsetY: Double?,
// private val toControlOffsetX: Double?,
// private val toControlOffsetY: Double?,
// // Frame
// private val frameLabel: String?,
// private val frameColor: ColorSerializable?,
// private val frameBorderRadius: Double?,
// // MindMap Node
// private val nodeColor: ColorSerializable?,
// private val nodeBorderRadius: Double?,
// // Image
// private val mediaId: String?,
// private val aspectRatio: Double?,
// private val imageFit: Int?,
// private val svgTintColor: WhiteboardColorSerializable?,
// private val imageBorderRadius: Double?,
// // Shared entity reference
// private val entityId: String?,
// private val entityModelType: String?,
// // Organizer filter
// private val filter: OrganizerFilterSerializable?,
// private val since: DateTimeDateSerializable?,
// private val priority: List<Int>?,
// private val types: List<Int>?,
// private val moods: List<Int>?,
// private val feels: List<String>?,
// private val dateAscending: Boolean?,
// // Timer
// private val preferences: TimerPreferencesSerializable?,
// // Embedding parent
// private val embeddingParent: EmbeddingParentSerializable?,
// // Panel
// private val panelId: String?,
// private val panelConfigs: PanelConfigsSerializable?,
// // Tracker chart
// private val trackerId: String?,
// private val chartId: String?,
// private val range: StatisticsRangeSerializable?,
// // CARD element
// private val cardTitle: String?,
// private val cardContent: RichContentSerializable?,
// // CHECKLIST element
// private val checklistTitle: String?,
// private val checklistItems: List<ChecklistEntrySerializable>?,
// // WEBSITE_LINK element
// private val url: String?,
// // YOUTUBE_LINK element
// private val videoId: String?,
// private val youtubeTitle: String?,
// private val thumbnailUrl: String?,
// // WEBSITE_LINK element
// private val webPageTitle: String?,
// // INTERNAL_LINK element
// private val targetId: String?,
// private val targetType: Int?,
// private val targetX: Double?,
// private val targetY: Double?,
// private val targetZoom: Double?,
// private val linkFillColor: ColorSerializable?,
// private val linkSize: Int?,
// // MindMap Layout Mode
// private val mindmapLayoutMode: Int?,
// // Backlog group header
// private val backlogGroupType: BacklogGroupTypeSerializable?,
// // GOAL_OVERVIEW element
// private val goalStateFilter: GoalStateFilterOptionSerializable?,
// // FILE_MANAGER element
// private val fileManagerView: FileManagerViewSerializable?,
// // MAP_PLACE element
// private val mapPlaceId: String?,

// ---- WhiteboardElementDataSerializable.10.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// class WhiteboardElementDataSerializable {
