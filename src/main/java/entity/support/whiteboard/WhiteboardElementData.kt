/*
 * Holds every whiteboard element as one flat record and provides copy helpers that change an
 * element's kind or fill without losing unrelated state. The record has geometry and layering
 * fields common to all elements, plus nullable groups used only by particular kinds, selected by
 * elementType and, for embedded content, by contentType. convertTo decodes the current kind,
 * validates both ends against the convertible set, rebuilds geometry into a fresh record, and then
 * maps text, color and corner radius from source-specific fields into the target's fields.
 * copyShapeProperties edits shape and fill fields, clearing stale fill data whenever the fill type
 * changes.
 */
package entity.support.whiteboard

import entity.support.RichContent
import entity.support.append
import entity.support.asPlainText
import entity.support.isNotBlank
import entity.support.embedding.EmbeddingType
import org.welvitra.diary.appcore.entity.support.Color
import serializable.intValue
import business.data.search.OrganizerFilter
import entity.support.StatisticsRange
import entity.support.TimerPreferences
import entity.support.dateScheduler.BacklogGroupType
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.core.component.DateTimeDate
import ui.FileManagerView
import ui.GoalStateFilterOption

/**
 * Element types eligible for convertTo — text-capable freeform shapes.
 * All other element types are rejected.
 */
private val CONVERTIBLE_ELEMENT_TYPES: Set<EmbeddingType.WhiteboardElement> = setOf(
    EmbeddingType.WhiteboardElement.Shape,
    EmbeddingType.WhiteboardElement.FreeText,
    EmbeddingType.WhiteboardElement.Frame,
    EmbeddingType.WhiteboardElement.Node,
)

// --- Shape-aware copy operations ---

/**
 * Converts an element between supported types (Shape/FreeText/Frame/Node).
 * Maps text, fill, position, and typography properties to equivalent target fields.
 */
