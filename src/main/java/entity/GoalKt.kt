package entity

import entity.support.objective.ObjectiveType
import value.CompletableItemKPIInfo

val Goal.type: ObjectiveType
    get() = when (this) {
        is Goal.Single -> ObjectiveType.Single
        is Goal.Repeatable -> ObjectiveType.Repeatable
    }

/**
 * For a Goal, primary KPIs come before the other KPIs in the combined list. Other objectives have
 * no KPIs.
 */
val Objective.allKPIs: List<CompletableItemKPIInfo>
    get() = when (this) {
        is Goal -> primaryKPIs + otherKPIs
        is Task -> kpis
        is Habit -> kpis
        else -> emptyList()
    }
