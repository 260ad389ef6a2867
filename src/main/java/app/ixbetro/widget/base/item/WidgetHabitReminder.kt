/*
 * Renders one habit reminder as a widget list tile with a title, a subtitle line and a trailing
 * block of slot buttons, and the whole tile carries an action that views the habit's item. Title
 * and subtitle colors both come from the reminder's optional swatch color, which stays null when
 * no swatch is set. The subtitle joins the first due slot's title, an optional time of day, the
 * streak count and today's progress. Each trailing slot is drawn by WidgetHabitSlot, which builds
 * its own icon and action.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.size

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString

import org.welvitra.diary.core.component.platform.format

import kotlin.math.min

import org.torsavan.diary.R

import presentation.communication.renderData.RDHabitRecordSlotState
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.toCore

/**
 * The padding values pass straight to WidgetListTile, and showTimeOfDay only adds the formatted
 * time to the subtitle.
 */
@Composable
fun WidgetHabitReminder(
    reminder: RDUIScheduledItem.Planner.Reminder.HabitRecord,
    horizontalPadding: Dp = 6.dp,
    verticalPadding: Dp = 4.dp,
    showTimeOfDay: Boolean = false
) {
    // Null when there is no swatch or no color, and both color helpers below receive that same
    // value.
    val swatchColor = reminder.swatch?.color?.toCore()
    val tileBackgroundColor = WidgetUtils.visibleColor(swatchColor)
    val subtitleColor = WidgetUtils.visibleColorMuted(swatchColor)
    val action =WidgetUtils.viewEntityAction(reminder.habit.item.toCore())
    // In the subtitle, a null streak shows as 0 and progress is added only when todayHabitProgress
    // is set. The slot title comes from the first OnDue slot, in slot order, whose config (matched
    // by id) has a non-blank trimmed title, so blank titles are skipped. For example, a due slot
    // titled " Morning " with time shown gives "> Morning | time | streaks | 40%".
    WidgetListTile(
        title = { WidgetListTileTitle(reminder.displayingTitle, provider = tileBackgroundColor) },
        subtitle = {
            val base = reminder.todayHabitProgress?.let { progress ->
                val streakCount = getGlanceString(R.string.streaks_count, reminder.todayHabitStreak ?: 0)
                "$streakCount | ${progress.base100Int}%"
            }
            val streakText = base ?: getGlanceString(R.string.streaks_count, reminder.todayHabitStreak ?: 0)
            val slotTitle = reminder.slots.asSequence()
                .filterIsInstance<RDHabitRecordSlotState.OnDue>()
                .mapNotNull { state ->
                    reminder.slotsConfig.firstOrNull { it.id == state.slotId }?.resolvedTitle?.trim()?.takeIf { it.isNotEmpty() }
                }
                .firstOrNull()
            val ui = slotTitle?.let { "> $it" }
            val text = if (showTimeOfDay) {
                "${reminder.timeOfDay.format()} | $streakText"
            } else streakText
            WidgetSubtitle(
                subtitle = if (ui == null) text else "$ui | $text",
                provider = subtitleColor
            )
        },
        trailing = {
            // Up to five slots on the first row, any others on a second row.
            val totalSlots = reminder.slots.size
            val visibleCount = min(5, totalSlots)
            val visibleSlots = reminder.slots.take(visibleCount)
            val remainingSlots = if (totalSlots > visibleCount) reminder.slots.drop(visibleCount) else null
            Column {
                Row {
                    // A 2dp spacer goes before every slot except the first, so n slots get n−1
                    // gaps.
                    visibleSlots.forEachIndexed { index, state ->
                        if (index > 0 && index < visibleSlots.size) {
                            Spacer(modifier = GlanceModifier.size(2.dp))
                        }
                        // Each slot builds its own icon and action from the reminder and its
                        // state.
                        WidgetHabitSlot(reminder, state)
                    }
                }
                // remainingSlots is null when there are five slots or fewer, so the gap and the
                // second row are left out. The second row has no limit: 7 slots give 5 + 2, and 12
                // slots give 5 + 7.
                if (remainingSlots != null) {
                    // Vertical gap between the two rows.
                    Spacer(modifier = GlanceModifier.size(6.dp))
                    Row {
                        remainingSlots.forEachIndexed { index, state ->
                            if (index > 0 && index < remainingSlots.size) {
                                // Same 2dp spacing rule as the first row.
                                Spacer(modifier = GlanceModifier.size(2.dp))
                            }
                            WidgetHabitSlot(reminder, state)
                        }
                    }
                }
                }

        },
        action = action,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding
    )
}