fun WhiteboardElementData.convertTo(target: EmbeddingType.WhiteboardElement): WhiteboardElementData {
    // Decodes the stored code back to its EmbeddingType; a code that decodes to a non-whiteboard
    // type fails the safe cast and raises IllegalStateException via error().
    val source = EmbeddingType.fromIntValue(elementType) as? EmbeddingType.WhiteboardElement
        ?: error("convertTo: current elementType $elementType is not a WhiteboardElement type")
    // Both ends must be one of the four text-capable kinds; require throws
    // IllegalArgumentException, so calling this on, say, a Connector fails before anything is
    // built.
    require(source in CONVERTIBLE_ELEMENT_TYPES) {
        "convertTo: source type $source is not convertible"
    }
    require(target in CONVERTIBLE_ELEMENT_TYPES) {
        "convertTo: target type $target is not convertible"
    }
    // Converting to the same kind is rejected rather than returning a copy, so callers must skip
    // the call when the chosen type already matches.
    require(source != target) {
        "convertTo: source and target are the same type $source"
    }

    // Base copy: common fields preserved across all type pairs
    val base = WhiteboardElementData(
        elementType = target.intValue,
        x = x, y = y, width = width, height = height,
        rotation = rotation, zIndex = zIndex, locked = locked,
        groupId = groupId,
    )

    // Shape type used when the target is a Shape
    val targetShapeDefaults = if (target == EmbeddingType.WhiteboardElement.Shape) {
        // Only the Shape branch reads this value, and it is always the rectangle code; a new shape
        // never takes its shape type from the source.
        WhiteboardShapeType.Rect.intValue
    } else null

    // Each branch starts from base, which keeps only position, size, rotation, zIndex, locked and
    // groupId. Every field not set explicitly below, such as stroke, connector data or
    // embedded-content data, returns to its default.
    return when (target) {
        EmbeddingType.WhiteboardElement.Shape -> {
            // Map text from source
            val mappedText: String? = when (source) {
                // FreeText formatting is flattened to plain text, because a shape's text is a
                // plain String.
                EmbeddingType.WhiteboardElement.FreeText -> freeTextContent?.asPlainText()
                EmbeddingType.WhiteboardElement.Frame -> frameLabel
                // Title and body are joined with a newline, skipping blank parts: title Plan with
                // body buy milk gives the two lines Plan and buy milk. A blank title with no body
                // joins to an empty string, which takeIf turns into null.
                EmbeddingType.WhiteboardElement.Node -> {
                    val title = cardTitle?.takeIf { it.isNotBlank() }
                    val content = cardContent?.asPlainText()?.takeIf { it.isNotBlank() }
                    val parts = listOfNotNull(title, content)
                    parts.joinToString("\n").takeIf { it.isNotBlank() }
                }
                else -> text
            }
            // Map fillColor from source (if source has one)
            val mappedFill: Color? = when (source) {
                // Only Frame and Node have a color that can become the fill; a FreeText source
                // leaves the new shape without a fillColor.
                EmbeddingType.WhiteboardElement.Frame -> frameColor
                EmbeddingType.WhiteboardElement.Node -> nodeColor
                else -> null
            }
            // Map borderRadius from source
            val mappedBorderRadius: Double? = when (source) {
                // The corner radius comes from the Frame or Node radius field; a FreeText source
                // has none, so the radius stays null.
                EmbeddingType.WhiteboardElement.Frame -> frameBorderRadius
                EmbeddingType.WhiteboardElement.Node -> nodeBorderRadius
                else -> null
            }
            // fillType is reset to 0 with no gradient or media fields. The typography fields are
            // taken from the source as they stand, which for a Frame or Node source may simply be
            // null.
            base.copy(
                autoHeight = false,
                shapeType = targetShapeDefaults,
                fillType = 0,
                fillColor = mappedFill,
                text = mappedText,
                shapeBorderRadius = mappedBorderRadius,
                // Shape's own text typography copied from source
                textFontFamily = textFontFamily,
                textFontSize = textFontSize,
                textColor = textColor,
                textAlign = textAlign,
                textBackgroundColor = textBackgroundColor,
                textBackgroundPadding = textBackgroundPadding,
                textBackgroundBorderRadius = textBackgroundBorderRadius,
            )
        }

        // FreeText holds RichContent, so each plain-text source is wrapped with
        // RichContent.fromPlainText.
        EmbeddingType.WhiteboardElement.FreeText -> {
            // Map content from source
            val mappedContent: RichContent? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> text?.let { RichContent.fromPlainText(it) }
                EmbeddingType.WhiteboardElement.Frame -> frameLabel?.let { RichContent.fromPlainText(it) }
                EmbeddingType.WhiteboardElement.Node -> {
                    val title = cardTitle?.takeIf { it.isNotBlank() }
                    val body = cardContent
                    when {
                        // Title then body become one RichContent. Title Plan with a blank body
                        // falls to the next case and yields just Plan. With no usable title, a
                        // present body is returned as is, whether or not it is blank.
                        title != null && body != null && body.isNotBlank() ->
                            RichContent.fromPlainText(title).append(body)
                        title != null -> RichContent.fromPlainText(title)
                        body != null -> body
                        else -> null
                    }
                }
                else -> freeTextContent
            }
            // FreeText gets no fill, color or radius from any source; only its content and the
            // source typography carry over.
            base.copy(
                autoHeight = false,
                freeTextContent = mappedContent,
                // FreeText's own text typography copied from source
                textFontFamily = textFontFamily,
                textFontSize = textFontSize,
                textColor = textColor,
                textAlign = textAlign,
                textBackgroundColor = textBackgroundColor,
                textBackgroundPadding = textBackgroundPadding,
                textBackgroundBorderRadius = textBackgroundBorderRadius,
            )
        }

        EmbeddingType.WhiteboardElement.Frame -> {
            // Map label from source text-bearing field
            val mappedLabel: String? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> text
                EmbeddingType.WhiteboardElement.FreeText -> freeTextContent?.asPlainText()
                // A non-null cardTitle is used even when it is blank; the content's plain text is
                // used only when the title is null.
                EmbeddingType.WhiteboardElement.Node -> cardTitle ?: cardContent?.asPlainText()
                else -> null
            }
            // Map frameColor from source fillColor
            val mappedColor: Color? = when (source) {
                // A Shape's fill or a Node's color becomes the frame color; a FreeText source has
                // none to give.
                EmbeddingType.WhiteboardElement.Shape -> fillColor
                EmbeddingType.WhiteboardElement.Node -> nodeColor
                else -> null
            }
            // Map frameBorderRadius from source (Shape's shapeBorderRadius, Node's nodeBorderRadius)
            val mappedRadius: Double? = when (source) {
                // The corner radius comes from the Shape or Node radius field; a FreeText source
                // leaves it null.
                EmbeddingType.WhiteboardElement.Shape -> shapeBorderRadius
                EmbeddingType.WhiteboardElement.Node -> nodeBorderRadius
                else -> null
            }
            // A Frame target gets no typography fields, so text styling from a Shape or FreeText
            // source is dropped.
            base.copy(
                autoHeight = false,
                frameLabel = mappedLabel,
                frameColor = mappedColor,
                frameBorderRadius = mappedRadius,
            )
        }

        // sourceText only decides whether the node gets card content; the stored content comes
        // from sourceRichText.
        EmbeddingType.WhiteboardElement.Node -> {
            // Map card fields from source
            val sourceText: String? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> text
                EmbeddingType.WhiteboardElement.FreeText -> freeTextContent?.asPlainText()
                EmbeddingType.WhiteboardElement.Frame -> frameLabel
                else -> null
            }
            // The card content keeps FreeText formatting and holds the text alone; cardTitle is
            // left unset.
            val sourceRichText: RichContent? = when (source) {
                // Only a FreeText source keeps its rich formatting; Shape and Frame text is
                // wrapped as plain RichContent.
                EmbeddingType.WhiteboardElement.FreeText -> freeTextContent
                EmbeddingType.WhiteboardElement.Shape -> text?.let { RichContent.fromPlainText(it) }
                EmbeddingType.WhiteboardElement.Frame -> frameLabel?.let { RichContent.fromPlainText(it) }
                else -> null
            }
            // Map nodeColor from source fillColor
            val mappedFill: Color? = when (source) {
                // A Shape's fill or a Frame's color carries over as the node color; a FreeText
                // source has none.
                EmbeddingType.WhiteboardElement.Shape -> fillColor
                EmbeddingType.WhiteboardElement.Frame -> frameColor
                else -> null
            }
            // Map nodeBorderRadius from source (Shape's shapeBorderRadius, Frame's frameBorderRadius)
            val mappedRadius: Double? = when (source) {
                // The corner radius comes from the Shape or Frame radius field; a FreeText source
                // leaves it null.
                EmbeddingType.WhiteboardElement.Shape -> shapeBorderRadius
                EmbeddingType.WhiteboardElement.Frame -> frameBorderRadius
                else -> null
            }
            // Card content is only set when the source carries non-blank text
            val hasText = sourceText != null && sourceText.isNotBlank()
            // Unlike the other targets, Node keeps the source's autoHeight. Shape text made only
            // of spaces is blank, so hasText is false and both contentType and cardContent stay
            // null, which leaves an empty node rather than a card.
            base.copy(
                autoHeight = autoHeight,
                contentType = if (hasText) WhiteboardContentType.CARD else null,
                cardTitle = null,
                cardContent = if (hasText) sourceRichText else null,
                nodeColor = mappedFill,
                nodeBorderRadius = mappedRadius,
            )
        }

        else -> error("convertTo: unsupported target type $target")
    }
}

