/*
 * Person-typed list state; all fields come from the shared base.
 */
package org.welvitra.diary.feature.peopleList

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListViewState
import org.welvitra.diary.models.Person

class PeopleListViewState: BaseEntriesContainersListViewState<Person>()
