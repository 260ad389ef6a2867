package org.welvitra.diary.feature.peopleList

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListActionComposer
import org.welvitra.diary.models.Person

/**
 * Adds nothing; all action handling comes from the base, bound to Person.
 */
class PeopleListActionComposer : BaseEntriesContainersListActionComposer<Person, PeopleListViewState>() {

}
