/*
 * Drives the set-mood screen from its constructor. It starts event emission, then subscribes to
 * feel updates in the database and to new-feel successes, and hands both subscriptions to
 * disposeOnDestroy. Finally it pushes the initial mood-and-feels result and fires the search and
 * default-check events. On each feel update it reruns the search and rebuilds the current feels by
 * reloading them by id.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.utils.extensionFunction.toUI

class SetMoodCoordinator(
        val currentMoodAndFeels: MoodAndFeels?,
        val repositories: Repositories,
        viewState: SetMoodViewState,
        eventComposer: SetMoodEventComposer,
        resultComposer: SetMoodResultComposer
) : BaseCoordinator<SetMoodViewState, SetMoodEvent, SetMoodEventComposer>(
        viewState, eventComposer, resultComposer
) {

    init {
        coordinateDataStreamAndStartEventEmission()

        //feels are updated in the database
        val disposable = EventBus.onDatabaseUpdated(FeelModel)
                .observeOn(DI.schedulers.main)
                .subscribe {
                    // Reruns the search with the key held in viewState rather than resetting it.
                    fireEvent(SearchFieldUpdatedEvent(viewState.searchKey))
                    val currentMood = viewState.mood
                    val currentMoodAndFeels = if (currentMood != null) {
                        // Reloads each selected feel by id on DI.schedulers.main and drops ids
                        // that return null. For example, three selected feels with one deleted
                        // give a two-feel list.
                        val currentFeels = viewState.currentFeels.map {
                            it.id
                        }.map {
                            repositories.feels.getBlocking(it)
                        }.filter {
                            it != null
                        }.map {
                            it!!
                        }
                        UIMoodAndFeels(mood = currentMood, feels = currentFeels)
                    } else {
                        // With no mood selected, null is sent rather than an empty UIMoodAndFeels.
                        null
                    }
                    sendCurrentMoodAndFeels(currentMoodAndFeels)
                }
        disposeOnDestroy(disposable)
        val disposable2 = observeForResult(MoodUseCase.NewFeel.Success::class.java)
                .subscribe {
                    // Forwards each successful new feel as an AddFeelEvent.
                    fireEvent(AddFeelEvent(feel = it.feel))
                }
        disposeOnDestroy(disposable2)

        // This is the constructor property; the same name inside the subscription above is a local
        // that shadows it.
        sendCurrentMoodAndFeels(currentMoodAndFeels.toUI())
        fireEvent(SearchFieldUpdatedEvent(""))
        // Fired after the initial search event.
        fireEvent(CheckAndGenerateDefaultIfNeededEvent)
    }

    private fun sendCurrentMoodAndFeels(currentMoodAndFeels: UIMoodAndFeels?) {
        // Both the init path and the update subscription send the value here, null included.
        fireResult(ToSetCurrentMoodAndFeels(currentMoodAndFeels))
    }
}
