/*
 * Holds two composable lambdas for an "add subtask" row: the icon with its trailing gap, and a
 * wrapper that hands that content to WidgetRow.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.width

import app.ixbetro.widget.WidgetUtils

import org.torsavan.diary.R

object `ComposableSingletons$WidgetSubtaskSectionKt` {
  // "Add subtask" icon followed by a small gap
  internal val addSubtaskIcon: @Composable RowScope.() -> Unit = {
    WidgetIconButton(ImageProvider(R.drawable.add),
        tint = WidgetUtils.secondaryTextColor(),
        size = 20)
    Spacer(GlanceModifier.width(2.dp))
  }

  /**
   * Takes no receiver of its own, and passes addSubtaskIcon to WidgetRow as the row's content.
   */
  internal val addSubtaskRow: @Composable () -> Unit = {
    WidgetRow(content = addSubtaskIcon)
  }
}
