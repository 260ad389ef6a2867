package ui

import component.toUI
import entity.Objective
import entity.support.UIItem
import entity.support.toUI
import entity.support.ui.toUINote
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.screen.widgets.AppWidget

/**
 * Converts a stored widget config into its UI model. It suspends because notes, organizers and
 * filters are resolved through the repositories; widgetId, backgroundColor and opacity pass
 * through unchanged in every branch.
 */
suspend fun AppWidget.toUI(repositories: Repositories): UIAppWidget {
    // This `when` has no else branch, so a new AppWidget subtype will not compile until it gets a
    // branch here.
    return when (this) {
        is AppWidget.Note -> {
            // A noteId with no stored note gives a null note instead of an error, so the UI must
            // handle a missing note.
            UIAppWidget.Note(
                id = widgetId,
                note = repositories.notes.getItem(noteId)?.toUINote(repositories, false),
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Notes -> {
            UIAppWidget.Notes(
                id = widgetId,
                title = title,
                view = view.toUI(repositories),
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Tasks -> {
            // A null organizer stays null and triggers no lookup; the other filter fields are
            // copied as-is.
            UIAppWidget.Tasks(
                id = widgetId,
                title = title,
                organizer = organizer?.toUI(repositories),
                type = type,
                stage = stage,
                dueDate = dueDate,
                sort = sort,
                limit = limit,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Goals -> {
            UIAppWidget.Goals(
                id = widgetId,
                title = title,
                organizer = organizer?.toUI(repositories),
                type = type,
                state = state,
                dueDateRange = dueDateRange,
                sort = sort,
                limit = limit,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.MyDay -> {
            // Tabs are converted one after another in their stored order, so the UI order matches
            // the config.
            UIAppWidget.MyDay(
                id = widgetId,
                tabs = tabs.map { it.toUI(repositories) },
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Habits -> {
            // Habits carries no references to resolve, so this branch does no repository reads.
            UIAppWidget.Habits(
                id = widgetId,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Dashboard -> {
            UIAppWidget.Dashboard(
                id = widgetId,
                title = title,
                panels = panels.map { it.toUI(repositories) },
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Today -> {
            UIAppWidget.Today(
                id = widgetId,
                filter = filter?.toUI(repositories),
                dashboardPanels = dashboardPanels.map { it.toUI(repositories) },
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.ThisWeek -> {
            UIAppWidget.ThisWeek(
                id = widgetId,
                filter = filter?.toUI(repositories),
                priorities = priorities,
                types = types,
                excludedBlocks = excludedBlocks.map { it.toUI(repositories) },
                hideToday = hideToday,
                viewNextWeek = viewNextWeek,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Organizer.Objective -> {
            // The generic cast is unchecked at runtime because of erasure, so it relies on this
            // variant's organizer converting to an item that wraps an Objective.
            UIAppWidget.Organizer.Objective(
                id = widgetId,
                organizer = organizer.toUI(repositories) as UIItem<Objective>,
                showUpcoming = showUpcoming,
                showKPIs = showKPIs,
                showSubtasks = showSubtasks,
                showQuickAccess = showQuickAccess,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Organizer.Universal -> {
            UIAppWidget.Organizer.Universal(
                id = widgetId,
                organizer = organizer.toUI(repositories),
                showUpcoming = showUpcoming,
                showPinnedItems = showPinnedItems,
                showTasks = showTasks,
                showGoals = showGoals,
                showNotes = showNotes,
                showTrackers = showTrackers,
                showTemplates = showTemplates,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
    }
}
