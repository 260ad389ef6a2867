/*
 * Turns each mood-screen event into the use cases that carry it out, calling getRepositories in
 * the injector's scope each time an event is handled.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import entity.entityData.FeelData
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.kodein.di.DirectDI
import utils.getRepositories

class SetMoodEventComposer(
	val injector: DirectDI,
	val defaultFeels: List<FeelData>,
	val viewState: SetMoodViewState
) : EventComposer<SetMoodEvent> {

	/**
	 * Gives at most one use case per event, and an unlisted event gives an empty list, so firing
	 * one has no effect here.
	 */
	override fun toUseCase(event: SetMoodEvent): List<UseCase> =
		with(injector) {
			// Feels are queried as all items sorted by title ascending, and a new feel's data goes
			// through toFeelData before its use case receives it.
			when (event) {
				is CheckAndGenerateDefaultIfNeededAndLoadInitialValueEvent -> listOf(
					MoodUseCase.CheckAndGenerateDefaultFeels(event.initialValue, defaultFeels, getRepositories())
				)
				is QueryFeelsEvent -> listOf(
					EntityUseCase.Query(
						OldQuerySpec.allItems().copy(sort = SortOption.titleAscending()),
						getRepositories().feels
					)
				)
				is NewFeelEvent -> listOf(MoodUseCase.NewFeel(event.data.toFeelData(), getRepositories()))
				is DeleteFeelEvent -> listOf(MoodUseCase.DeleteFeel(event.feel, getRepositories()))
				// Events of older versions of this screen that nothing fires any more.
				else -> emptyList()
			}
		}
}
