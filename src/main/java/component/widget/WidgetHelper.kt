/*
 * Keeps each home-screen widget's stored content in step with the app and with actions tapped on
 * widgets, reading and writing it through WidgetStorage with the caller's FileHelper. Changes go
 * through a read-modify-write helper, and this helper skips any widget that has no stored content.
 * A submitted action follows one of two paths. On iOS the timer change is computed here and the
 * action is queued. On other platforms the action goes to the app as a user event. Either way the
 * stored content of every configured widget is then patched right away. Timer preferences come
 * from the day block that holds the timer's target session, found by scanning stored widget
 * contents. getPreview builds fixed sample content for each widget type.
 */
package component.widget

import component.platform.FileHelper
import entity.support.CompletableItemState
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.isIOS
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent
import org.welvitra.diary.core.remoteAction.RemoteAction
import serializable.toSerializable
import component.widget.content.AppWidgetPreviewData
import component.widget.content.GOAL_FINANCIAL
import component.widget.content.GOAL_MARATHON
import component.widget.content.GOAL_PERSONAL_BRAND
import component.widget.content.GOAL_PRODUCT_LAUNCH
import component.widget.content.MyDayAppWidgetTab
import component.widget.content.NotePreviewData
import component.widget.content.TASK_DESIGN_REVIEW
import component.widget.content.TASK_QUARTERLY_REPORT
import component.widget.content.TASK_USER_AUTH
import entity.support.ScheduledItemIdentifier
import entity.support.TimerPreferences
import entity.support.TimerState
import entity.support.applyAction
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.component.timerState
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIMyDayAppWidgetTab
import presentation.communication.renderData.sessions
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIGoal
import presentation.communication.renderData.toRDUIScheduledItemHabitRecord
import presentation.communication.renderData.toRDUINote
import presentation.communication.renderData.toRDUITask
import presentation.communication.renderData.toUIItem
import ui.UINoteManagerView
import ui.UIOrganizerManagerView

/**
 * The object holds no state of its own; stored widget contents, widget configs and the timer state
 * live in WidgetStorage and Preferences.
 */
object WidgetHelper {

    /**
     * Get widget content
     *
     * @param id widget id
     * @return widget content, could be null
     *
     */
    fun getContent(id: WidgetIdentifier, fileHelper: FileHelper): AppWidgetContent? {
        // Returns null when WidgetStorage has nothing stored for this id, which editAndSaveContent
        // treats as nothing to edit.
        return WidgetStorage.getContent(id, fileHelper)
    }

    /**
     * Save content to widget storage
     */
    fun saveContent(id: WidgetIdentifier, content: AppWidgetContent, fileHelper: FileHelper) {
        // The whole content is passed in, so a caller changing one field should use
        // editAndSaveContent so that the other stored fields are kept.
        WidgetStorage.saveContent(id, content, fileHelper)
    }

    /**
     * The edit lambda gets the current stored content, and whatever it returns is saved in full.
     * When nothing is stored, edit is never called and nothing is written, so the focus updates
     * and action previews below do nothing for a widget with no content yet.
     */
    fun editAndSaveContent(id: WidgetIdentifier, fileHelper: FileHelper, edit: (AppWidgetContent) -> AppWidgetContent) {
        val content = getContent(id, fileHelper)
        if (content != null) {
            saveContent(id, edit(content), fileHelper)
            // The early return keeps the error log for the case where no content was found.
            return
        }
        loge { "editAndSaveContent: current content is null for id: $id" }
    }

    /**
     * Only MyDay content is changed; any other content type is saved back unchanged. Because the
     * section index defaults to 0, switching tab without an index also resets the section, so
     * passing only tabId "notes" stores section 0.
     */
    fun updateMyDayFocusedTab(widgetId: WidgetIdentifier, tabId: String, fileHelper: FileHelper, iOSFocusedSectionIndex: Int = 0) {
        editAndSaveContent(widgetId, fileHelper) {
            if (it is AppWidgetContent.MyDay) {
                it.copy(focusedTab = tabId, iOSFocusedSectionIndex = iOSFocusedSectionIndex)
            } else {
                it
            }
        }
    }

