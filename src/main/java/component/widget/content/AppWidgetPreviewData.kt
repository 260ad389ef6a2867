/*
 * Builds fixed sample objects for the app widget's previews. Each builder creates a domain entity
 * through a factory's fromData call with a null second argument and encryption off, then wraps it
 * in the matching UI model with hard-coded titles, colors, states and dates. myDayTabContent is
 * the entry point: it picks the content variant for a tab and fills it from the smaller builders.
 * generateWeekPreviewDays, uiTask and uiGoal in turn reuse the planner-item, section and subtask
 * builders. The object holds no fields. Dates, times and IdGenerator ids are read at call time, so
 * two calls return equal-looking but distinct data.
 */
package component.widget.content

import com.soywiz.klock.milliseconds
import com.soywiz.klock.minutes
import com.soywiz.klock.seconds

import component.architecture.left
import component.factory.DayBlockInfoFactory
import component.factory.GoalFactory
import component.factory.ScheduledItemFactory
import component.factory.TaskFactory
import component.factory.TrackerFactory
import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode

import data.Percentage

import entity.CompletableItem
import entity.Embedding
import entity.Entity
import entity.Habit
import entity.Organizer
import entity.Project
import entity.ScheduledItem
import entity.Task
import entity.TimeOfDay
import entity.Tracker
import entity.entityData.DayBlockInfoData
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.entityData.HabitData
import entity.entityData.ProjectData
import entity.entityData.ScheduledItemData
import entity.entityData.TaskData
import entity.entityData.TemplateData
import entity.entityData.TrackerData
import entity.support.ChildEntityId
import entity.support.CompletableItemState
import entity.support.DynamicRange
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.TaskStage
import entity.support.TimeOfDayRange
import entity.support.TimeSpent
import entity.support.TimeSpentSession
import entity.support.TimerSessionTargetTimeSpentData
import entity.support.TimerState
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.WeekDay
import entity.support.dateScheduler.SchedulingDate
import entity.support.embedding.EmbeddingParent
import entity.support.objective.GoalState
import entity.support.toItem
import entity.support.ui.DayBlockPlan
import entity.support.ui.DayBlockSegment
import entity.support.ui.DayCalendar
import entity.support.ui.UIDayBlock
import entity.support.ui.UIEmbedding
import entity.support.ui.UIGoal
import entity.support.ui.UIKPICompletion
import entity.support.ui.UINote
import entity.support.ui.UIObjective
import entity.support.ui.UIOrganizer
import entity.support.ui.UIPanelConfigs
import entity.support.ui.UIProject
import entity.support.ui.UIRichContent
import entity.support.ui.UIScheduledItem
import entity.support.ui.UISchedulingDate
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITimeOfDay
import entity.support.ui.UITracker
import entity.ui.UIBodyItem
import entity.ui.UIDayStructure
import entity.ui.UIShortcut
import entity.ui.UITimelineRecordStickers

import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.component.factory.ProjectFactory
import org.welvitra.diary.appcore.component.factory.TemplateFactory
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import support.LocalTime

import ui.DayPlan
import ui.EntityOrNotFound
import ui.UICompletableItemKPIInfo
import ui.UICompletableItemKPISnapshot
import ui.UIHabitSlot
import ui.UIMention
import ui.UIScheduledItemInfo
import ui.UIScheduledItemSubtask

import value.HabitRecordCompletionLog
import value.HabitRecordSlotState
import value.OrganizerViewConfigs
import value.ScheduledItemInfo
import value.SchedulingSpan

/**
 * Provides sample data for app widget previews
 */
object AppWidgetPreviewData {

    /**
     * Returns an Item for whatever model is passed, always with the same fixed id string, so items
     * built here differ only by model. section and subtask use it with TaskModel as the parent of
     * their embedding data.
     */
    fun <T : Entity> item(model: EntityModel<T>): Item<T> {
        return Item(model, "fd")
    }

    /**
     * Color defaults to null when not given.
     */
    fun newItemInfo(color: Color? = null, title: String = "Note title"): NewItemInfo {
        // Sets only title and color and leaves every other NewItemInfo field at its default.
        // tracker, uiTracker, uiTask, uiGoal, uiProject and the day-block builders all start from
        // this. entityOrNotFoundHabit and uiTemplate instead construct NewItemInfo directly.
        return NewItemInfo(title = title, color = color)
    }

    /**
     * Returns a bare Tracker entity, not a UITracker, built from a cadetBlue "Health tracker" item
     * info. uiTracker does not call this; it builds its own tracker from its title parameter.
     */
    fun tracker(): Tracker {
        return TrackerFactory.fromData(
            TrackerData.fromNewItemInfo(newItemInfo(Color.cadetBlue, "Health tracker")),
            null,
            encryption = false
        )
    }

    /**
     * Always returns the Valid branch, so previews never reach the not-found case. Each call
     * builds a separate Habit titled "My Habit". A single habit-record reminder calls this twice:
     * once for its inner info and once for its wrapper.
     */
    fun entityOrNotFoundHabit(): EntityOrNotFound<Habit> {
        return EntityOrNotFound.Valid(HabitFactory.fromData(HabitData.fromNewItemInfo(NewItemInfo(title = "My Habit")), null, false))
    }

