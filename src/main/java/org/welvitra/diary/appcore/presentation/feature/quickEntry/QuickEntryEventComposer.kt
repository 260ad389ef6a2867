/*
 * Turns the quick-entry screen's stream of UI events into a list of use case streams, one per
 * event class, each picked out with ofType. Loading photos and checking storage permission become
 * real use cases built on the injected provider and permission helper. Selection, mood, feelings
 * and stop events are wrapped in JustResult around the To… objects that QuickEntryResultComposer
 * matches on, so they reach state updates with no work in between.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.RecentPhotosProvider
import org.welvitra.diary.appcore.data.repository.Repositories

class QuickEntryEventComposer(
    val viewState: QuickEntryViewState,
    val repositories: Repositories,
    val provider: RecentPhotosProvider,
    val permissionHelper: PermissionHelper
) : BaseEventComposer<QuickEntryEvent>() {
    override fun toActionObservable(events: Observable<QuickEntryEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(LoadRecentPhotos::class.java).map {
                    // A fresh use case is built for each event with the shared DI schedulers, so
                    // repeated LoadRecentPhotos events each start their own load.
                    EnvironmentUseCase.GetRecentPhotos(provider, DI.schedulers)
                },
                events.ofType(SelectPhoto::class.java).map {
                    JustResult(ToSelectPhoto(it.photo))
                },
                events.ofType(DeselectPhoto::class.java).map {
                    JustResult(ToDeselectPhoto(it.photo))
                },
                events.ofType(SetMoodEvent::class.java).map {
                    JustResult(ToSetMood(it.mood))
                },
                events.ofType(SetFeelingsEvent::class.java).map {
                    JustResult(ToSetFeelings(it.feelings))
                },
                events.ofType(StopSelectingEvent::class.java).map {
                    JustResult(ToStopSelecting)
                },
                events.ofType(CheckStoragePermissionEvent::class.java).map {
                    // Checking only reports the current permission. The request event below asks
                    // the user and, when granted, builds the same GetRecentPhotos use case as
                    // LoadRecentPhotos, so photos load right after permission is given.
                    UserUseCase.CheckStoragePermission(permissionHelper)
                },
                events.ofType(RequestStoragePermissionAndLoadPhotosEvent::class.java)
                        .flatMap { permissionHelper.requestStorage().toObservable() }
                        // A denied request loads nothing.
                        .filter { it.success }
                        .map { EnvironmentUseCase.GetRecentPhotos(provider, DI.schedulers) }
        )
    }
}
