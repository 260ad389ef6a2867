/*
 * Turns person-screen events into photo use-case actions and adds these streams to the ones the
 * base composer builds. A set-avatar event becomes SetPhotoToSinglePhotoContainer, a remove
 * request becomes Delete of that photo's id, and a load event becomes LoadPersonAvatar for the
 * view state's id. Every mapping reads the shared PersonViewState at the moment the event arrives,
 * not when the streams are built. The view state must therefore already hold a Person when these
 * events come in.
 */
package org.welvitra.diary.screen.entriesContainer.person

import io.reactivex.Observable
import java.util.ArrayList
import org.welvitra.diary.android.Connectivity
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Person
import org.welvitra.diary.screen.base.SinglePhotoContainer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEventComposer
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo
import org.welvitra.diary.utils.extensionFunction.toItem

class PersonEventComposer(
        val photoRepository: PhotoRepository,
        val processKeeper: ProcessKeeper,
        val connectivity: Connectivity,
        repositories: Repositories,
        photoStorage: PhotoStorage,
        info: EntriesContainerInfo<*>,
        viewState: PersonViewState,
        repository: PersonRepository
) : BaseEntriesContainerEventComposer<Person>(info, viewState, repository, repositories, photoStorage, Person::class.java) {

    /**
     * The base list is kept and three streams are appended to it; each new stream picks its events
     * from the shared source with ofType.
     */
    override fun compose(events: Observable<BaseEntriesContainerEvent>): ArrayList<Observable<out Action>> {
        return super.compose(events).apply {
            addAll(listOf(
                    //== add avatar
                    events.ofType(SetAvatarEvent::class.java).map {
                        // The picked URI and input stream are rewrapped as a UriPhoto. The
                        // container item and the repository are each cast to a single-photo
                        // container type, and either cast throws ClassCastException if the object
                        // is not one.
                        PhotoUseCase.SetPhotoToSinglePhotoContainer(PhotoInfo.UriPhoto(it.photoInfo.uri, it.photoInfo.inputStream), viewState.entriesContainer.toItem() as Item<out SinglePhotoContainer>, photoRepository, repository as PhotosContainerRepository<out SinglePhotoContainer>, photoStorage, processKeeper)
                    },
                    //== remove avatar
                    events.ofType(RemovePhotoRequestEvent::class.java).map { PhotoUseCase.Delete(it.photo.id, photoStorage, photoRepository) },
                    //== load added avatar
                    events.ofType(LoadPhotoEvent::class.java)
                            .filter { (viewState.entriesContainer as Person).photosLocal.isNotEmpty() }
                            .map {
                                // This is reached only when the Person already has local photos,
                                // so a person without photos gives no action and no avatar lookup.
                                PhotoUseCase.LoadPersonAvatar(viewState.id, repositories, photoStorage)
                            }
            ))
        }
    }

}
