/*
 * Extension helpers read the query's initial schedule and resolve its date, which may be null, and
 * its time of day through the query's repositories.
 */
package business.useCase

import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.ui.UITimeOfDay
import entity.support.ui.toUI
import org.welvitra.diary.core.component.DateTimeDate

// --- load move or duplicate suggestion ---

private suspend fun PlannerUseCase.LoadMoveOrDuplicateSuggestion.concreteDate(): DateTimeDate? =
    initialSchedule.date.toConcreteDateOrNull(null, null, repositories, null)

/**
 * Unlike concreteDate, this always returns a value and never null.
 */
private suspend fun PlannerUseCase.LoadMoveOrDuplicateSuggestion.uiTimeOfDay(): UITimeOfDay =
    initialSchedule.timeOfDay.toUI(repositories)
