/*
 * Lays out a list as a two-column grid for Glance widgets. Items are grouped with
 * splitToChunks(2), and each group becomes a full-width Row whose cells share the width equally
 * through defaultWeight. The rows are stacked in a Column padded by horizontalSpacing and
 * verticalPadding, with gaps between rows.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width

import org.welvitra.diary.core.extensionFunction.splitToChunks

@Composable
fun <T> WidgetSimpleGrid(
    items: List<T>,
    horizontalSpacing: Dp = 4.dp,
    verticalPadding: Dp = 4.dp,
    rowSpacing: Dp = 4.dp,
    itemContent: @Composable RowScope.(T) -> Unit
) {
    Column(
        modifier = GlanceModifier.padding(horizontal = horizontalSpacing, vertical = verticalPadding)
    ) {
        val rows = items.splitToChunks(2)
        rows.forEachIndexed { index, rowItems ->
            Row(
                modifier = GlanceModifier.fillMaxWidth()
            ) {
                rowItems.forEachIndexed { itemIndex, item ->
                    Box(
                        modifier = GlanceModifier.defaultWeight()
                    ) {
                        itemContent(item)
                    }
                    if (itemIndex == 0) {
                        // Only the first cell gets a trailing gap, so rowSpacing separates two
                        // cells and nothing follows the last one. The horizontal gap reuses
                        // rowSpacing, while horizontalSpacing only pads the outer column.
                        Spacer(modifier = GlanceModifier.width(rowSpacing))
                    }
                }
                // Fill remaining space if row has fewer items
                if (rowItems.size < 2) {
                    // An empty weighted Box takes the second cell's share, so a lone item in the
                    // last row keeps half the width instead of stretching across.
                    Box(modifier = GlanceModifier.defaultWeight()) {}
                }
            }
            // Spacers go only between rows: with three rows, indices 0 and 1 get one and index 2
            // gets none.
            if (index < rows.size - 1) {
                Spacer(modifier = GlanceModifier.height(rowSpacing))
            }
        }
    }
}
