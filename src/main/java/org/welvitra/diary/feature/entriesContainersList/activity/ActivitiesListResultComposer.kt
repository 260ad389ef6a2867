/*
 * Activity-typed result composer that forwards the activity list view state to the shared base
 * class.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListResultComposer
import org.welvitra.diary.models.Activity

class ActivitiesListResultComposer (
        viewState: ActivitiesListViewState
) : BaseEntriesContainersListResultComposer<Activity>(viewState)
