/*
 * Specializes the shared entries-containers list view state for Activity items and declares no
 * fields of its own.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListViewState
import org.welvitra.diary.models.Activity

class ActivitiesListViewState : BaseEntriesContainersListViewState<Activity>()
