package serializable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlin.jvm.JvmStatic

/**
 * Serializable snapshot of a whiteboard element.
 */
@Serializable
class WhiteboardElementSnapshotSerializable(
    val elementType: Int,
    val id: String,
    val order: Double,
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val autoHeight: Boolean? = null,
    val rotation: Double = 0.0,
    val zIndex: Int = 0,
    val groupId: String? = null,
    val contentType: Int? = null,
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
    val trackerId: String? = null,
    val chartId: String? = null,
    val range: StatisticsRangeSerializable? = null,
    val nodeColor: ColorSerializable? = null,
    val nodeBorderRadius: Double? = null,
    val entityRefId: String? = null,
    val entityRefModelType: String? = null,
    val cardTitle: String? = null,
    val cardContent: RichContentSerializable? = null,
    val checklistTitle: String? = null,
    val checklistItems: List<ChecklistEntrySerializable>? = null,
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    val webPageTitle: String? = null,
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
    val points: List<List<CanvasPointSerializable>>? = null,
    val startArrow: Boolean? = null,
    val endArrow: Boolean? = null,
    val lineStroke: StrokeConfigSerializable? = null,
    val penType: Int? = null,
    val penColor: WhiteboardColorSerializable? = null,
    val penSize: Double? = null,
    val penOpacity: Double? = null,
    val nibAngle: Double? = null,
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
    val mediaId: String? = null,
    val aspectRatio: Double? = null,
    val imageFit: Int? = null,
    val svgTintColor: WhiteboardColorSerializable? = null,
    val imageBorderRadius: Double? = null,
    val targetId: String? = null,
    val targetType: Int? = null,
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val linkSize: Int? = null,
    val mindmapLayoutMode: Int? = null,
    val mindmapNodes: List<MindmapNodeSnapshotSerializable> = emptyList()
) {
    // The writer lives in the companion and is marked JvmStatic, so it is also reachable as a
    // static method on the class from the JVM side. The self, output and serialDesc passed in must
    // describe this class, because every element index used below refers to that descriptor.
    companion object {
        // Optional properties are written only when they differ from their defaults
        // or when the format asks for defaults to be encoded.
        @JvmStatic
        fun `write$Self$core`(self: WhiteboardElementSnapshotSerializable, output: CompositeEncoder,
                      serialDesc: SerialDescriptor) {
            // childSerializers is indexed by element index, not by position among the list-typed
            // fields. Slots 14, 15, 16, 17, 33, 58 and 101 are read below. Inserting or reordering
            // a constructor parameter therefore shifts these slot numbers, every literal index in
            // this method and the descriptor, and all of them must move together. Each Lazy builds
            // its list serializer on first use only, so fields that are never written never create
            // one.
            val lazys: Array<Lazy<KSerializer<Any>>> = childSerializers
            // Elements 0 to 2 have no default value, so they are written unconditionally. A reader
            // needs all three to construct the object.
            output.encodeIntElement(serialDesc, 0, self.elementType)
            output.encodeStringElement(serialDesc, 1, self.id)
            // order has no default and is always written, so any Double value, including NaN or a
            // signed zero, reaches the output unchanged.
            output.encodeDoubleElement(serialDesc, 2, self.order)
            // When the format asks for defaults, a null x is written as an explicit null rather
            // than omitted. Otherwise null is skipped, and the reader falls back to the
            // constructor default, which is also null. Every nullable field below with a null
            // default follows this same rule.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.x != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, Double.serializer(), self.x)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.y != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, Double.serializer(), self.y)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.width != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, Double.serializer(), self.width)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.height != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, Double.serializer(), self.height)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.autoHeight != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, Boolean.serializer(), self.autoHeight)
            }
            // compareTo is used here instead of != so that signed zero counts as a change.
            // (-0.0).compareTo(0.0) is -1, so a rotation of -0.0 is written, while the test -0.0
            // != 0.0 is false and would drop it. NaN also compares as nonzero and is written. Only
            // an exact +0.0 is skipped.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.rotation.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 8, self.rotation)
            }
            // A zIndex of 0 is skipped unless defaults are requested. After reading, a stored 0
            // and an absent field give the same value.
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.zIndex != 0) {
                output.encodeIntElement(serialDesc, 9, self.zIndex)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.groupId != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.groupId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.contentType != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, Int.serializer(), self.contentType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.filter != null) {
                // Nested objects use their own generated serializer directly. When filter is null,
                // only the null marker is written and that serializer is not invoked.
                output.encodeNullableSerializableElement(serialDesc, 12,
                    OrganizerFilterSerializable.serializer(), self.filter)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 13) || self.since != null) {
                output.encodeNullableSerializableElement(serialDesc, 13,
                    DateTimeDateSerializable.serializer(), self.since)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 14) || self.priority != null) {
                // Elements 14 to 17 are lists whose default is null, not empty. An empty but
                // non-null list is still written here, unlike mindmapNodes, where empty is the
                // default and is skipped.
                output.encodeNullableSerializableElement(serialDesc, 14, lazys[14].value, self.priority)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 15) || self.types != null) {
                output.encodeNullableSerializableElement(serialDesc, 15, lazys[15].value, self.types)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 16) || self.moods != null) {
                output.encodeNullableSerializableElement(serialDesc, 16, lazys[16].value, self.moods)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 17) || self.feels != null) {
                output.encodeNullableSerializableElement(serialDesc, 17, lazys[17].value, self.feels)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 18) || self.dateAscending != null) {
                output.encodeNullableSerializableElement(serialDesc, 18, Boolean.serializer(), self.dateAscending)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 19) || self.preferences != null) {
                output.encodeNullableSerializableElement(serialDesc, 19,
                    TimerPreferencesSerializable.serializer(), self.preferences)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 20) || self.embeddingParent != null) {
                output.encodeNullableSerializableElement(serialDesc, 20,
                    EmbeddingParentSerializable.serializer(), self.embeddingParent)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 21) || self.panelId != null) {
                output.encodeNullableSerializableElement(serialDesc, 21, String.serializer(), self.panelId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 22) || self.panelConfigs != null) {
                output.encodeNullableSerializableElement(serialDesc, 22,
                    PanelConfigsSerializable.serializer(), self.panelConfigs)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 23) || self.trackerId != null) {
                output.encodeNullableSerializableElement(serialDesc, 23, String.serializer(), self.trackerId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 24) || self.chartId != null) {
                output.encodeNullableSerializableElement(serialDesc, 24, String.serializer(), self.chartId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 25) || self.range != null) {
                output.encodeNullableSerializableElement(serialDesc, 25,
                    StatisticsRangeSerializable.serializer(), self.range)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 26) || self.nodeColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 26,
                    ColorSerializable.serializer(), self.nodeColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 27) || self.nodeBorderRadius != null) {
                output.encodeNullableSerializableElement(serialDesc, 27, Double.serializer(), self.nodeBorderRadius)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 28) || self.entityRefId != null) {
                output.encodeNullableSerializableElement(serialDesc, 28, String.serializer(), self.entityRefId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 29) || self.entityRefModelType != null) {
                output.encodeNullableSerializableElement(serialDesc, 29, String.serializer(), self.entityRefModelType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 30) || self.cardTitle != null) {
                output.encodeNullableSerializableElement(serialDesc, 30, String.serializer(), self.cardTitle)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 31) || self.cardContent != null) {
                output.encodeNullableSerializableElement(serialDesc, 31,
                    RichContentSerializable.serializer(), self.cardContent)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 32) || self.checklistTitle != null) {
                output.encodeNullableSerializableElement(serialDesc, 32, String.serializer(), self.checklistTitle)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 33) || self.checklistItems != null) {
                // checklistItems uses the same rule as the lists above: only null is treated as
                // absent, so an empty checklist is written and survives a round trip as empty
                // rather than null.
                output.encodeNullableSerializableElement(serialDesc, 33, lazys[33].value, self.checklistItems)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 34) || self.url != null) {
                output.encodeNullableSerializableElement(serialDesc, 34, String.serializer(), self.url)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 35) || self.videoId != null) {
                output.encodeNullableSerializableElement(serialDesc, 35, String.serializer(), self.videoId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 36) || self.youtubeTitle != null) {
                output.encodeNullableSerializableElement(serialDesc, 36, String.serializer(), self.youtubeTitle)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 37) || self.thumbnailUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 37, String.serializer(), self.thumbnailUrl)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 38) || self.webPageTitle != null) {
                output.encodeNullableSerializableElement(serialDesc, 38, String.serializer(), self.webPageTitle)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 39) || self.shapeType != null) {
                output.encodeNullableSerializableElement(serialDesc, 39, Int.serializer(), self.shapeType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 40) || self.fillType != null) {
                output.encodeNullableSerializableElement(serialDesc, 40, Int.serializer(), self.fillType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 41) || self.fillColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 41,
                    ColorSerializable.serializer(), self.fillColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 42) || self.fillEndColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 42,
                    ColorSerializable.serializer(), self.fillEndColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 43) || self.fillGradientType != null) {
                output.encodeNullableSerializableElement(serialDesc, 43, Int.serializer(), self.fillGradientType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 44) || self.fillAngle != null) {
                output.encodeNullableSerializableElement(serialDesc, 44, Double.serializer(), self.fillAngle)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 45) || self.fillMediaId != null) {
                output.encodeNullableSerializableElement(serialDesc, 45, String.serializer(), self.fillMediaId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 46) || self.stroke != null) {
                output.encodeNullableSerializableElement(serialDesc, 46,
                    StrokeConfigSerializable.serializer(), self.stroke)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 47) || self.text != null) {
                output.encodeNullableSerializableElement(serialDesc, 47, String.serializer(), self.text)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 48) || self.shapeBorderRadius != null) {
                output.encodeNullableSerializableElement(serialDesc, 48, Double.serializer(), self.shapeBorderRadius)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 49) || self.freeTextContent != null) {
                output.encodeNullableSerializableElement(serialDesc, 49,
                    RichContentSerializable.serializer(), self.freeTextContent)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 50) || self.textFontFamily != null) {
                output.encodeNullableSerializableElement(serialDesc, 50, Int.serializer(), self.textFontFamily)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 51) || self.textFontSize != null) {
                output.encodeNullableSerializableElement(serialDesc, 51, Double.serializer(), self.textFontSize)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 52) || self.textColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 52,
                    WhiteboardColorSerializable.serializer(), self.textColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 53) || self.textAlign != null) {
                output.encodeNullableSerializableElement(serialDesc, 53, Int.serializer(), self.textAlign)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 54) || self.textBackgroundColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 54,
                    WhiteboardColorSerializable.serializer(), self.textBackgroundColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 55) || self.textBackgroundPadding != null) {
                output.encodeNullableSerializableElement(serialDesc, 55, Double.serializer(), self.textBackgroundPadding)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 56) || self.textBackgroundBorderRadius != null) {
                output.encodeNullableSerializableElement(serialDesc, 56, Double.serializer(), self.textBackgroundBorderRadius)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 57) || self.stickerId != null) {
                output.encodeNullableSerializableElement(serialDesc, 57, String.serializer(), self.stickerId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 58) || self.points != null) {
                // points is a list of lists. An empty outer list and an outer list of empty inner
                // lists are both written, since only a null outer value is skipped.
                output.encodeNullableSerializableElement(serialDesc, 58, lazys[58].value, self.points)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 59) || self.startArrow != null) {
                output.encodeNullableSerializableElement(serialDesc, 59, Boolean.serializer(), self.startArrow)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 60) || self.endArrow != null) {
                output.encodeNullableSerializableElement(serialDesc, 60, Boolean.serializer(), self.endArrow)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 61) || self.lineStroke != null) {
                output.encodeNullableSerializableElement(serialDesc, 61,
                    StrokeConfigSerializable.serializer(), self.lineStroke)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 62) || self.penType != null) {
                output.encodeNullableSerializableElement(serialDesc, 62, Int.serializer(), self.penType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 63) || self.penColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 63,
                    WhiteboardColorSerializable.serializer(), self.penColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 64) || self.penSize != null) {
                output.encodeNullableSerializableElement(serialDesc, 64, Double.serializer(), self.penSize)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 65) || self.penOpacity != null) {
                output.encodeNullableSerializableElement(serialDesc, 65, Double.serializer(), self.penOpacity)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 66) || self.nibAngle != null) {
                output.encodeNullableSerializableElement(serialDesc, 66, Double.serializer(), self.nibAngle)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 67) || self.fromId != null) {
                output.encodeNullableSerializableElement(serialDesc, 67, String.serializer(), self.fromId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 68) || self.toId != null) {
                output.encodeNullableSerializableElement(serialDesc, 68, String.serializer(), self.toId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 69) || self.fromAnchor != null) {
                output.encodeNullableSerializableElement(serialDesc, 69, Int.serializer(), self.fromAnchor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 70) || self.toAnchor != null) {
                output.encodeNullableSerializableElement(serialDesc, 70, Int.serializer(), self.toAnchor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 71) || self.fromX != null) {
                output.encodeNullableSerializableElement(serialDesc, 71, Double.serializer(), self.fromX)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 72) || self.fromY != null) {
                output.encodeNullableSerializableElement(serialDesc, 72, Double.serializer(), self.fromY)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 73) || self.toX != null) {
                output.encodeNullableSerializableElement(serialDesc, 73, Double.serializer(), self.toX)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 74) || self.toY != null) {
                output.encodeNullableSerializableElement(serialDesc, 74, Double.serializer(), self.toY)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 75) || self.fromNodeId != null) {
                output.encodeNullableSerializableElement(serialDesc, 75, String.serializer(), self.fromNodeId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 76) || self.toNodeId != null) {
                output.encodeNullableSerializableElement(serialDesc, 76, String.serializer(), self.toNodeId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 77) || self.style != null) {
                output.encodeNullableSerializableElement(serialDesc, 77, Int.serializer(), self.style)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 78) || self.fromArrow != null) {
                output.encodeNullableSerializableElement(serialDesc, 78, Boolean.serializer(), self.fromArrow)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 79) || self.toArrow != null) {
                output.encodeNullableSerializableElement(serialDesc, 79, Boolean.serializer(), self.toArrow)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 80) || self.label != null) {
                output.encodeNullableSerializableElement(serialDesc, 80, String.serializer(), self.label)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 81) || self.connectorStroke != null) {
                output.encodeNullableSerializableElement(serialDesc, 81,
                    StrokeConfigSerializable.serializer(), self.connectorStroke)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 82) || self.fromControlOffsetX != null) {
                output.encodeNullableSerializableElement(serialDesc, 82, Double.serializer(), self.fromControlOffsetX)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 83) || self.fromControlOffsetY != null) {
                output.encodeNullableSerializableElement(serialDesc, 83, Double.serializer(), self.fromControlOffsetY)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 84) || self.toControlOffsetX != null) {
                output.encodeNullableSerializableElement(serialDesc, 84, Double.serializer(), self.toControlOffsetX)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 85) || self.toControlOffsetY != null) {
                output.encodeNullableSerializableElement(serialDesc, 85, Double.serializer(), self.toControlOffsetY)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 86) || self.frameLabel != null) {
                output.encodeNullableSerializableElement(serialDesc, 86, String.serializer(), self.frameLabel)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 87) || self.frameColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 87,
                    ColorSerializable.serializer(), self.frameColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 88) || self.frameBorderRadius != null) {
                output.encodeNullableSerializableElement(serialDesc, 88, Double.serializer(), self.frameBorderRadius)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 89) || self.mediaId != null) {
                output.encodeNullableSerializableElement(serialDesc, 89, String.serializer(), self.mediaId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 90) || self.aspectRatio != null) {
                output.encodeNullableSerializableElement(serialDesc, 90, Double.serializer(), self.aspectRatio)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 91) || self.imageFit != null) {
                output.encodeNullableSerializableElement(serialDesc, 91, Int.serializer(), self.imageFit)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 92) || self.svgTintColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 92,
                    WhiteboardColorSerializable.serializer(), self.svgTintColor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 93) || self.imageBorderRadius != null) {
                output.encodeNullableSerializableElement(serialDesc, 93, Double.serializer(), self.imageBorderRadius)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 94) || self.targetId != null) {
                output.encodeNullableSerializableElement(serialDesc, 94, String.serializer(), self.targetId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 95) || self.targetType != null) {
                output.encodeNullableSerializableElement(serialDesc, 95, Int.serializer(), self.targetType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 96) || self.targetX != null) {
                output.encodeNullableSerializableElement(serialDesc, 96, Double.serializer(), self.targetX)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 97) || self.targetY != null) {
                output.encodeNullableSerializableElement(serialDesc, 97, Double.serializer(), self.targetY)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 98) || self.targetZoom != null) {
                output.encodeNullableSerializableElement(serialDesc, 98, Double.serializer(), self.targetZoom)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 99) || self.linkSize != null) {
                output.encodeNullableSerializableElement(serialDesc, 99, Int.serializer(), self.linkSize)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 100) || self.mindmapLayoutMode != null) {
                output.encodeNullableSerializableElement(serialDesc, 100, Int.serializer(), self.mindmapLayoutMode)
            }
            // The skip test is structural equality with an empty list, so any empty List, whatever
            // its class, counts as the default and is left out. A list holding even one node is
            // always written.
            if (output.shouldEncodeElementDefault(serialDesc, 101)
                || self.mindmapNodes != emptyList<MindmapNodeSnapshotSerializable>()) {
                // mindmapNodes is non-nullable, so it goes through encodeSerializableElement and
                // never writes null. Its serializer is taken from the lazys slot with the same
                // number as its element index.
                output.encodeSerializableElement(serialDesc, 101, lazys[101].value, self.mindmapNodes)
            }
        }
    }
}
