package component.widget.content

import entity.support.ui.UIScheduledItem
import entity.support.ui.getAllPlannerItems

/**
 * Null when the timer has no target or when no calendar planner item has that identifier. If
 * several items share the identifier, the first one is used.
 */
val MyDayAppWidgetTabContent.Planner.timerTarget: UIScheduledItem.Planner?
    get() {
        val target = timerState.target
        return if (target != null) {
            dayPlan.calendar.getAllPlannerItems().firstOrNull {
                it.identifier == target
            }
        } else null
    }
