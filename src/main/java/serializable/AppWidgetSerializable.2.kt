package serializable

import kotlin.reflect.KClass
import org.welvitra.diary.screen.widgets.AppWidget

/**
 * Each kind fills only its own fields and leaves the rest at their defaults, so `type` is what
 * tells readers which fields apply. Nullable sources stay null instead of becoming empty lists.
 */
fun AppWidget.toSerializable(): AppWidgetSerializable {
    // With no else branch this `when` must cover every AppWidget kind, so a new kind will not
    // compile until it gets a branch here.
    return when (this) {
        is AppWidget.Note -> AppWidgetSerializable(type = AppWidget.Note::class.intValue, widgetId = widgetId.toSerializable(), noteId = noteId, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable())
        is AppWidget.Notes -> AppWidgetSerializable(type = AppWidget.Notes::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), view = view.toSerializable())
        is AppWidget.Tasks -> AppWidgetSerializable(type = AppWidget.Tasks::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), filter = organizer?.toSerializable(), objectiveTypes = type?.map { it.toSerializable() }, stages = stage?.map { it.toSerializable() }, dueDate = dueDate?.toSerializable(), sort = sort.toSerializable(), limit = limit)
        is AppWidget.Goals -> AppWidgetSerializable(type = AppWidget.Goals::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), filter = organizer?.toSerializable(), objectiveTypes = type?.map { it.toSerializable() }, goalStates = state?.map { it.toSerializable() }, dueDate = dueDateRange?.toSerializable(), sort = sort.toSerializable(), limit = limit)
        is AppWidget.MyDay -> AppWidgetSerializable(type = AppWidget.MyDay::class.intValue, widgetId = widgetId.toSerializable(), tabs = tabs.map { it.toSerializable() }, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable())
        is AppWidget.Habits -> AppWidgetSerializable(type = AppWidget.Habits::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable())
        is AppWidget.Dashboard -> AppWidgetSerializable(type = AppWidget.Dashboard::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), panels = panels.map { it.toSerializable() })
        is AppWidget.Today -> AppWidgetSerializable(type = AppWidget.Today::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), filter = filter?.toSerializable(), panels = dashboardPanels.map { it.toSerializable() })
        is AppWidget.ThisWeek -> AppWidgetSerializable(type = AppWidget.ThisWeek::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), filter = filter?.toSerializable(), priorities = priorities?.map { it.toSerializable() }, types = types?.map { it.toSerializable() }, excludedBlocks = excludedBlocks?.map { it.toSerializable() }, hideToday = hideToday, viewNextWeek = viewNextWeek?.toSerializable())
        is AppWidget.Organizer.Objective -> AppWidgetSerializable(type = AppWidget.Organizer.Objective::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizer = organizer.toSerializable(), showUpcoming = showUpcoming, showKPIs = showKPIs, showSubtasks = showSubtasks, showQuickAccess = showQuickAccess)
        is AppWidget.Organizer.Universal -> AppWidgetSerializable(type = AppWidget.Organizer.Universal::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizer = organizer.toSerializable(), showUpcoming = showUpcoming, showPinnedItems = showPinnedItems, showTasks = showTasks, showGoals = showGoals, showNotes = showNotes, showTrackers = showTrackers, showTemplates = showTemplates)
    }
}

/**
 * Uses the runtime class, so a widget typed as AppWidget still gets its concrete kind's number.
 */
val AppWidget.intValue: Int
    get() = this::class.intValue

// Numeric discriminator of each widget kind, stored in the serialized form
val <T : AppWidget> KClass<T>.intValue: Int
    get() = when (this) {
        // These numbers are stored, so changing or reusing one makes earlier saved widgets read
        // back as the wrong kind. They do not follow declaration order: MyDay is 3 and Goals is 5.
        AppWidget.Note::class -> 0
        AppWidget.Notes::class -> 1
        AppWidget.Tasks::class -> 2
        AppWidget.MyDay::class -> 3
        AppWidget.Habits::class -> 4
        // Goals and Tasks share `filter`, `objectiveTypes`, `dueDate` and `sort`, so only this
        // number separates them.
        AppWidget.Goals::class -> 5
        AppWidget.Dashboard::class -> 6
        AppWidget.Today::class -> 7
        AppWidget.ThisWeek::class -> 8
        AppWidget.Organizer.Objective::class -> 9
        // A kind not listed here reaches the else branch and throws IllegalArgumentException, so a
        // new kind needs its own unused number.
        AppWidget.Organizer.Universal::class -> 10
        else -> throw IllegalArgumentException()
    }
