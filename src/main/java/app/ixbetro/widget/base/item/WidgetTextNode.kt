/*
 * Renders one rich-text editor node as a single Glance Text for a widget. The node's subtype picks
 * the color role, font size, weight, italics and list prefix, and an optional color supplies the
 * concrete text color. A preview composable stores an environment in DI and then renders sample
 * content inside GlanceTheme.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.text.FontFamily
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.widget.primaryTextColorOnThisBackground
import app.ixbetro.widget.secondaryTextColorOnThisBackground
import app.ixbetro.widget.toColorProvider

import component.textBody.superEditor.SENode

import kotlin.NoWhenBranchMatchedException

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DI

/**
 * The color argument is not used directly as the text color. A text color is derived from it
 * through its primary or secondary text-color property.
 */
@Composable
fun WidgetTextNode(text: SENode.Text, color: Color?, modifier: GlanceModifier = GlanceModifier) {

    val isQuote = text is SENode.Text.Quote
    val isBullet = text is SENode.Text.BulletListItem
    val isParagraph = text is SENode.Text.Paragraph
    val isCode = text is SENode.Text.Code
    val isNumbered = text is SENode.Text.NumberedListItem
    val isCheckbox = text is SENode.Text.CheckboxListItem
    // Code and quote nodes take the secondary color and every other subtype takes the primary. If
    // color is null or the property yields null, the theme's onSurface is used.
    val textColor = when {
        isCode || isQuote -> {
            val secondary = color?.let { it.secondaryTextColorOnThisBackground }
            secondary?.toColorProvider() ?: GlanceTheme.colors.onSurface
        }
        else -> {
            val primary = color?.let { it.primaryTextColorOnThisBackground }
            primary?.toColorProvider() ?: GlanceTheme.colors.onSurface
        }
    }

    // Body and list text are 13sp, quotes 13sp and code 12sp. Headings step down by 2sp, from 20sp
    // at level 1 to 10sp at level 6. Any other Text subtype throws NoWhenBranchMatchedException
    // during composition.
    fun mapFontSize(): TextUnit {
        return when {
            isBullet || isCheckbox || isNumbered || isParagraph -> 13.sp
            isQuote -> 13.sp
            isCode -> 12.sp
            text is SENode.Text.Heading.Heading1 -> 20.sp
            text is SENode.Text.Heading.Heading2 -> 18.sp
            text is SENode.Text.Heading.Heading3 -> 16.sp
            text is SENode.Text.Heading.Heading4 -> 14.sp
            text is SENode.Text.Heading.Heading5 -> 12.sp
            text is SENode.Text.Heading.Heading6 -> 10.sp
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Only Heading5 (Medium) and Heading6 (Bold) change the weight, and only Quote is italic. The
    // caller's modifier is passed through unchanged.
    Text(
        text = when {
            // Bullet, checkbox and numbered items all get the same prefix, so a numbered item
            // "Milk" renders as " • Milk".
            isBullet || isCheckbox || isNumbered -> " • " + text.text.text
            else -> text.text.text
        },
        style = TextStyle(
            fontFamily = FontFamily.SansSerif,
            fontSize = mapFontSize(),
            fontWeight = when (text) {
                is SENode.Text.Heading.Heading5 -> FontWeight.Medium
                is SENode.Text.Heading.Heading6 -> FontWeight.Bold
                else -> FontWeight.Normal
            },
            fontStyle = when (text) {
                is SENode.Text.Quote -> FontStyle.Italic
                else -> FontStyle.Normal
            },
            color = textColor
        ),
        modifier = modifier
    )
}

@Composable
fun TextNode_LightPreview() {
    // The environment is stored in DI before GlanceTheme composes the sample content.
    DI.environmentAtomicReference.set(EnvironmentImpl)
    // The theme's current colors are passed straight back in, so the preview keeps the same
    // palette.
    GlanceTheme(
        colors = GlanceTheme.colors,
        content = `ComposableSingletons$WidgetTextNodeKt`.sampleNodesColumn
    )
}
