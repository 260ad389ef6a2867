/*
 * Action carrying the titles to create and the repository the action composer uses to create them.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository

data class NewActivitiesFromTitles(val titles: List<String>, val repository: ActivityRepository): Action()
