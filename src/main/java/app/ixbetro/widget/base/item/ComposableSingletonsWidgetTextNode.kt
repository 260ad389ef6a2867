/*
 * Holds preview content for WidgetTextNode. It renders three sample nodes of different kinds
 * (paragraph, quote and bullet item) in the same light blue colour. A Column wrapper stacks them
 * vertically.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope

import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SENode

import org.welvitra.diary.appcore.entity.support.Color

object `ComposableSingletons$WidgetTextNodeKt` {
  // Sample paragraph, quote and bullet nodes for the preview
  internal val sampleNodes: @Composable ColumnScope.() -> Unit = {
    WidgetTextNode(text = SENode.Text.Paragraph("id1",
        SEAttributedText("This is a paragraph text")),
        color = Color.lightBlue)
    WidgetTextNode(text = SENode.Text.Quote("id1",
        SEAttributedText("This is a quote text")),
        color = Color.lightBlue)
    WidgetTextNode(text = SENode.Text.BulletListItem("id1",
        SEAttributedText("This is a bullet item")),
        color = Color.lightBlue)
  }

  /**
   * Column supplies the ColumnScope receiver that sampleNodes needs, so the three nodes appear one
   * below another in the order declared.
   */
  internal val sampleNodesColumn: @Composable () -> Unit = {
    Column(content = sampleNodes)
  }
}
