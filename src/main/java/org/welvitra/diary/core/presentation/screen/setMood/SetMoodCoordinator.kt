/*
 * Sets up the mood screen: it starts event emission, keeps the feel list refreshed as feel data
 * changes, and asks for default feels to be generated and the initial mood loaded.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import entity.MoodAndFeels
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class SetMoodCoordinator(
	val initialValue: MoodAndFeels?, 
	val repositories: Repositories,
	viewState: SetMoodViewState,
	eventComposer: SetMoodEventComposer,
	resultComposer: SetMoodResultComposer
): BaseCoordinator<SetMoodViewState, SetMoodEvent, SetMoodEventComposer>(
	"SetMood",
	viewState,
	eventComposer,
	resultComposer
) {
	
	
	init {
		startEventEmission()

		// Reload feels on start and whenever the feel data changes
		EventBus.onDatabaseUpdatedFlow(FeelModel)
			.debounce(200)
			.onStart { emit(Unit) }
			.onEach {
				fireEvent(QueryFeelsEvent)
			}.launchIn(coordinatorScope)
		fireEvent(CheckAndGenerateDefaultIfNeededAndLoadInitialValueEvent(initialValue))
	}
}
