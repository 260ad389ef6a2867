/*
 * Dagger module that turns the screen's launch arguments into container info and builds the person
 * coordinator with its composers. The coordinator and the view state are both activity-scoped, so
 * one PersonViewState is shared by the coordinator, the event composer and the result composer.
 * Because of this sharing, what the result composer writes is what the event composer later reads.
 */
package org.welvitra.diary.screen.entriesContainer.person

import io.realm.Realm
import org.welvitra.diary.android.Connectivity
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Person
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo
import dagger.Module
import dagger.Provides

@Module
class PersonModule(
        personId: String?,
        newItemTitle: String?,
        finishAfterDone: Boolean) {

    /**
     * A non-null personId opens that existing person. Otherwise a new Person is created from
     * newItemTitle, with "" used when the title is null, and finishAfterDone is kept in the New
     * info.
     */
    internal val info: EntriesContainerInfo<Person> = if (personId != null) EntriesContainerInfo.View(personId, Person::class.java) else EntriesContainerInfo.New(Person().createNewInstantWithTitle(newItemTitle ?: "") as Person, finishAfterDone, Person::class.java)

    /**
     * The composers are built by hand here rather than injected, and each receives the same info
     * and viewState as the coordinator.
     */
    @Provides
    @ActivityScope
    internal fun presenter(
            personRepository: PersonRepository,
            repositories: Repositories,
            photoStorage: PhotoStorage,
            photoRepository: PhotoRepository,
            processKeeper: ProcessKeeper,
            connectivity: Connectivity,
            entriesListCoordinator: EntriesListCoordinator,
            viewState: PersonViewState,
            realm: Realm,
            schedulers: Schedulers
): PersonCoordinator = PersonCoordinator(
                info, personRepository, entriesListCoordinator, viewState,
            PersonActionComposer(),
                PersonEventComposer(
                        photoRepository, processKeeper, connectivity, repositories, photoStorage, info, viewState, personRepository),
                PersonResultComposer(viewState),
                realm, schedulers)

    /**
     * Scoped so that every injection within one activity component gets this same instance.
     */
    @ActivityScope
    @Provides
    fun viewState(): PersonViewState = PersonViewState()

}
