/*
 * Coordinates the person screen on top of the base entries-container coordinator by passing every
 * collaborator straight to it. At construction it subscribes so the view finishes after a
 * successful title and description save, but only when the container info says to return when
 * done. It fires a first avatar load right away and fires another each time photos are added to
 * the container. Every subscription goes through disposeOnDestroy so it is released together with
 * the coordinator.
 */
package org.welvitra.diary.screen.entriesContainer.person

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.ResultComposer
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Person
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerCoordinator
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

class PersonCoordinator(
        info: EntriesContainerInfo<Person>,
        repository: PersonRepository,
        entriesListCoordinator: EntriesListCoordinator,
        viewState: PersonViewState,
        actionComposer: PersonActionComposer,
        eventComposer: PersonEventComposer,
        resultComposer: ResultComposer,
        realm: Realm, schedulers: Schedulers
) : BaseEntriesContainerCoordinator<Person, PersonViewState>(
        info, repository, entriesListCoordinator, viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {
    /**
     * This runs after the base constructor has received the composers, so the events fired here
     * reach the wired pipeline.
     */
    init {
        //== handle setTitleAndDesUseCase's Success result
        disposeOnDestroy(observeForResult(Com.SetTitleAndDescriptionSuccess::class.java)
                .filter { info.shouldReturnWhenDone() }
                .subscribe { fireResult(ToFinishView) } )
        // This first load shows any avatar already stored; the event composer drops the event when
        // the person has no local photos.
        fireEvent(LoadPhotoEvent)
        // Reloading after each added photo keeps the shown avatar in step with the container.
        disposeOnDestroy(observeForResult(PhotoUseCase.AddPhotosToContainer.AddPhotoSuccess::class.java).subscribe {
            fireEvent(LoadPhotoEvent)
        })

    }
}