    /**
     * Unlike updateMyDayFocusedTab, this calls withIOSFocusedSectionIndex on every content type;
     * how each type handles the index is decided there.
     */
    fun updateFocusedSectionIndex(widgetId: WidgetIdentifier, iOSFocusedSectionIndex: Int, fileHelper: FileHelper) {
        editAndSaveContent(widgetId, fileHelper) {
            it.withIOSFocusedSectionIndex(iOSFocusedSectionIndex)
        }
    }

    /**
     * Shows a submitted action in the stored contents of every widget before the app has handled
     * it: the given timer state (or, for a timer action without one, the loading timer state) and
     * an objective subtask's new state. The app's refresh replaces these contents later.
     */
    internal fun updateWidgetDataForRemoteAction(action: RemoteAction.NoneUI, fileHelper: FileHelper, state: TimerState? = null, preferences: Preferences = AppCoordinator.getPreferences()) {
        // Visits every configured widget, not only the one that sent the action, so all widgets
        // show the change.
        WidgetStorage.getAllConfigs(preferences).forEach { config ->
            editAndSaveContent(config.widgetId, fileHelper) { content ->
                val withTimer = when {
                    // An explicit state wins. On iOS a Pause writes the computed paused state.
                    // With no state, a timer action shows the loading timer state, for example a
                    // timer action that applyTimerActionLocally does not handle, or any timer
                    // action on other platforms.
                    state != null -> content.withTimerState(state)
                    action is RemoteAction.NoneUI.Timer -> content.withLoadingTimerState()
                    else -> content
                }
                // The subtask change is applied on top of the timer result, so one action could
                // update both. isDone true maps to Completed and false maps to OnDue.
                if (action is RemoteAction.NoneUI.SetObjectiveSubtaskState) {
                    withTimer.withUpdatedObjectiveSubtaskState(action.subtask, (if (action.isDone) CompletableItemState.Ended.Completed else CompletableItemState.OnDue).toRD())
                } else withTimer
            }
        }
    }

    fun submitRemoteAction(action: RemoteAction.NoneUI, fileHelper: FileHelper) {
        // On iOS the timer change is applied locally and queued for the app to pick up later
        if (DI.environment.isIOS) {
            // Runs before the widget update so the computed state can be shown. It is null for
            // non-timer actions, unhandled timer kinds and a Start without premium.
            val state = applyTimerActionLocally(action, fileHelper)
            // The action is queued so that the app can handle it later.
            WidgetStorage.addSubmittedRemoteAction(action)
            updateWidgetDataForRemoteAction(action, fileHelper, state)
            return
        }
        // On other platforms the app handles the action straight away through a serialised user
        // event, and the widgets then show the loading timer state until the app refreshes them.
        AppCoordinator.fireUserEvent(HandleRemoteActionEvent(action.toSerializable()))
        updateWidgetDataForRemoteAction(action, fileHelper)
    }



    // Finds the day block holding the target's session among the given widget
    // contents and returns that block's timer preferences, falling back to the
    // default preferences when there is no target, no match or no block-level
    // preferences.
    internal fun resolveTimerPrefsFromContents(
        contents: List<AppWidgetContent>,
        target: ScheduledItemIdentifier?,
    ): TimerPreferences {
        if (target == null) return TimerPreferences.defaultValue()
        for (content in contents) {
            // Today content uses its own day plan. MyDay uses its first Planner tab, and the
            // continue inside the elvis skips a MyDay with no Planner tab or a null plan, calendar
            // or block list. Other content types have no blocks and are skipped.
            val blocks = when (content) {
                is AppWidgetContent.Today -> content.dayPlan.calendar.blocks
                is AppWidgetContent.MyDay -> (content.tabs
                    .filterIsInstance<RDMyDayAppWidgetTabContent.Planner>()
                    .firstOrNull()?.dayPlan?.calendar?.blocks ?: continue)
                else -> continue
            }
            for (block in blocks) {
                // Session identifiers are turned back into core form before comparing. The first
                // match ends the whole search, so when two widgets show the same session, the
                // earlier content in the list decides.
                val match = block.sessions.firstOrNull { it.identifier.toCore() == target }
                if (match != null) {
                    // A matched block with no preferences gives the defaults; the search does not
                    // go on to other widgets.
                    return block.block.timerPreferences?.toCore() ?: TimerPreferences.defaultValue()
                }
            }
        }
        return TimerPreferences.defaultValue()
    }

