/*
 * Binds the generic entries-containers list coordinator to Person. Every collaborator is passed
 * straight to the base constructor and no members are added, so all coordination logic comes from
 * BaseEntriesContainersListCoordinator.
 */
package org.welvitra.diary.feature.peopleList

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.models.Person

/**
 * The PeopleList view state and composers fix the base's type parameters to Person and
 * PeopleListViewState.
 */
class PeopleListCoordinator (
        info: BaseEntriesContainersListCoordinator.Companion.Info,
        repository: Repository<Person>,
        viewState: PeopleListViewState,
        actionComposer: PeopleListActionComposer,
        eventComposer: PeopleListEventComposer,
        resultComposer: PeopleListResultComposer,
        realm: Realm,
        schedulers: Schedulers

): BaseEntriesContainersListCoordinator<Person, PeopleListViewState>
(info, repository, viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {

}
