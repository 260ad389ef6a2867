/*
 * Turns planning events into use cases. The only event, guide overview done, is handled by writing
 * a preference directly and returning a use case that does nothing.
 */
package org.welvitra.diary.appcore.presentation.screen.planning

import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.setGuideOverviewDone

class PlanningEventComposer(
        val viewState: PlanningViewState,
        val preferenceEditor: Preferences
        ): EventComposer<PlanningEvent> {
    override fun toUseCase(event: PlanningEvent): List<UseCase> {
        return when (event) {
            is GuideOverviewDoneEvent -> {
                // The preference is written right here while the event is composed, not later
                // inside the returned use case.
                preferenceEditor.setGuideOverviewDone(true)
                listOf(DoNothingUseCase)
            }

        }
    }


}
