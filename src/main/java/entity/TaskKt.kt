/*
 * Helpers for Task: the active scheduling window of a repeatable task, and the ObjectiveType of
 * each task variant.
 */
package entity

import entity.support.TaskStage
import entity.support.objective.ObjectiveType
import org.welvitra.diary.core.component.DateRange
import value.getEndDateOrInfinite

/**
 * Only an Active stage gives a range. It starts at stage.start and ends wherever
 * getEndDateOrInfinite places it for schedulingSpan. Any other stage gives null.
 */
fun Task.Repeatable.getCurrentRange(): DateRange? {
    return when (stage) {
        is TaskStage.Repeatable.Active -> {
            DateRange(
                stage.start,
                to = schedulingSpan.getEndDateOrInfinite(stage.start)
            )
        }
        else -> null
    }
}

fun Task.getType(): ObjectiveType {
    return when (this) {
        is Task.Single -> ObjectiveType.Single
        is Task.Repeatable -> ObjectiveType.Repeatable
    }
}
