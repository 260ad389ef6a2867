/*
 * Holds the pieces of the subtasks section header and a preview. The bold header text lambda
 * becomes the content of a vertically centred Row. The preview converts sample task data into
 * subtask nodes and renders them with WidgetSubtasks.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString

import component.widget.content.AppWidgetPreviewData

import entity.support.ui.item

import org.torsavan.diary.R

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRDUIEmbedding

object `ComposableSingletons$WidgetSubtasksKt` {
  // Bold "Subtasks" header text
  internal val subtasksHeaderText: @Composable RowScope.() -> Unit = {
    androidx.glance.text.Text(text = getGlanceString(R.string.subtasks),
        style = TextStyle(
            color = WidgetUtils.primaryTextColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        ))
  }

  /**
   * Vertical centring keeps the header text aligned with the middle of the row.
   */
  internal val subtasksHeaderRow: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically, content = subtasksHeaderText)
  }

  // Preview built from sample task data
  internal val preview: @Composable () -> Unit = {
    val item = AppWidgetPreviewData.uiTask()
    WidgetSubtasks(nodes = (item.subtasks ?: listOf()).map {
      // The cast assumes every converted subtask is a SubtaskNode, and any other embedding type
      // throws ClassCastException.
      it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode
    },
        item.item)
  }
}