    /**
     * Generate content for a specific tab in the widget
     */
    fun myDayTabContent(tab: MyDayAppWidgetTab = MyDayAppWidgetTab.Planner("0")): MyDayAppWidgetTabContent {
        // With no else branch, this when expression compiles only if the listed cases cover every
        // tab subtype. Each branch copies tab.id into tabId so the content maps back to the tab it
        // was built for. When no tab is passed, the default is a Planner tab with id "0".
        return when (tab) {
            is MyDayAppWidgetTab.Planner -> {
                // One session object is reused as the timer's target key and its recorded-targets
                // key, in the all-day list, and in both blocks' notSegmentedSessions. The timer
                // state therefore points at a session that is actually shown in the plan.
                val session = uiPlannerItemCalendarSession()
                // Both times are measured back from dateTimeNow at build time. An earlier run
                // started 20 minutes ago and logged 15 minutes in total, and the current run began
                // 5 min 27.543 s ago. Both count against a 50-minute execution length with
                // 10-minute breaks.
                val timerState = TimerState.Active.Execute.Executing(
                    session.identifier,
                    executionDesignatedLength = 50.minutes,
                    breakDesignatedLength = 10.minutes,
                    recordedTargets = mapOf(
                        session.identifier to TimerSessionTargetTimeSpentData(startedTime = dateTimeNow() - 20.minutes, totalTime = 15.minutes)
                    ),
                    currentTargetExecutingStartTime = dateTimeNow() - 5.minutes - 27.seconds - 543.milliseconds
                )
                // The day plan has two all-day sessions: the shared one and a second, orange one.
                // It has two blocks. "Work" has one segment from 8:00 lasting 90 minutes, so it
                // ends at 9:30. "Fun" has no segments. Both blocks list the shared session, a
                // habit record, a reminder note and a yellowGreen pinned item. The structure is
                // empty and filter, themes and dashboard panels are blank.
                MyDayAppWidgetTabContent.Planner(
                    tabId = tab.id,
                    filter = null,
                    themes = listOf(),
                    timerState = timerState,
                    dayPlan = DayPlan(
                        date = DateTimeDate.today(),
                        structure = UIDayStructure.empty(),
                        calendar = DayCalendar(
                            allDay = DayBlockPlan.AllDay(
                                sessions = listOf(session, uiPlannerItemCalendarSession(Color.orange)),
                                reminders = listOf(),
                                pinnedItems = listOf()
                            ),
                            blocks = listOf(
                                DayBlockPlan.Block(
                                    block = UIDayBlock(
                                        info = DayBlockInfoFactory.fromData(
                                            DayBlockInfoData.fromNewItemInfo(newItemInfo(title = "Work")),
                                            null,
                                            encryption = false
                                        ),
                                        segments = listOf(
                                            DayBlockSegment(
                                                index = 0,
                                                range = TimeOfDayRange(
                                                    start = LocalTime(8,0),
                                                    span = 90.minutes
                                                )
                                            )
                                        ),
                                        swatch = Color.yellow.toSwatch(),
                                        organizers = listOf()
                                    ),
                                    notSegmentedSessions = listOf(session),
                                    reminders = listOf(uiPlannerItemReminderHabitRecord(), uiPlannerItemReminderNote()),
                                    pinnedItems = listOf(uiPlannerItemPinnedItem(Color.yellowGreen)),
                                    segments = listOf()
                                ),
                                DayBlockPlan.Block(
                                    block = UIDayBlock(
                                        info = DayBlockInfoFactory.fromData(
                                            DayBlockInfoData.fromNewItemInfo(newItemInfo(title = "Fun")),
                                            null,
                                            encryption = false
                                        ),
                                        segments = listOf(),
                                        swatch = Color.orange.toSwatch(),
                                        organizers = listOf()
                                    ),
                                    notSegmentedSessions = listOf(session),
                                    reminders = listOf(uiPlannerItemReminderHabitRecord(), uiPlannerItemReminderNote()),
                                    pinnedItems = listOf(uiPlannerItemPinnedItem(Color.yellowGreen)),
                                    segments = listOf()
                                )
                            ),
                            allDayIndex = 0
                        )
                    ),
                    dashboardPanels = listOf()
                )
            }

            is MyDayAppWidgetTab.WeekPlanner -> MyDayAppWidgetTabContent.WeekPlanner(
                tabId = tab.id,
                weekStart = WeekDay.Monday,
                viewingNextWeek = null,
                days = generateWeekPreviewDays()
            )

            is MyDayAppWidgetTab.Tasks -> MyDayAppWidgetTabContent.Tasks(
                tabId = tab.id,
                tasks = listOf(uiTask(TASK_QUARTERLY_REPORT), uiTask(TASK_DESIGN_REVIEW), uiTask(TASK_USER_AUTH), uiTask(TASK_PERFORMANCE))
            )

            is MyDayAppWidgetTab.Goals -> MyDayAppWidgetTabContent.Goals(
                tabId = tab.id,
                goals = listOf(uiGoal(GOAL_PRODUCT_LAUNCH), uiGoal(GOAL_MARATHON), uiGoal(GOAL_PERSONAL_BRAND), uiGoal(
                    GOAL_FINANCIAL))
            )

            is MyDayAppWidgetTab.Notes -> MyDayAppWidgetTabContent.Notes(
                tabId = tab.id,
                folders = listOf(
                    NotePreviewData.uiNoteFolder("Work Projects", Color.blue, 8),
                    NotePreviewData.uiNoteFolder("Personal", Color.green, 5),
                    NotePreviewData.uiNoteFolder("Ideas & Inspiration", Color.purple, 12)
                ),
                notes = listOf(
                    NotePreviewData.uiTextNoteIdeas(),
                    NotePreviewData.uiCollectionNoteReadingList(),
                    NotePreviewData.uiOutlineNoteMeetingNotes(),
                    NotePreviewData.uiTextNotePersonalJournal(),
                    NotePreviewData.uiCollectionNoteGoalTracking()
                )
            )

            is MyDayAppWidgetTab.Trackers -> MyDayAppWidgetTabContent.Trackers(
                tabId = tab.id,
                trackers = listOf(uiTracker())
            )

            is MyDayAppWidgetTab.Organizer.Universal -> MyDayAppWidgetTabContent.Organizer.Universal(
                tabId = tab.id,
                organizer = uiProjectMobileApp() as UIOrganizer<Organizer>,
                upcoming = listOf(
                    uiPlannerItemCalendarSession(Color.blue, title = "Sprint planning meeting"),
                    uiPlannerItemReminderNote("Review beta feedback"),
                    uiPlannerItemCalendarSession(Color.green, title = "App store submission"),
                ),
                notes = listOf(
                    NotePreviewData.uiTextNote(),
                    NotePreviewData.uiTextNote("Marketing strategy"),
                    NotePreviewData.uiCollectionNote(),
                    NotePreviewData.uiTextNote("Project retrospectives"),
                    NotePreviewData.uiOutlineNote(),
                    NotePreviewData.uiTextNote("Scratchpad for ideas"),
                ),
                tasks = listOf(
                    uiTask(TASK_DESIGN_REVIEW),
                    uiTask(TASK_USER_AUTH),
                    uiTask(TASK_PERFORMANCE)
                ),
                goals = listOf(
                    uiGoal(GOAL_PRODUCT_LAUNCH),
                    uiGoal(GOAL_PERSONAL_BRAND)
                ),
                trackers = listOf(
                    uiTracker("Development progress"),
                ),
                templates = listOf(
                    uiTemplate("Daily standup template"),
                    uiTemplate("Bug report template"),
                )
            )

            is MyDayAppWidgetTab.Organizer.Objective -> objectiveTabContent().copy(tabId = tab.id)

            is MyDayAppWidgetTab.Dashboard -> MyDayAppWidgetTabContent.Dashboard(
                tabId = tab.id,
                title = tab.title ?: "Dashboard",
                panels = listOf(
                    dashBoardPanelContentShortcuts(),
                    dashBoardPanelContentPinnedItems(),
                    dashBoardPanelContentKPIs()
                )
            )

        }
    }