/**
 * Copies fill properties from this element. If [fillType] is explicitly
 * provided and differs from the source, stale source color/media fields are
 * cleared so renderers see only the fields matching the new fill type.
 */
fun WhiteboardElementData.copyShapeProperties(
    shapeType: Int? = null,
    fillType: Int? = null,
    fillColor: Color? = null,
    fillEndColor: Color? = null,
    fillGradientType: Int? = null,
    fillAngle: Double? = null,
    fillMediaId: String? = null,
): WhiteboardElementData {
    // A new fillType that differs from the current one clears stale fill fields;
    // otherwise each fill field keeps its current value unless overridden.
    val fillTypeExplicit = fillType != null && fillType != this.fillType
    // Example: the element has fillType 1 and a fillColor, and the call passes fillType 2 and
    // fillMediaId m. The result has fillType 2, fillMediaId m and every other fill field null. If
    // the call passes fillType 1 instead, fillTypeExplicit is false and each field not passed
    // keeps its value.
    val effectiveFillType = fillType ?: this.fillType
    // When the fill type is unchanged, passing null keeps a field rather than clearing it, and a
    // non-null argument always replaces the field. This call never clears shapeType.
    return copy(
        shapeType = shapeType ?: this.shapeType,
        fillType = effectiveFillType,
        fillColor = if (fillTypeExplicit || fillColor != null) fillColor else this.fillColor,
        fillEndColor = if (fillTypeExplicit || fillEndColor != null) fillEndColor else this.fillEndColor,
        fillGradientType = if (fillTypeExplicit || fillGradientType != null) fillGradientType else this.fillGradientType,
        fillAngle = if (fillTypeExplicit || fillAngle != null) fillAngle else this.fillAngle,
        fillMediaId = if (fillTypeExplicit || fillMediaId != null) fillMediaId else this.fillMediaId,
    )
}

/**
 * One record serves every element kind: elementType holds an EmbeddingType code, contentType holds
 * a WhiteboardContentType code, and fields that belong to other kinds stay null. Only autoHeight,
 * rotation, zIndex, locked and isMerged are non-null, with defaults of false, 0.0, 0, false and
 * false.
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