    internal fun resolveTimerPreferencesFor(
        target: ScheduledItemIdentifier?,
        fileHelper: FileHelper,
        preferences: Preferences = AppCoordinator.getPreferences(),
    ): TimerPreferences {
        // A null target returns the defaults without reading any stored content.
        if (target == null) return TimerPreferences.defaultValue()
        val configs = WidgetStorage.getAllConfigs(preferences)
        // Widgets that are configured but have no stored content drop out through mapNotNull.
        val contents = configs.mapNotNull { config ->
            WidgetStorage.getContent(config.widgetId, fileHelper)
        }
        return resolveTimerPrefsFromContents(contents, target)
    }

    // Applies a Start, Resume, Pause or Break timer action to the stored
    // TimerState and returns the new state. Start requires premium. The new
    // state is persisted unless the action is Break. Returns null for any other
    // action.
    internal fun applyTimerActionLocally(
        action: RemoteAction.NoneUI,
        fileHelper: FileHelper,
        preferences: Preferences = AppCoordinator.getPreferences(),
    ): TimerState? {
        if (action !is RemoteAction.NoneUI.Timer) return null
        // Any other Timer subtype returns null here, so the caller's widget update shows the
        // loading state instead.
        when (action) {
            is RemoteAction.NoneUI.Timer.Start,
            is RemoteAction.NoneUI.Timer.Resume,
            is RemoteAction.NoneUI.Timer.Pause,
            is RemoteAction.NoneUI.Timer.Break -> Unit
            else -> return null
        }
        // Without premium, a Start leaves the stored state untouched and returns null.
        if (action is RemoteAction.NoneUI.Timer.Start && !preferences.premium) return null
        // With no stored timer state, the action starts from the default state.
        val timerState = preferences.timerState ?: TimerState.defaultValue()
        // Start looks up preferences for its new target and Break for the current target. Resume
        // and Pause pass null and so always get TimerPreferences.defaultValue().
        val target = when (action) {
            is RemoteAction.NoneUI.Timer.Start -> action.target
            is RemoteAction.NoneUI.Timer.Break -> timerState.target
            else -> null
        }
        val prefsForAction = resolveTimerPreferencesFor(target, fileHelper, preferences)
        // The current time is passed in, so the new state is stamped when the widget action is
        // handled here.
        val next = timerState.applyAction(action, dateTimeNow(), prefsForAction)
        if (action !is RemoteAction.NoneUI.Timer.Break) {
            preferences.timerState = next
        }
        return next
    }