    /**
     * The config carries one shortcut (Notes) and an azure swatch, while the content's own
     * shortcuts list holds six entries. The two lists are set independently of each other.
     */
    fun dashBoardPanelContentShortcuts(): WidgetDashboardPanelContent.Shortcuts {
        return WidgetDashboardPanelContent.Shortcuts(
            UIPanelConfigs.Shortcuts(
                "fdf",
                listOf(UIShortcut.Notes),
                null,
                Color.azure.toSwatch()
            ),
            shortcuts = listOf(
                UIShortcut.Trackers,
                UIShortcut.Habits,
                UIShortcut.WriteLater,
                UIShortcut.Notes,
                UIShortcut.Templates,
                UIShortcut.Organizers
            )
        )
    }

    /**
     * All three mentions come from uiItem, so they share one fixed id and differ only by model
     * (task, scheduled item, timeline record) and by title.
     */
    fun dashBoardPanelContentPinnedItems(): WidgetDashboardPanelContent.PinnedItems {
        return WidgetDashboardPanelContent.PinnedItems(
            UIPanelConfigs.PinnedItems(
                "fdf",
                3,
                listOf(),
                null,
                null
            ),
            items = listOf(
                UIMention.Entity(uiItem(TaskModel, "Task 1")),
                UIMention.Entity(uiItem(ScheduledItemModel, "Calendar session")),
                UIMention.Entity(uiItem(TimelineRecordModel, "A test entry"))
            )
        )
    }

    /**
     * Pairs a LastXDays(19) range in the config with the two fixed snapshots from kpiSnapshots.
     * The config's empty list and nulls leave those options unset.
     */
    fun dashBoardPanelContentKPIs(): WidgetDashboardPanelContent.KPIs {
        return WidgetDashboardPanelContent.KPIs(
            UIPanelConfigs.KPIs(
                "fdf",
                listOf(),
                DynamicRange.Past.LastXDays(19),
                null,
                null,
                10
            ),
            kpis = kpiSnapshots()
        )
    }

    /**
     * Not included in myDayTabContent's dashboard. Its list holds three planner items: two
     * sessions from separate calls, so they are separate objects, with a reminder note between
     * them.
     */
    fun dashBoardPanelUpcomingKeyPlannerItems(): WidgetDashboardPanelContent.UpcomingKeyPlannerItems {
        return WidgetDashboardPanelContent.UpcomingKeyPlannerItems(
            UIPanelConfigs.UpcomingCalendarSessions(
                "fdf", null, 10, 10, false, true, null, null, null, null, null
            ),
            plannerItems = listOf(uiPlannerItemCalendarSession(), uiPlannerItemReminderNote(),
                uiPlannerItemCalendarSession()
            )
        )
    }

    /**
     * The habit-record builder is called four times here. Each call draws fresh IdGenerator slot
     * ids, so no two records share slot ids even though they look identical.
     */
    fun dashBoardPanelTodayHabits(): WidgetDashboardPanelContent.TodayHabits {
        return WidgetDashboardPanelContent.TodayHabits(
            UIPanelConfigs.UpcomingCalendarSessions(
                "fdf", null, 10, 10, false, true, null, null, null, null, null
            ),
            scheduled = listOf(uiPlannerItemReminderHabitRecord(), uiPlannerItemReminderHabitRecord()),
            notScheduled = listOf(uiPlannerItemReminderHabitRecord(), uiPlannerItemReminderHabitRecord())
        )
    }

    /**
     * Every item built here gets the same fixed id, whatever model is passed, with the three
     * trailing fields left null. Its declared type takes EntityModel<Entity>, and callers pass
     * TaskModel, ScheduledItemModel and TimelineRecordModel.
     */
    private fun uiItem(model: EntityModel<Entity>, title: String): UIItem.Valid<Entity> {
        return UIItem.Valid(Item(model, "task"), title, null, null, null)
    }

    /**
     * At runtime the cast checks only that the built task is a UIObjective. The type argument is
     * erased and not checked. If the task were not a UIObjective, a ClassCastException would be
     * thrown. The tabId "id" is a fixed value here; myDayTabContent overrides it through copy with
     * the real tab id.
     */
    fun objectiveTabContent(): MyDayAppWidgetTabContent.Organizer.Objective {
        return MyDayAppWidgetTabContent.Organizer.Objective(
            tabId = "id",
            organizer = uiTask(TASK_QUARTERLY_REPORT) as UIObjective<entity.Objective>,
            upcoming = listOf(
                uiPlannerItemReminderNote("Review Q4 metrics"),
                uiPlannerItemCalendarSession(Color.blue, title = "Stakeholder presentation"),
                uiPlannerItemCalendarSession(Color.green, title = "Budget planning meeting"),
            )
        )
    }

