/*
 * Holds a composable lambda that draws one quick-access entry as a small tappable Glance card. The
 * entry's optional swatch colour is converted once to the core colour type and reused to tint the
 * card, the title text and the leading icon. With no swatch, the card falls back to the theme
 * surface colour and the text and icon get a null colour. Tapping the card launches the main app
 * with a command to view the entry's entity.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceTheme
import androidx.glance.layout.RowScope

import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.icon
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction

import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.swatch
import presentation.communication.renderData.toCore

/**
 * The object creates the lambda once, and every reference reuses that single instance.
 */
object `ComposableSingletons$WidgetSimpleObjectiveKt` {
  // Grid cell for a quick-access entry: a card tinted with the entry's swatch that opens the entity
  internal val quickAccessCell: @Composable RowScope.(RDUIEmbedding.QuickAccess) -> Unit = { quickAccess ->
    val color = quickAccess.swatch?.color
    val coreColor = color?.toCore()
    val action = RemoteAction.launchMainWithCommand(NavigationCommand.ViewEntity(quickAccess.entity
        .toCore())).toGlanceAction()
    WidgetCard(action = action,
        provider = coreColor?.toColorProvider() ?: GlanceTheme.colors.surface,
        cornerRadius = 8.dp,
        paddingStart = 4.dp,
        paddingEnd = 4.dp) {
      // The title falls back to the default-note string when displayingTitle is null, empty or
      // only whitespace, so a title of "  " shows the default text.
      WidgetListTile(title = {
        val title = quickAccess.displayingTitle.takeIf { !it.isNullOrBlank() } ?:
      getGlanceString(R.string.info_default_note)
        WidgetSubtitle(subtitle = title,color = coreColor)
      },
          leading = {
            WidgetIcon(resId = quickAccess.icon,color = coreColor, size = 12)
          },
          verticalPadding = 0.dp)
    }
  }
}
