/*
 * Holds stored composable lambdas. Four of them fill a RowScope with one full-width, start-aligned
 * row showing a single label looked up from string resources. The rest render CheckOffPlannerItem
 * with a fixed custom identifier and an empty callback; lambda6 and lambda8 wrap lambda5 and
 * lambda7 in a Surface. All fields are vars, read when invoked, so reassigning one changes what
 * its callers draw.
 */
package app.ixbetro.ui.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import entity.support.ScheduledItemIdentifier

import org.torsavan.diary.R

internal object CheckOffPlannerItemComposableSingletons {
  /**
   * All four label rows share the same 24 dp horizontal and 8 dp vertical padding, so their texts
   * line up; change the spacing in all four together.
   */
  internal var markDoneUpToTodayRow: @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
      Text(
          text = org.welvitra.diary.utils.extensionFunction.getString(R.string.button_mark_done_up_to_today),
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
          textAlign = TextAlign.Start
      )
    }
  }

  internal var doneRow: @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
      Text(
          text = org.welvitra.diary.utils.extensionFunction.getString(R.string.done),
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
          textAlign = TextAlign.Start
      )
    }
  }

  internal var skipDateRow: @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
      Text(
          text = org.welvitra.diary.utils.extensionFunction.getString(R.string.button_skip_date),
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
          textAlign = TextAlign.Start
      )
    }
  }

  internal var dismissRow: @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
      Text(
          text = org.welvitra.diary.utils.extensionFunction.getString(R.string.dismiss),
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
          textAlign = TextAlign.Start
      )
    }
  }

  /**
   * remember keeps the same empty lambda across recompositions, so the callback passed to
   * CheckOffPlannerItem does not change on each redraw.
   */
  internal var lambda5: @Composable () -> Unit = {
    CheckOffPlannerItem(
        ScheduledItemIdentifier.Custom("id"),
        remember { {} }
    )
  }

  internal var lambda6: @Composable () -> Unit = {
    Surface() {
      // lambda5 is read at call time, so a reassigned lambda5 shows up here.
      lambda5()
    }
  }

  /**
   * Same content as lambda5, kept in its own field so lambda8 can be changed independently.
   */
  internal var lambda7: @Composable () -> Unit = {
    CheckOffPlannerItem(
        ScheduledItemIdentifier.Custom("id"),
        remember { {} }
    )
  }

  internal var lambda8: @Composable () -> Unit = {
    Surface() {
      lambda7()
    }
  }
}
