package org.welvitra.diary.feature.peopleList

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListActionComposer

/**
 * Adds nothing; all action handling comes from the base.
 */
class PeopleListActionComposer : BaseEntriesContainersListActionComposer() {

}