    /**
     * Builds fixed sample content for a widget type. The when has no else branch, so a new
     * AppWidgetType will not compile until it gets a branch here.
     */
    fun getPreview(
        type: AppWidgetType,
    ): AppWidgetContent {
        return when (type) {
            // The config lists four tab configs, but tabs holds one content built by
            // myDayTabContent() with no argument.
            AppWidgetType.MyDay -> AppWidgetContent.MyDay(
                config = RDUIAppWidget.MyDay(
                    WidgetIdentifier.IOS(AppWidgetType.MyDay).toSerializable().stringify(),
                    listOf(
                        RDUIMyDayAppWidgetTab.Planner("0", null, "", null, emptyList()),
                        RDUIMyDayAppWidgetTab.Tasks(
                            "vis",
                            null,
                            "",
                            UIOrganizerManagerView.Tasks(jsonData = "").toRD(),
                            2516
                        ),
                        RDUIMyDayAppWidgetTab.Notes(
                            "erroribus",
                            null,
                            "",
                            UINoteManagerView(jsonData = "{}").toRD(),
                            1241,
                            false
                        ),
                        RDUIMyDayAppWidgetTab.Trackers(
                            "feugiat",
                            null,
                            "",
                            UIOrganizerManagerView.Trackers(jsonData = "").toRD(),
                            4549
                        ),
                    ),
                    null,
                    null
                ),
                tabs = listOf(
                    AppWidgetPreviewData.myDayTabContent().toRD()
                ),
                focusedTab = "my_day",
            )
            AppWidgetType.ThisWeek -> {
                // The week data is built as a MyDay WeekPlanner tab and then cast. If toRD
                // returned another kind, the cast would throw, so the preview relies on the kind
                // being kept. The week start, next-week flag and days are copied into the ThisWeek
                // content.
                val weekPlannerContent = AppWidgetPreviewData.myDayTabContent(
                    MyDayAppWidgetTab.WeekPlanner(
                        id = "weekPlanner",
                    )
                ).toRD() as RDMyDayAppWidgetTabContent.WeekPlanner
                AppWidgetContent.ThisWeek(
                    config = RDUIAppWidget.ThisWeek(
                        WidgetIdentifier.IOS(AppWidgetType.ThisWeek).toSerializable().stringify(),
                        null
                    ),
                    weekStart = weekPlannerContent.weekStart,
                    viewingNextWeek = weekPlannerContent.viewingNextWeek,
                    days = weekPlannerContent.days,
                )
            }
            AppWidgetType.Today -> {
                // Relies on the no-argument myDayTabContent producing a Planner tab, or the cast
                // throws. Its filter feeds both the config and the content.
                val plannerContent = AppWidgetPreviewData.myDayTabContent().toRD() as RDMyDayAppWidgetTabContent.Planner
                AppWidgetContent.Today(
                    config = RDUIAppWidget.Today(
                        WidgetIdentifier.IOS(AppWidgetType.Today).toSerializable().stringify(),
                        plannerContent.filter,
                        emptyList(),
                        null,
                        null
                    ),
                    filter = plannerContent.filter,
                    themes = plannerContent.themes,
                    timerState = plannerContent.timerState,
                    dayPlan = plannerContent.dayPlan,
                    dashboardPanels = plannerContent.dashboardPanels,
                )
            }
            AppWidgetType.Organizer.Objective -> {
                // A TaskModel sample item is the organizer. The config's item is derived from that
                // same organizer, so the config and the content point to one item.
                val objectiveContent = AppWidgetPreviewData.myDayTabContent(
                    MyDayAppWidgetTab.Organizer.Objective(
                        id = "id",
                        organizer = AppWidgetPreviewData.item(TaskModel),
                    )
                ).toRD() as RDMyDayAppWidgetTabContent.Organizer.Objective
                AppWidgetContent.Organizer.Objective(
                    config = RDUIAppWidget.Organizer.Objective(
                        WidgetIdentifier.IOS(AppWidgetType.Organizer.Objective).toSerializable().stringify(),
                        objectiveContent.organizer.toUIItem().toRD(),
                        true,
                        true,
                        true,
                        true,
                        null,
                        null
                    ),
                    organizer = objectiveContent.organizer,
                    upcoming = objectiveContent.upcoming,
                )
            }
            AppWidgetType.Organizer.Universal -> {
                // Same pattern as Objective but with a ProjectModel item. The config takes seven
                // flags, and notes, tasks, goals, trackers and templates come from the tab
                // content.
                val universalContent = AppWidgetPreviewData.myDayTabContent(
                    MyDayAppWidgetTab.Organizer.Universal(
                        id = "id",
                        organizer = AppWidgetPreviewData.item(ProjectModel),
                    )
                ).toRD() as RDMyDayAppWidgetTabContent.Organizer.Universal
                AppWidgetContent.Organizer.Universal(
                    config = RDUIAppWidget.Organizer.Universal(
                        WidgetIdentifier.IOS(AppWidgetType.Organizer.Universal).toSerializable().stringify(),
                        universalContent.organizer.toUIItem().toRD(),
                        true,
                        true,
                        true,
                        true,
                        true,
                        true,
                        true,
                        null,
                        null
                    ),
                    organizer = universalContent.organizer,
                    upcoming = universalContent.upcoming,
                    notes = universalContent.notes,
                    tasks = universalContent.tasks,
                    goals = universalContent.goals,
                    trackers = universalContent.trackers,
                    templates = universalContent.templates,
                )
            }
            // Unlike the organizer and planner types, list-style previews are built directly from
            // sample items, not from a MyDay tab.
            AppWidgetType.Tasks -> {
                AppWidgetContent.Tasks(
                    tasks = listOf(
                        AppWidgetPreviewData.uiTask(TASK_QUARTERLY_REPORT).toRDUITask(),
                        AppWidgetPreviewData.uiTask(TASK_DESIGN_REVIEW).toRDUITask(),
                        AppWidgetPreviewData.uiTask(TASK_USER_AUTH).toRDUITask(),
                    ),
                )
            }
            // The notes preview has no folders; it shows one text note, one collection note and
            // one outline note.
            AppWidgetType.Notes -> {
                AppWidgetContent.Notes(
                    folders = emptyList(),
                    notes = listOf(
                        NotePreviewData.uiTextNote().toRDUINote(),
                        NotePreviewData.uiCollectionNote().toRDUINote(),
                        NotePreviewData.uiOutlineNote().toRDUINote(),
                    ),
                )
            }
            // The single-note preview uses the same text note sample as the first item of the
            // Notes preview.
            AppWidgetType.Note -> {
                AppWidgetContent.Note(
                    note = NotePreviewData.uiTextNote().toRDUINote(),
                )
            }
            // The panels are shortcuts, pinned items and KPIs, in that order.
            AppWidgetType.Dashboard -> {
                AppWidgetContent.Dashboard(
                    panels = listOf(
                        AppWidgetPreviewData.dashBoardPanelContentShortcuts().toRD(),
                        AppWidgetPreviewData.dashBoardPanelContentPinnedItems().toRD(),
                        AppWidgetPreviewData.dashBoardPanelContentKPIs().toRD(),
                    ),
                )
            }
            // Four sample goals, converted one by one to render data.
            AppWidgetType.Goals -> {
                AppWidgetContent.Goals(
                    goals = listOf(
                        AppWidgetPreviewData.uiGoal(GOAL_PRODUCT_LAUNCH).toRDUIGoal(),
                        AppWidgetPreviewData.uiGoal(GOAL_MARATHON).toRDUIGoal(),
                        AppWidgetPreviewData.uiGoal(GOAL_PERSONAL_BRAND).toRDUIGoal(),
                        AppWidgetPreviewData.uiGoal(GOAL_FINANCIAL).toRDUIGoal(),
                    ),
                )
            }
            // Both lists hold two records built by the same call, so the scheduled and unscheduled
            // sections show the same sample habit record four times.
            AppWidgetType.Habits -> {
                AppWidgetContent.Habits(
                    scheduled = listOf(
                        AppWidgetPreviewData.uiPlannerItemReminderHabitRecord().toRDUIScheduledItemHabitRecord(),
                        AppWidgetPreviewData.uiPlannerItemReminderHabitRecord().toRDUIScheduledItemHabitRecord(),
                    ),
                    notScheduled = listOf(
                        AppWidgetPreviewData.uiPlannerItemReminderHabitRecord().toRDUIScheduledItemHabitRecord(),
                        AppWidgetPreviewData.uiPlannerItemReminderHabitRecord().toRDUIScheduledItemHabitRecord(),
                    ),
                )
            }
        }
    }
}
