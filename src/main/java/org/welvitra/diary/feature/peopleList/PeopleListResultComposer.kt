/*
 * Person-typed result composer built only from the view state; all of its behaviour is inherited.
 */
package org.welvitra.diary.feature.peopleList

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListResultComposer
import org.welvitra.diary.models.Person

class PeopleListResultComposer (
        viewState: PeopleListViewState

): BaseEntriesContainersListResultComposer<Person>(viewState)
