package entity.support.whiteboard

import entity.support.RichContent
import entity.support.append
import entity.support.asPlainText
import entity.support.isNotBlank
import entity.support.embedding.EmbeddingType
import org.welvitra.diary.appcore.entity.support.Color
import serializable.intValue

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
    // An elementType that maps to no WhiteboardElement fails with IllegalStateException, while the
    // checks below throw IllegalArgumentException.
    val source = EmbeddingType.fromIntValue(elementType) as? EmbeddingType.WhiteboardElement
        ?: error("convertTo: current elementType $elementType is not a WhiteboardElement type")
    require(source in CONVERTIBLE_ELEMENT_TYPES) {
        "convertTo: source type $source is not convertible"
    }
    require(target in CONVERTIBLE_ELEMENT_TYPES) {
        "convertTo: target type $target is not convertible"
    }
    // Converting to the same type is rejected rather than returning an unchanged copy.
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
        // A Shape made by conversion is always a Rect, whatever the source looked like.
        WhiteboardShapeType.Rect.intValue
    } else null

    return when (target) {
        EmbeddingType.WhiteboardElement.Shape -> {
            // Map text from source
            val mappedText: String? = when (source) {
                EmbeddingType.WhiteboardElement.FreeText -> freeTextContent?.asPlainText()
                EmbeddingType.WhiteboardElement.Frame -> frameLabel
                EmbeddingType.WhiteboardElement.Node -> {
                    // Blank title or content is dropped before joining. For example, title "A"
                    // with blank content gives "A", and both blank give null text.
                    val title = cardTitle?.takeIf { it.isNotBlank() }
                    val content = cardContent?.asPlainText()?.takeIf { it.isNotBlank() }
                    val parts = listOfNotNull(title, content)
                    parts.joinToString("\n").takeIf { it.isNotBlank() }
                }
                else -> text
            }
            // Map fillColor from source (if source has one)
            val mappedFill: Color? = when (source) {
                EmbeddingType.WhiteboardElement.Frame -> frameColor
                EmbeddingType.WhiteboardElement.Node -> nodeColor
                else -> null
            }
            // Map borderRadius from source
            val mappedBorderRadius: Double? = when (source) {
                EmbeddingType.WhiteboardElement.Frame -> frameBorderRadius
                EmbeddingType.WhiteboardElement.Node -> nodeBorderRadius
                else -> null
            }
            // Fill comes only from a Frame or Node color. A FreeText source leaves fillColor null.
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

        EmbeddingType.WhiteboardElement.FreeText -> {
            // Map content from source
            val mappedContent: RichContent? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> text?.let { RichContent.fromPlainText(it) }
                EmbeddingType.WhiteboardElement.Frame -> frameLabel?.let { RichContent.fromPlainText(it) }
                EmbeddingType.WhiteboardElement.Node -> {
                    val title = cardTitle?.takeIf { it.isNotBlank() }
                    val body = cardContent
                    when {
                        // Title and body are merged only when the body is non-blank. With a title
                        // and a blank body, only the title is kept. With no title, the body is
                        // kept even if blank.
                        title != null && body != null && body.isNotBlank() ->
                            RichContent.fromPlainText(title).append(body)
                        title != null -> RichContent.fromPlainText(title)
                        body != null -> body
                        else -> null
                    }
                }
                else -> freeTextContent
            }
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
                // A non-null title wins even when blank. The card content is read only when
                // cardTitle is null.
                EmbeddingType.WhiteboardElement.Node -> cardTitle ?: cardContent?.asPlainText()
                else -> null
            }
            // Map frameColor from source fillColor
            val mappedColor: Color? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> fillColor
                EmbeddingType.WhiteboardElement.Node -> nodeColor
                else -> null
            }
            // Map frameBorderRadius from source (Shape's shapeBorderRadius, Node's nodeBorderRadius)
            val mappedRadius: Double? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> shapeBorderRadius
                EmbeddingType.WhiteboardElement.Node -> nodeBorderRadius
                else -> null
            }
            // Typography is not carried into a Frame, so those text fields fall back to the
            // constructor defaults.
            base.copy(
                autoHeight = false,
                frameLabel = mappedLabel,
                frameColor = mappedColor,
                frameBorderRadius = mappedRadius,
            )
        }

        EmbeddingType.WhiteboardElement.Node -> {
            // Map card fields from source
            val sourceText: String? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> text
                EmbeddingType.WhiteboardElement.FreeText -> freeTextContent?.asPlainText()
                EmbeddingType.WhiteboardElement.Frame -> frameLabel
                else -> null
            }
            // The card content keeps FreeText formatting while cardTitle gets the plain-text form,
            // so both hold the same words.
            val sourceRichText: RichContent? = when (source) {
                EmbeddingType.WhiteboardElement.FreeText -> freeTextContent
                EmbeddingType.WhiteboardElement.Shape -> text?.let { RichContent.fromPlainText(it) }
                EmbeddingType.WhiteboardElement.Frame -> frameLabel?.let { RichContent.fromPlainText(it) }
                else -> null
            }
            // Map nodeColor from source fillColor
            val mappedFill: Color? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> fillColor
                EmbeddingType.WhiteboardElement.Frame -> frameColor
                else -> null
            }
            // Map nodeBorderRadius from source (Shape's shapeBorderRadius, Frame's frameBorderRadius)
            val mappedRadius: Double? = when (source) {
                EmbeddingType.WhiteboardElement.Shape -> shapeBorderRadius
                EmbeddingType.WhiteboardElement.Frame -> frameBorderRadius
                else -> null
            }
            // Card content is only set when the source carries non-blank text
            val hasText = sourceText != null && sourceText.isNotBlank()
            base.copy(
                autoHeight = autoHeight,
                contentType = if (hasText) WhiteboardContentType.CARD else null,
                cardTitle = if (hasText) sourceText else null,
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
    // Null arguments mean "keep the current value", so a fill field can be cleared only by
    // changing fillType. For example, with fillType 1 and a set fillColor, passing fillType 2 and
    // no color gives a null fillColor. Passing fillType 1 again keeps the color.
    val effectiveFillType = fillType ?: this.fillType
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