    /**
     * There are nine slots: one Done with 1.0 completions and eight OnDue. Each slot draws a fresh
     * IdGenerator id, so every call yields new, distinct slot ids.
     */
    fun uiPlannerItemReminderHabitRecord(): UIScheduledItem.Planner.Reminder.HabitRecord {
        // The inner scheduled item and the UI wrapper are built separately. The inner info has one
        // placeholder slot and its own habit instance, while the wrapper lists nine slot states
        // and another habit instance. The cast assumes fromData returns the HabitRecord subtype
        // for reminder data built from habit-record info; any other subtype would throw
        // ClassCastException.
        return UIScheduledItem.Planner.Reminder.HabitRecord(
            ScheduledItemFactory.fromData(
                ScheduledItemData.reminder(
                    UIScheduledItemInfo.Planner.Reminder.HabitRecord(
                        timeOfDay = UITimeOfDay.allDay(),
                        span = SchedulingSpan.oneDay(),
                        priority = Priority.MEDIUM,
                        order = 6.7,
                        habit = entityOrNotFoundHabit(),
                        slots = listOf(UIHabitSlot.placeholder()),
                        jsonData = "{}"
                    ),
                    null,
                    null,
                    SchedulingDate.today(),
                    listOf(),
                    null
                ),
                null,
                encryption = false
            ) as ScheduledItem.Planner.Reminder.HabitRecord,
            timeOfDay = UITimeOfDay.allDay(),
            repeat = null,
            schedulingDate = UISchedulingDate.Exact(DateTimeDate.today()),
            priority = Priority.MEDIUM,
            completableState = CompletableItemState.OnDue,
            organizers = listOf(),
            slots = listOf(
                HabitRecordSlotState.Done(
                    slotId = IdGenerator.newId(),
                    log = HabitRecordCompletionLog(
                        record = ChildEntityId.OfDate(
                            "fdf",
                            DateTimeDate.today()
                        ),
                        completions = 1.0
                    ),
                    reminder = null
                ),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null),
                HabitRecordSlotState.OnDue(slotId = IdGenerator.newId(), reminder = null)
            ),
            habit = entityOrNotFoundHabit(),
            habitOrder = 0.0,
            daysSinceStarted = null,
            todayHabitStreak = 0,
            todayHabitProgress = null,
            slotsConfig = listOf(UIHabitSlot.placeholder())
        )
    }

    /**
     * The title parameter reaches both the inner info and the wrapper, so the two agree. The
     * swatch does not: the inner info has a null swatch, while the wrapper shows tan. The note
     * body is the default sample text in both places, built by two separate uiRichContent calls.
     */
    fun uiPlannerItemReminderNote(title: String = "A reminder note"): UIScheduledItem.Planner.Reminder.Regular {
        return UIScheduledItem.Planner.Reminder.Regular(
            ScheduledItemFactory.fromData(
                ScheduledItemData.reminder(
                    UIScheduledItemInfo.Planner.Reminder.Regular(
                        timeOfDay = UITimeOfDay.allDay(),
                        priority = Priority.MEDIUM,
                        span = SchedulingSpan.oneDay(),
                        order = 6.7,
                        title = title,
                        subtasks = listOf(),
                        note = uiRichContent(),
                        reminderTimes = listOf(),
                        organizers = listOf(),
                        swatch = null,
                        completable = true,
                        jsonData = "{}"
                    ),
                    null,
                    null,
                    SchedulingDate.today(),
                    listOf(),
                    null
                ),
                null,
                encryption = false
            ) as ScheduledItem.Planner.Reminder.Regular,
            title,
            UISchedulingDate.Exact(DateTimeDate.today()),
            UITimeOfDay.allDay(),
            null,
            Color.tan.toSwatch(),
            Priority.MEDIUM,
            CompletableItemState.OnDue,
            listOf(),
            listOf(),
            listOf(),
            listOf(),
            uiRichContent(),
            null,
            false,
            false,
            false,
            null,
            listOf()
        )
    }

    /**
     * Only the UI wrapper uses the parameters. title sets the displayed title, subtasks is passed
     * through, and color sets the swatch, falling back to burlyWood when null. The inner
     * ScheduledItem is built from the same fixed values on every call, with order 10.11 and an
     * all-day time.
     */
    fun uiPlannerItemCalendarSession(
        color: Color? = null,
        subtasks: List<UIScheduledItemSubtask> = listOf(),
        title: String = "A calendar session"
    ): UIScheduledItem.Planner.CalendarSession {
        // The time spent is one session that starts at dateTimeNow and lasts 55 minutes, so the
        // preview's session start moves with the moment of the call. The organizers come from
        // organizers(); the other lists are empty.
        return UIScheduledItem.Planner.CalendarSession(
            ScheduledItemFactory.fromData(
                ScheduledItemData.fromBaseSessionInfo(
                    null,
                    ScheduledItemInfo.Planner.CalendarSession(
                        "equidem",
                        10.11,
                        listOf(),
                        TimeOfDay.allDay(),
                        RichContent.empty(),
                        listOf(),
                        listOf(),
                        null,
                        Priority.MEDIUM,
                        false,
                        SchedulingSpan.oneDay()
                    ),
                    null,
                    SchedulingDate.today(),
                    listOf(),
                    10.11
                ),
                null,
                encryption = false
            ) as ScheduledItem.Planner.CalendarSession,
            null,
            null,
            title,
            color?.toSwatch() ?: Color.burlyWood.toSwatch(),
            CompletableItemState.OnDue,
            null,
            UISchedulingDate.Exact(DateTimeDate.today()),
            listOf(),
            null,
            organizers(),
            subtasks,
            listOf(),
            uiRichContent(),
            uiRichContent(),
            UITimeOfDay.allDay(),
            listOf(),
            null,
            TimeSpent(sessions = listOf(TimeSpentSession(dateTimeNow(), 55.minutes))),
            false,
            Priority.MEDIUM,
            listOf()
        )
    }

    /**
     * Both entries use ProjectModel and the same fixed id, and differ only in their titles
     * "Project 1" and "Area 1". Sessions, trackers, tasks, goals and templates all attach this
     * same pair.
     */
    private fun organizers(): List<UIItem.Valid<Project>> {
        return listOf(
            UIItem.Valid(Item(ProjectModel, "fdf"), "Project 1", null, null, null),
            UIItem.Valid(Item(ProjectModel, "fdf"), "Area 1", null, null, null)
        )
    }

    /**
     * The pinned item points at a timeline record with id "fd", while its shown content is a
     * habit. A null color falls back to burlyWood.
     */
    fun uiPlannerItemPinnedItem(color: Color? = null): UIScheduledItem.Planner.PinnedItem {
        // The inner info refers to a timeline record, and it is wrapped with left() before being
        // handed to ScheduledItemData.pinnedItem. The displayed title is always "A pinned note",
        // whatever the content is. The cast widens the habit result to EntityOrNotFound<Entity>.
        return UIScheduledItem.Planner.PinnedItem(
            ScheduledItemFactory.fromData(
                ScheduledItemData.pinnedItem(
                    ScheduledItemInfo.Planner.PinnedItem(
                        SchedulingSpan.oneDay(),
                        Item(TimelineRecordModel, "fd"),
                        10.11,
                        TimeOfDay.allDay()
                    ).left(),
                    null,
                    null,
                    SchedulingDate.today(),
                    10.11,
                    null
                ),
                null,
                encryption = false
            ) as ScheduledItem.Planner.PinnedItem,
            displayingTitle = "A pinned note",
            repeat = null,
            swatch = color?.toSwatch() ?: Color.burlyWood.toSwatch(),
            timeOfDay = UITimeOfDay.allDay(),
            schedulingDate = UISchedulingDate.Exact(DateTimeDate.today()),
            content = entityOrNotFoundHabit() as EntityOrNotFound<Entity>
        )
    }

    /**
     * This is one OnDue subtask with order 0.0 and no due date. It is used for the
     * Saturday weekend session.
     */
    fun uiSubtasks(): List<UIScheduledItemSubtask> {
        return listOf(
            UIScheduledItemSubtask.CompletableItem(
                CompletableItem(
                    "id",
                    "Subtask 1",
                    0.0,
                    CompletableItemState.OnDue,
                    null
                ),
                dueDate = null
            )
        )
    }

    /**
     * Delegates to NotePreviewData so widget and note previews share one text-note sample. A null
     * title is passed through unchanged for NotePreviewData to handle.
     */
    fun uiTextNote(
        title: String? = null
    ): UINote.Text {
        return NotePreviewData.uiTextNote(title)
    }

    /**
     * Builds a fresh tracker entity with the given title and a cadetBlue color instead of reusing
     * tracker(). It attaches organizers() and the default view configs for TrackerModel; the other
     * lists are empty and the flag is false.
     */
    fun uiTracker(title: String = "Health"): UITracker {
        return UITracker(
            TrackerFactory.fromData(
                TrackerData.fromNewItemInfo(
                    newItemInfo(title = title, color = Color.cadetBlue)
                ),
                null,
                encryption = false
            ),
            listOf(),
            organizers(),
            listOf(),
            "voluptatibus",
            listOf(),
            false,
            listOf(),
            listOf(),
            OrganizerViewConfigs.defaultValue(TrackerModel)
        )
    }

    /**
     * Builds a single task from a TaskConfig. The title and color create the entity. Each
     * quick-access note is parented to a derived id and carries its own content. The KPI is
     * counted from the config's subtasks. The body is a list of sections, each followed by its
     * share of subtasks. The stage is always active, starting today, and the progress notes read
     * "Progress notes: " plus the title.
     */
    fun uiTask(config: TaskConfig = TASK_QUARTERLY_REPORT): UITask {
        // Derived from the title's hashCode. For example, the title "A" hashes to 65 and gives
        // "task_65". Equal titles always give equal ids, and different titles can collide if their
        // hashes match.
        val id = "task_${config.title.hashCode()}"
        // The KPI's value is the number of subtasks whose state is Ended.Completed and its target
        // is the subtask count. For example, four subtasks with one completed give 1 of 4. Its
        // percentage is copied from config.progress and is not computed from those counts.
        return UITask.Single(
            TaskFactory.fromData(
                TaskData.fromNewItemInfo(
                    newItemInfo(title = config.title, color = config.color)
                ),
                null,
                encryption = false
            ) as Task.Single,
            uiOnTimelineInfo(),
            2.3,
            organizers(),
            listOf(),
            TaskStage.Single.Started.Active(DateTimeDate.today(), null),
            config.quickAccessNotes.map { (title, color, content) ->
                createQuickAccessNote(id, TaskModel, title, color).copy(
                    content = uiRichContent(content)
                )
            },
            uiRichContent("Progress notes: ${config.title}"),
            listOf(),
            null,
            listOf(),
            null,
            listOf(
                UICompletableItemKPISnapshot(
                    info = UICompletableItemKPIInfo.Children,
                    completion = UIKPICompletion.Valid.Count(
                        value = config.subtasks.count { it.second is CompletableItemState.Ended.Completed },
                        target = config.subtasks.size,
                        percentage = config.progress
                    )
                )
            ),
            config.progress,
            listOf(),
            buildList {
                // Add sections, each followed by its share of the subtasks
                var subtaskIndex = 0
                // Subtasks are dealt out in config order. Each section gets subtasks.size /
                // sections.size of them, using integer division. For example, 7 subtasks over 3
                // sections give 2 each and leave 1 for the loop below. With no sections this
                // forEach does nothing and the division is never evaluated, so every subtask ends
                // up unsectioned.
                config.sections.forEach { sectionTitle ->
                    val section = section(title = sectionTitle)
                    // Adding the section before its subtasks keeps the flat list in display order:
                    // section, its subtasks, then the next section. Each section also carries its
                    // own two fixed child subtasks from section().
                    add(section)
                    // When there are fewer subtasks than sections, for example 2 over 3, the share
                    // is 0. No section gets any subtasks, and all of them fall through to the loop
                    // below.
                    repeat(config.subtasks.size / config.sections.size) {
                        // Keeps subtaskIndex inside the list. With the floor division above, all
                        // sections together take at most subtasks.size items.
                        if (subtaskIndex < config.subtasks.size) {
                            // Each config subtask is a pair of a title and a CompletableItemState,
                            // which is the same state that the KPI count above tests for
                            // Ended.Completed.
                            val (title, state) = config.subtasks[subtaskIndex]
                            // Passing section.id makes subtask() parent this subtask to the
                            // section's embedding, as an EmbeddingModel item.
                            add(subtask(title = title, state = state, section = section.id))
                            subtaskIndex++
                        }
                    }
                }
                // Add remaining subtasks without section
                while (subtaskIndex < config.subtasks.size) {
                    // Picks up the remainder left by the integer division, for example the 7th of
                    // 7 subtasks when there are 3 sections.
                    val (title, state) = config.subtasks[subtaskIndex]
                    // A null section makes subtask() fall back to a fixed task item as the parent,
                    // so these subtasks sit at the top level after all sections.
                    add(subtask(title = title, state = state, section = null))
                    subtaskIndex++
                }
            },
            null,
            listOf(),
            OrganizerViewConfigs(false, null)
        )
    }

    /**
     * Builds a single, active goal from a GoalConfig. Both KPI lists turn (done, total) pairs into
     * count snapshots whose percentage is computed as done / total; for example, (3, 4) gives
     * 0.75. A total of 0 would make that Double division NaN or Infinity. The due date is today
     * plus config.daysUntilDue.
     */
    fun uiGoal(config: GoalConfig = GOAL_PRODUCT_LAUNCH): UIGoal {
        // Same derivation as in uiTask, but with a "goal_" prefix, so a goal and a task with the
        // same title still get different parent ids for their quick-access notes.
        val id = "goal_${config.title.hashCode()}"
        // The comment text becomes the goal's rich content, and config.progress is passed through
        // directly, independent of the KPI pairs.
        return UIGoal.Single(
            GoalFactory.fromData(
                GoalData.fromNewItemInfo(
                    newItemInfo(title = config.title, color = config.color)
                ),
                null,
                encryption = false
            ),
            organizers(),
            listOf(),
            2.3,
            uiOnTimelineInfo(),
            DateTimeDate.today(),
            config.primaryKPIs.map { (done, total) ->
                UICompletableItemKPISnapshot(
                    info = UICompletableItemKPIInfo.Children,
                    completion = UIKPICompletion.Valid.Count(
                        value = done,
                        target = total,
                        percentage = Percentage(done.toDouble() / total.toDouble())
                    )
                )
            },
            config.otherKPIs.map { (done, total) ->
                UICompletableItemKPISnapshot(
                    info = UICompletableItemKPIInfo.Children,
                    completion = UIKPICompletion.Valid.Count(
                        value = done,
                        target = total,
                        percentage = Percentage(done.toDouble() / total.toDouble())
                    )
                )
            },
            uiRichContent(config.comment),
            config.progress,
            config.quickAccessNotes.map { (title, color, content) ->
                createQuickAccessNote(id, GoalModel, title, color).copy(
                    content = uiRichContent(content)
                )
            },
            listOf(),
            null,
            GoalState.Single.Active,
            listOf(),
            buildList {
                // With sections, the split matches uiTask. Without sections, the else branch adds
                // every subtask in config order with no section, which is the same outcome uiTask
                // reaches by skipping its forEach.
                if (config.sections.isNotEmpty()) {
                    // Add sections with their subtasks
                    var subtaskIndex = 0
                    // Worked split: 5 subtasks over 2 sections give each section 2, and the 5th
                    // goes to the remainder loop.
                    config.sections.forEach { sectionTitle ->
                        val section = section(title = sectionTitle)
                        add(section)
                        // Integer division: when there are fewer subtasks than sections, the share
                        // is 0 and every subtask lands in the remainder loop.
                        repeat(config.subtasks.size / config.sections.size) {
                            // Keeps subtaskIndex in range; the sections together never claim more
                            // than subtasks.size items.
                            if (subtaskIndex < config.subtasks.size) {
                                val (title, state) = config.subtasks[subtaskIndex]
                                // Each subtask here is parented to the section's embedding id, as
                                // in the uiTask builder.
                                add(subtask(title = title, state = state, section = section.id))
                                subtaskIndex++
                            }
                        }
                    }
                    // Add remaining subtasks without section
                    while (subtaskIndex < config.subtasks.size) {
                        // Remainder subtasks are added after all sections, with a null section, so
                        // subtask() gives them the fixed task parent.
                        val (title, state) = config.subtasks[subtaskIndex]
                        add(subtask(title = title, state = state, section = null))
                        subtaskIndex++
                    }
                } else {
                    // Just add subtasks without sections
                    config.subtasks.forEach { (title, state) ->
                        add(subtask(title = title, state = state, section = null))
                    }
                }
            },
            null,
            listOf(),
            DateTimeDate.today().plusDays(config.daysUntilDue)
        )
    }

    /**
     * Two fixed snapshots: 65 of 100 and 24 of 100. Their percentages are literal values passed
     * in; nothing here derives them from value and target.
     */
    private fun kpiSnapshots(): List<UICompletableItemKPISnapshot> = listOf(
        UICompletableItemKPISnapshot(
            info = UICompletableItemKPIInfo.Children,
            completion = UIKPICompletion.Valid.Count(
                value = 65,
                target = 100,
                percentage = Percentage(0.6)
            )
        ),
        UICompletableItemKPISnapshot(
            info = UICompletableItemKPIInfo.Children,
            completion = UIKPICompletion.Valid.Count(
                value = 24,
                target = 100,
                percentage = Percentage(0.24)
            )
        )
    )

    /**
     * The embedding data is parented to item(TaskModel), but the UI wrapper's parent is a
     * different fixed task item. A null title becomes "Section 1" for both the entity and the
     * displayed title. The two fixed child subtasks are parented to this section's own id, so they
     * nest under it.
     */
    private fun section(
        withAnotherSection: Boolean = false,
        title: String? = null
    ): UIEmbedding.SubtaskNode.Section {
        // The cast assumes the factory returns the Section subtype for section data; any other
        // result would throw ClassCastException.
        val section = EmbeddingFactory.fromData(
            EmbeddingData.subtaskNodeSection(parent = item(TaskModel), title = title ?: "Section 1", order = 0.0),
            null,
            encryption = false
        ) as Embedding.SubtaskNode.Section
        return UIEmbedding.SubtaskNode.Section(
            entity = section,
            displayingTitle = title ?: "Section 1",
            order = 2.3,
            parent = EmbeddingParent.Entity("fds".toItem(TaskModel)),
            children = listOf(
                subtask("Some subtask", section.id, null),
                subtask("Another subtask", section.id, null)
            ).let {
                // When withAnotherSection is true, a nested section is placed before the two
                // subtasks. That inner call passes false, so the recursion stops after one level.
                if (withAnotherSection) listOf(section(withAnotherSection = false)) + it
                else it
            }
        )
    }

    /**
     * section selects the parent. A non-null value becomes an EmbeddingModel item with that id;
     * null falls back to a fixed task item. A null title becomes "Subtask 1", and a null state
     * becomes OnDue. The order is 0.0 in the embedding data but 2.3 in the UI model.
     */
    private fun subtask(title: String? = null, section: String?, state: CompletableItemState? = null): UIEmbedding.SubtaskNode.Subtask.Regular {
        // The embedding data is always parented to item(TaskModel), whatever section is passed;
        // only the UI wrapper's parent reflects the section.
        val subtask = EmbeddingFactory.fromData(
            EmbeddingData.subtaskNodeRegular(parent = item(TaskModel), title = title ?: "Subtask 1", order = 0.0),
            null,
            encryption = false
        ) as Embedding.SubtaskNode.Subtask.Regular
        return UIEmbedding.SubtaskNode.Subtask.Regular(
            subtask,
            title ?: "Subtask 1",
            2.3,
            section?.let { EmbeddingParent.Entity(it.toItem(EmbeddingModel)) }
                ?: EmbeddingParent.Entity("fds".toItem(TaskModel)),
            uiRichContent(),
            uiRichContent(),
            state ?: CompletableItemState.OnDue,
            null,
            false,
            null,
            8601,
            false,
            null
        )
    }

    /**
     * A generic burlyWood project with one private note. Both the note's embedding data and its UI
     * parent point at the same fixed task item rather than at this project. It has no KPI
     * snapshots.
     */
    fun uiProject(): UIProject {
        return UIProject(
            ProjectFactory.fromData(ProjectData.fromNewItemInfo(newItemInfo(title = "Project title", color = Color.burlyWood)), null, encryption = false),
            listOf(),
            listOf(),
            listOf(),
            listOf(),
            null,
            "Description of the project",
            false,
            listOf(
                UIEmbedding.QuickAccess.PrivateNote.Text.Custom(
                    entity = EmbeddingFactory.fromData(EmbeddingData.customPrivateNote("fds".toItem(TaskModel), "Private note", content = RichContent.empty(), swatches = Color.fireBrick.toSwatch(), order = 0.0), null, encryption = false) as Embedding.QuickAccess.PrivateNote.Text.Custom,
                    parent = EmbeddingParent.Entity("fds".toItem(TaskModel)),
                    order = 6.70,
                    content = uiRichContent(),
                    swatch = null,
                    displayingTitle = "Private note"
                )
            ),
            listOf(),
            OrganizerViewConfigs(false, null),
            2.3,
            listOf()
        )
    }

    /**
     * The project used by the Universal organizer tab, where its UIProject is cast to
     * UIOrganizer<Organizer>; that runtime cast does not check the type argument. Its status note
     * is parented to a fixed ProjectModel item in both the data and the UI model.
     */
    fun uiProjectMobileApp(): UIProject {
        // The two KPIs agree with their percentages: 18 / 25 = 0.72 and 3 / 5 = 0.6.
        return UIProject(
            ProjectFactory.fromData(ProjectData.fromNewItemInfo(newItemInfo(title = "LiveIt Mobile App", color = Color.indigo)), null, encryption = false),
            listOf(),
            listOf(),
            listOf(),
            listOf(),
            null,
            "Cross-platform mobile app for journaling and productivity. Built with Flutter and Kotlin Multiplatform.",
            false,
            listOf(
                UIEmbedding.QuickAccess.PrivateNote.Text.Custom(
                    entity = EmbeddingFactory.fromData(EmbeddingData.customPrivateNote("mobile_app_project".toItem(ProjectModel), "Project status", content = RichContent.empty(), swatches = Color.indigo.toSwatch(), order = 0.0), null, encryption = false) as Embedding.QuickAccess.PrivateNote.Text.Custom,
                    parent = EmbeddingParent.Entity("mobile_app_project".toItem(ProjectModel)),
                    order = 6.70,
                    content = uiRichContent(
                        """
                            ✓ MVP completed
                            ✓ Beta testing started
                            ⚠️ iOS bugs identified
                            ☐ App store review pending
                            ☐ Marketing campaign ready
                        """.trimIndent()
                    ),
                    swatch = null,
                    displayingTitle = "Project status"
                )
            ),
            listOf(),
            OrganizerViewConfigs(false, null),
            2.3,
            listOf(
                UICompletableItemKPISnapshot(
                    info = UICompletableItemKPIInfo.Children,
                    completion = UIKPICompletion.Valid.Count(
                        value = 18,
                        target = 25,
                        percentage = Percentage(.72)
                    )
                ),
                UICompletableItemKPISnapshot(
                    info = UICompletableItemKPIInfo.Children,
                    completion = UIKPICompletion.Valid.Count(
                        value = 3,
                        target = 5,
                        percentage = Percentage(.6)
                    )
                )
            )
        )
    }

    /**
     * The title chooses both the count argument and the body text by exact string match. "Daily
     * standup template" gets 12 and the standup questions. "Bug report template" gets 8 and the
     * bug layout. Any other title gets 5 and a generic line. The template entity is created from a
     * plain NewItemInfo, so it has no color.
     */
    fun uiTemplate(title: String): UITemplate {
        return UITemplate(
            TemplateFactory.fromData(
                TemplateData.fromNewItemInfo(
                    NewItemInfo(title = title)
                ),
                null,
                encryption = false
            ),
            if (title == "Daily standup template") 12 else if (title == "Bug report template") 8 else 5,
            organizers = organizers(),
            entryBody = listOf(
                UIBodyItem.Text(
                    id = "template_body",
                    document = SEDocument(
                        nodes = listOf(
                            SENode.Text.Paragraph(
                                id = "template_paragraph",
                                text = SEAttributedText(
                                    text = if (title == "Daily standup template") {
                                        "What did you work on yesterday?\nWhat will you work on today?\nAny blockers or challenges?"
                                    } else if (title == "Bug report template") {
                                        "Steps to reproduce:\n1. [Step 1]\n2. [Step 2]\n\nExpected behavior:\n[What should happen]\n\nActual behavior:\n[What actually happens]"
                                    } else {
                                        "Template content here..."
                                    }
                                )
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Produces one text body item holding one paragraph, with no top medias and no attachments. A
     * null text becomes "Sample text content". Every call reuses the same item and paragraph ids,
     * so separate contents carry identical ids.
     */
    private fun uiRichContent(text: String? = null) = UIRichContent(
        topMedias = listOf(),
        body = listOf(
            UIBodyItem.Text(
                id = "dd",
                document = SEDocument(
                    nodes = listOf(
                        SENode.Text.Paragraph(
                            id = "idd",
                            text = SEAttributedText(text ?: "Sample text content")
                        )
                    )
                )
            )
        ),
        attachments = listOf()
    )

    /**
     * Stamped with dateTimeNow at call time, so each task and goal built by uiTask and uiGoal gets
     * its own timestamp. The lists are empty and the stickers hold two empty lists.
     */
    fun uiOnTimelineInfo(): UIOnTimelineInfo {
        return UIOnTimelineInfo(
            "mea",
            dateTimeNow(),
            null,
            listOf(),
            listOf(),
            null,
            UITimelineRecordStickers(listOf(), listOf())
        )
    }

    /**
     * Generate mock DayPlan data for the week view preview.
     * Creates a mix of days with different content to show variety.
     */
    private fun generateWeekPreviewDays(): List<DayPlan> {
        // today is read once, so every day in the week compares against the same date.
        val today = DateTimeDate.today()
        // The ISO week starts on Monday, so offsets 0 to 6 map to Monday through Sunday. This
        // matches the Monday weekStart used in the WeekPlanner tab.
        val startOfWeek = today.startOfWeekISO
        // Always returns exactly seven DayPlans, one per weekday offset, in order.
        return (0..6).map { dayOffset ->
            val date = startOfWeek.plusDays(dayOffset)
            // Only the else branch below uses this, covering offsets 1, 3 and 4. A "Today's focus"
            // session therefore appears only when today is Tuesday, Thursday or Friday.
            val isToday = date == today
            // Offsets 5 and 6 are Saturday and Sunday, which the when below checks first.
            val isWeekend = dayOffset >= 5
            // Every day gets an empty structure; only the calendars vary.
            val dayStructure = UIDayStructure.empty()
            // The first matching branch wins, so weekend days never reach the offset checks. Both
            // weekend days get one lightBlue all-day session retitled through copy. Only Saturday
            // (offset 5) gets the one-subtask list from uiSubtasks.
            val calendar = when {
                // Weekend days have all-day calendar events
                isWeekend -> DayCalendar(
                    allDay = DayBlockPlan.AllDay(
                        sessions = listOf(
                            uiPlannerItemCalendarSession(Color.lightBlue, if (dayOffset == 5) uiSubtasks() else listOf()).copy(displayingTitle = "Weekend activity")
                        ),
                        reminders = listOf(),
                        pinnedItems = listOf()
                    ),
                    blocks = listOf(),
                    allDayIndex = 0
                )
                // Monday holds an all-day red standup, a habit record and an indigo pinned item.
                // It also has a "Work" block with one segment from 9:00 lasting 240 minutes,
                // ending at 13:00, holding two sessions and a reminder note.
                dayOffset == 0 -> DayCalendar(
                    allDay = DayBlockPlan.AllDay(
                        sessions = listOf(uiPlannerItemCalendarSession(Color.red, title = "Weekly standup")),
                        reminders = listOf(uiPlannerItemReminderHabitRecord()),
                        pinnedItems = listOf(uiPlannerItemPinnedItem(Color.indigo))
                    ),
                    blocks = listOf(
                        DayBlockPlan.Block(
                            block = UIDayBlock(
                                info = DayBlockInfoFactory.fromData(
                                    DayBlockInfoData.fromNewItemInfo(newItemInfo(title = "Work", color = Color.blue)),
                                    null,
                                    encryption = false
                                ),
                                segments = listOf(
                                    DayBlockSegment(
                                        index = 0,
                                        range = TimeOfDayRange(
                                            start = LocalTime(9,0),
                                            span = 240.minutes
                                        )
                                    )
                                ),
                                swatch = Color.blue.toSwatch(),
                                organizers = listOf()
                            ),
                            notSegmentedSessions = listOf(uiPlannerItemCalendarSession(title = "Team meeting"), uiPlannerItemCalendarSession(Color.green, title = "Project review")),
                            reminders = listOf(uiPlannerItemReminderNote()),
                            pinnedItems = listOf(),
                            segments = listOf()
                        )
                    ),
                    allDayIndex = 0
                )
                // Wednesday has only all-day items, a purple workshop and a habit record, and no
                // blocks.
                dayOffset == 2 -> DayCalendar(
                    allDay = DayBlockPlan.AllDay(
                        sessions = listOf(uiPlannerItemCalendarSession(Color.purple, title = "All day workshop")),
                        reminders = listOf(uiPlannerItemReminderHabitRecord()),
                        pinnedItems = listOf()
                    ),
                    blocks = listOf(),
                    allDayIndex = 0
                )
                else -> DayCalendar(
                    allDay = DayBlockPlan.AllDay(
                        sessions = if (isToday) listOf(uiPlannerItemCalendarSession(Color.orange, title = "Today's focus")) else listOf(),
                        reminders = if (dayOffset == 3) listOf(uiPlannerItemReminderHabitRecord(), uiPlannerItemReminderNote()) else listOf(),
                        pinnedItems = listOf()
                    ),
                    blocks = if (dayOffset == 4) {
                        // Friday (offset 4) alone gets a "Personal" block without segments,
                        // holding a teal appointment and a yellow pinned item. Thursday (offset 3)
                        // gets a habit record and a reminder note instead. Tuesday has no fixed
                        // items.
                        listOf(
                            DayBlockPlan.Block(
                                block = UIDayBlock(
                                    info = DayBlockInfoFactory.fromData(
                                        DayBlockInfoData.fromNewItemInfo(newItemInfo(title = "Personal", color = Color.green)),
                                        null,
                                        encryption = false
                                    ),
                                    segments = listOf(),
                                    swatch = Color.green.toSwatch(),
                                    organizers = listOf()
                                ),
                                notSegmentedSessions = listOf(uiPlannerItemCalendarSession(Color.teal, title = "Doctor appointment")),
                                reminders = listOf(),
                                pinnedItems = listOf(uiPlannerItemPinnedItem(Color.yellow)),
                                segments = listOf()
                            )
                        )
                    } else listOf(),
                    allDayIndex = 0
                )
            }
            // Pairs each date with its empty structure and the calendar chosen above.
            DayPlan(
                date = date,
                structure = dayStructure,
                calendar = calendar
            )
        }
    }

    /**
     * Builds a quick-access private note for uiTask and uiGoal. Both the embedding data and the UI
     * parent point at id.toItem(model), and both orders are 0.0. The data content is empty while
     * the UI content is the default sample text, which callers replace through copy.
     */
    private fun createQuickAccessNote(id: String, model: EntityModel<*>, title: String, color: Color): UIEmbedding.QuickAccess.PrivateNote.Text.Custom {
        val embedding = EmbeddingData.customPrivateNote(
            parent = id.toItem(model),
            title = title,
            content = RichContent.empty(),
            swatches = color.toSwatch(),
            order = 0.0
        )
        // The cast assumes the factory returns the Custom private-note subtype for this data; any
        // other result would throw ClassCastException.
        val embeddingCreated = EmbeddingFactory.fromData(embedding, null, encryption = false) as Embedding.QuickAccess.PrivateNote.Text.Custom
        // The swatch is set from the color in the UI model as well as in the data, so the
        // displayed note carries the caller's color.
        return UIEmbedding.QuickAccess.PrivateNote.Text.Custom(
            entity = embeddingCreated,
            parent = EmbeddingParent.Entity(id.toItem(model)),
            order = 0.0,
            swatch = color.toSwatch(),
            content = uiRichContent(),
            displayingTitle = title
        )
    }
}
