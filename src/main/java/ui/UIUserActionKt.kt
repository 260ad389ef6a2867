package ui

import entity.support.toItem
import entity.support.toUI
import entity.support.ui.toUIItems
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.Repositories
import value.UserAction

/**
 * The shown form of a user action: its stored ids looked up in the repositories (an entity no
 * longer stored becomes UIItem.NotFound). A null template stays null.
 */
suspend fun UserAction.toUI(repositories: Repositories): UIUserAction = when (this) {
    is UserAction.NewEntry -> UIUserAction.NewEntry(template?.toItem(TemplateModel)?.toUI(repositories), organizers.toUIItems(repositories))
    is UserAction.NewTextNote -> UIUserAction.NewTextNote(template?.toItem(TemplateModel)?.toUI(repositories), organizers.toUIItems(repositories))
    is UserAction.ViewEntity -> UIUserAction.ViewEntity(entity.toUI(repositories))
    is UserAction.LaunchUrl -> UIUserAction.LaunchUrl(url)
    is UserAction.NewCollectionItem -> UIUserAction.NewCollectionItem(collection.toItem(NoteModel).toUI(repositories))
    is UserAction.ViewStatistics -> UIUserAction.ViewStatistics(range)
    is UserAction.AddHabitCompletions -> UIUserAction.AddHabitCompletion(habit.toItem(HabitModel).toUI(repositories), completions)
    is UserAction.AddTrackingRecord -> UIUserAction.AddTrackingRecord(tracker.toItem(TrackerModel).toUI(repositories), organizers.toUIItems(repositories))
}
