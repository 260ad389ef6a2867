/*
 * Drives the set-mood screen from construction onward: it seeds the state, reacts to feel database
 * changes and turns successful feel creation into a selection. Events fired here go to
 * SetMoodEventComposer, which maps them to use cases. Their results, along with results fired
 * directly through fireResult, are folded into SetMoodViewState by SetMoodResultComposer. The init
 * block first loads the mood it was given, then runs an empty search, then asks for default feels
 * to be generated if needed.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import com.badoo.reaktive.observable.observeOn
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.extensionFunction.toUI

class SetMoodCoordinator(
    val currentMoodAndFeels: MoodAndFeels?,
    val repositories: Repositories,
    viewState: SetMoodViewState,
    eventComposer: SetMoodEventComposer,
    resultComposer: SetMoodResultComposer
) : BaseCoordinator<SetMoodViewState, SetMoodEvent, SetMoodEventComposer>(
    name = "SetMood",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    init {
        startEventEmission()
        disposeOnDestroy(
            EventBus.onDatabaseUpdated(FeelModel)
                .observeOn(DI.schedulers.main)
                .subscribeThreadLocal {
                    // Re-running the stored search key refreshes the suggestions so they reflect
                    // the updated feel records.
                    fireEvent(SearchFieldUpdatedEvent(viewState.searchKey))
                    // reload the current feels from the repository so edits and deletions show up
                    val mood = viewState.mood
                    // A null mood passes null, which the result composer turns into no mood and an
                    // empty feel list, so the selected feels are cleared whenever no mood is set.
                    loadCurrentMood(
                        moodAndFeels = if (mood != null)
                            UIMoodAndFeels(
                                mood = mood,
                                feels = viewState.currentFeels.map {it.id}
                                    .mapNotNull {
                                        // This runs on the main scheduler because observeOn
                                        // precedes the subscription. Ids whose lookup returns null
                                        // are dropped by mapNotNull, so with selected feels [a, b]
                                        // and b deleted, the selection becomes [a].
                                        repositories.feels.getBlocking(it)
                                    }
                            )
                        else null
                    )
                })

        // Only NewFeel.Success is acted on here; the created feel goes through AddFeelEvent and
        // ToAddFeel into the current selection, and other results are ignored by this listener.
        listenToResult {
            when (it) {
                is MoodUseCase.NewFeel.Success -> fireEvent(AddFeelEvent(it.feel))
            }
        }
        // A null constructor mood clears the mood and feels; otherwise it is converted with toUI
        // using the repositories.
        loadCurrentMood(currentMoodAndFeels?.toUI(repositories))
        // An empty key issues the first feel query so suggestions are filled before the user
        // types.
        fireEvent(SearchFieldUpdatedEvent(searchKey = ""))
        fireEvent(CheckAndGenerateDefaultIfNeededEvent)
    }

    private fun loadCurrentMood(moodAndFeels: UIMoodAndFeels?) {
        // Skips the event composer and hands the result straight to the result composer.
        fireResult(ToSetCurrentMoodAndFeels(moodAndFeels))
    }

}
