package app.ixbetro.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.unit.ColorProvider

import app.ixbetro.ui.popup.PopupDialogActivity
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.dashboard.DashboardWidget
import app.ixbetro.widget.goals.GoalsWidget
import app.ixbetro.widget.habits.HabitsWidget
import app.ixbetro.widget.myDay.MyDayWidget
import app.ixbetro.widget.note.NoteWidget
import app.ixbetro.widget.notes.NotesWidget
import app.ixbetro.widget.tasks.TasksWidget

import common.currentTime

import component.widget.WidgetIdentifier
import component.widget.content.MyDayAppWidgetTab

import entity.Entity
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.toUIItem
import entity.support.embedding.EmbeddingType
import entity.support.embedding.Shortcut

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.appContext
import org.torsavan.diary.R

import presentation.communication.renderData.RDColor
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIMention
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItemValid
import presentation.communication.renderData.toUIItem
import presentation.communication.renderData.uiDateIsForDateOfFutureRange
import presentation.support.PopupDialogConfig

import serializable.EmbeddingTypeSerializable
import serializable.NoteTypeSerializable
import serializable.ScheduledItemTypeSerializable
import serializable.toSerializable

import utils.tryOrNullSuspend

import value.ScheduledItemType

/**
 * Unlike updateSingle, this does not write timePreferenceKey before refreshing.
 */
suspend fun GlanceAppWidget.updateAll() {
    WidgetUtils.refreshAllWidgetsOfType(this)
}

/**
 * All widgets share this key name, and each widget's preference state is stamped separately under
 * it.
 */
val timePreferenceKey = longPreferencesKey("time")

suspend fun GlanceAppWidget.updateSingle(glanceId: GlanceId) {
    loge { "GlanceAppWidget updateSingle: $glanceId, of type: ${this::class.java.simpleName}" }
    // stamp the widget state with the current time before refreshing it
    updateAppWidgetState(appContext, PreferencesGlanceStateDefinition, glanceId) { preferences ->
        preferences.toMutablePreferences().apply {
            set(
                timePreferenceKey,
                currentTime()
            )
        }
    }
    // This must come after the state write so the refresh sees the new time stamp. Swapping the
    // two calls would render with the previous state.
    update(appContext, glanceId)
}

/**
 * Every read creates a new GlanceAppWidgetManager from appContext.
 */
val GlanceId.intId get() = GlanceAppWidgetManager(appContext).getAppWidgetId(this)

val GlanceId.asWidgetIdentifier: WidgetIdentifier get() = WidgetIdentifier.Android(intId)
/**
 * The cast throws ClassCastException for any identifier that is not WidgetIdentifier.Android.
 */
val WidgetIdentifier.asGlanceId get() = WidgetUtils.glanceIdFromInt((this as WidgetIdentifier.Android).id)

val Color.androidColor get() = androidx.compose.ui.graphics.Color(r, g, b, a)

@Composable
fun Color.toColorProvider(): ColorProvider = ColorProvider(androidColor)

@Composable
fun RDColor.toColorProvider(): ColorProvider = toCore().toColorProvider()

val Color.visibleColor
    @Composable get() = WidgetUtils.visibleColor(this)

/**
 * This converts through a packed ARGB Int, so the core color holds 8 bits per channel.
 */
val androidx.compose.ui.graphics.Color.asCoreColor get() = Color.fromAndroidInt(toArgb())

val ScheduledItemType.icon
    @Composable get() = when (this) {
        is ScheduledItemType.Planner.CalendarSession -> R.drawable.ic_calendar_session
        is ScheduledItemType.Planner.PinnedItem -> R.drawable.pin
        is ScheduledItemType.Planner.Reminder.HabitRecord -> R.drawable.ic_habit
        is ScheduledItemType.Planner.Reminder.Regular -> R.drawable.ic_reminder
        else -> R.drawable.ic_bullet_small
    }

val Entity.icon
    @Composable get() = this.toUIItem().toRD().icon

val presentation.communication.renderData.RDUIEntity.icon
    @Composable get() = this.toUIItem().toRDUIItemValid().icon

val RDUIEmbedding.QuickAccess.icon
    @Composable get() = when (val item = this) {
        is RDUIEmbedding.QuickAccess.Entity -> {
            // An entity whose ui is null shows the small bullet and does not fall through to the
            // generic lookup.
            item.ui?.icon ?: R.drawable.ic_bullet_small
        }
        else -> {
            item.toUIItem().toRDUIItemValid().icon
        }
    }

val presentation.communication.renderData.RDUIItem.icon
    @Composable get() = when (val item = this) {
        is presentation.communication.renderData.RDUIItem.NotFound -> R.drawable.ic_bullet_small
        is presentation.communication.renderData.RDUIItem.Valid<*> -> {
            // A missing subTypeInt falls back per model. Scheduled items show the calendar-session
            // icon, embeddings the small bullet, and notes the text-note icon.
            when (val model = item.item.model.toCore()) {
                is ScheduledItemModel -> {
                    (item.subTypeInt?.let {
                        ScheduledItemTypeSerializable(it).toScheduledItemType()
                    } ?: ScheduledItemType.Planner.CalendarSession).icon
                }
                is EmbeddingModel -> {
                    // Embedding types not listed below show the area icon. A null subTypeInt shows
                    // the bullet instead.
                    item.subTypeInt?.let {
                        EmbeddingTypeSerializable(it).toEmbeddingType()
                    }?.let { embeddingType ->
                        when(embeddingType) {
                            EmbeddingType.CollectionItem -> R.drawable.ic_collection_note
                            EmbeddingType.InlineNote -> R.drawable.ic_text_note
                            EmbeddingType.QuickAccess.PrivateNote.Outline -> R.drawable.ic_outline_note
                            is EmbeddingType.QuickAccess.PrivateNote.Text -> R.drawable.ic_text_note
                            is EmbeddingType.SubtaskNode -> R.drawable.ic_subtask
                            else -> R.drawable.ic_area
                        }
                    } ?: R.drawable.ic_bullet_small
                }
                is TaskModel -> R.drawable.ic_task
                is GoalModel -> R.drawable.ic_goal
                is NoteModel -> {
                    item.subTypeInt?.let { NoteTypeSerializable(it).toNoteType() }?.let { noteType ->
                        when(noteType) {
                            NoteType.Collection -> R.drawable.ic_collection_note
                            NoteType.Outline -> R.drawable.ic_outline_note
                            NoteType.Text -> R.drawable.ic_text_note
                            NoteType.Whiteboard -> R.drawable.ic_whiteboard_note
                        }
                    } ?: R.drawable.ic_text_note
                }
                is TimelineRecordModel -> R.drawable.ic_entry
                is ProjectModel -> R.drawable.ic_project
                is ActivityModel -> R.drawable.ic_activity
                is AreaModel -> R.drawable.ic_area
                is LabelModel -> R.drawable.ic_label
                is PersonModel -> R.drawable.ic_person
                is PlaceModel -> R.drawable.ic_place
                is HabitModel -> R.drawable.ic_habit
                is TrackerModel -> R.drawable.ic_tracker
                is TemplateModel -> R.drawable.ic_template
                is JIFileModel -> R.drawable.ic_file
                is SnapshotModel -> R.drawable.ic_snapshot
                else -> R.drawable.ic_bullet_small
            }
        }
    }

val Shortcut.icon
    /**
     * Every Shortcut is listed with no else, so adding a shortcut forces an icon choice here.
     */
    @Composable get() = when (this) {
        Shortcut.Activities -> R.drawable.ic_activity
        Shortcut.Areas -> R.drawable.ic_area
        Shortcut.Backlog -> R.drawable.ic_backlog
        Shortcut.Calendar -> R.drawable.ic_calendar
        Shortcut.Gallery -> R.drawable.ic_photos
        Shortcut.Goals -> R.drawable.ic_goal
        Shortcut.Habits -> R.drawable.ic_habit
        Shortcut.Notes -> R.drawable.ic_text_note
        Shortcut.Organizers -> R.drawable.ic_organizer
        Shortcut.People -> R.drawable.ic_person
        Shortcut.Projects -> R.drawable.ic_project
        Shortcut.Statistics -> R.drawable.ic_statistics
        Shortcut.Tags -> R.drawable.ic_label
        Shortcut.Tasks -> R.drawable.ic_task
        Shortcut.Templates -> R.drawable.ic_template
        Shortcut.Trackers -> R.drawable.ic_tracker
        Shortcut.WriteLater -> R.drawable.ic_write_later
        Shortcut.AddToInbox -> R.drawable.ic_add_to_inbox
        Shortcut.Inbox -> R.drawable.ic_inbox
    }

val RDUIMention.icon
    /**
     * The branches cover every mention kind without an else. A new mention subtype must be added
     * here.
     */
    @Composable get() = when (this) {
        is RDUIMention.Entity -> {
            // Entity mentions reuse the RDUIEntity icon mapping above.
            item.icon
        }
        is RDUIMention.View.Date -> R.drawable.ic_day_today
        is RDUIMention.View.Statistics -> R.drawable.ic_statistics
    }

/**
 * Unlike the other icon getters, which return raw drawable ids, this one wraps the id in an
 * ImageProvider.
 */
val MyDayAppWidgetTab.glanceIcon get() = when(this) {
    is MyDayAppWidgetTab.Planner -> R.drawable.ic_planner
    is MyDayAppWidgetTab.WeekPlanner -> R.drawable.ic_week
    is MyDayAppWidgetTab.Tasks -> R.drawable.ic_task
    is MyDayAppWidgetTab.Goals -> R.drawable.ic_goal
    is MyDayAppWidgetTab.Notes -> R.drawable.ic_text_note
    is MyDayAppWidgetTab.Trackers -> R.drawable.ic_tracker
    is MyDayAppWidgetTab.Organizer -> {
        // The cast to OrganizerModel<Organizer> is unchecked. Because this when has no else, every
        // organizer model needs a branch here, and the compiler rejects a new one until it gets an
        // icon.
        when (organizer.model as OrganizerModel<Organizer>) {
            ActivityModel -> R.drawable.ic_activity
            AreaModel -> R.drawable.ic_area
            GoalModel -> R.drawable.ic_goal
            HabitModel -> R.drawable.ic_habit
            LabelModel -> R.drawable.ic_label
            TaskModel -> R.drawable.ic_task
            ProjectModel -> R.drawable.ic_project
            PersonModel -> R.drawable.ic_person
            PlaceModel -> R.drawable.ic_place
            TrackerModel -> R.drawable.ic_tracker
        }
    }
    is MyDayAppWidgetTab.Dashboard -> R.drawable.ic_dashboard
}.let { ImageProvider(it) }

suspend fun AppWidget.notifyUpdate() {
    // Each call builds a fresh widget instance just to issue the refresh. The last four kinds only
    // log, and no widget is refreshed for them.
    when(this) {
        is AppWidget.Note -> tryOrNullSuspend { NoteWidget().updateSingle(widgetId.asGlanceId) }
        is AppWidget.Notes -> tryOrNullSuspend { NotesWidget().updateSingle(widgetId.asGlanceId) }
        is AppWidget.Tasks -> tryOrNullSuspend { TasksWidget().updateSingle(widgetId.asGlanceId) }
        is AppWidget.Goals -> tryOrNullSuspend { GoalsWidget().updateSingle(widgetId.asGlanceId) }
        is AppWidget.Habits -> tryOrNullSuspend { HabitsWidget().updateSingle(widgetId.asGlanceId) }
        is AppWidget.MyDay -> tryOrNullSuspend { MyDayWidget().updateSingle(widgetId.asGlanceId) }
        is AppWidget.Dashboard -> tryOrNullSuspend { DashboardWidget().updateSingle(widgetId.asGlanceId) }
        is AppWidget.Organizer.Objective -> loge { " notifyUpdate: not available on Android for now: $this"}
        is AppWidget.Organizer.Universal -> loge { " notifyUpdate: not available on Android for now: $this"}
        is AppWidget.ThisWeek -> loge { " notifyUpdate: not available on Android for now: $this"}
        is AppWidget.Today -> loge { " notifyUpdate: not available on Android for now: $this"}
    }
}

/**
 * The cast throws the same ClassCastException as asGlanceId for non-Android identifiers.
 */
val WidgetIdentifier.androidId get() = (this as WidgetIdentifier.Android).id

/**
 * A dark background gets the light text variant and any other background gets the dark one. The
 * secondary and tertiary getters below follow the same rule.
 */
val Color.primaryTextColorOnThisBackground: Color
    get() = if (isDark) Color.primaryLight
    else Color.primaryDark

val Color.secondaryTextColorOnThisBackground: Color
    get() = if (isDark) Color.secondaryLight
    else Color.secondaryDark

val Color.tertiaryTextColorOnThisBackground: Color
    get() = if (isDark) Color.tertiaryLight
    else Color.tertiaryDark

@Composable
fun getGlanceString(stringRes: Int, formatArgs: Array<Any>): String {
    // The array is spread into varargs, so each element fills one format placeholder in order.
    return WidgetUtils.getString(stringRes, *formatArgs)
}

fun RDUIScheduledItem.Planner.getSetStateDoneRemoteAction(): Action = run {
    // items in the future range from today open the popup dialog,
    // others get their end state set directly
    if (uiDateIsForDateOfFutureRange(DateTimeDate.today())) {
        actionStartActivity<PopupDialogActivity>(
            actionParametersOf(androidx.glance.action.ActionParameters.Key<String>("configs")  to
                    PopupDialogConfig.CheckOffPlannerItem(identifier.toCore()).toSerializable().stringify()
            )
        )
    } else {
        // Outside the future range, the item is marked Completed immediately, without asking the
        // user anything.
        RemoteAction.NoneUI.SetCompletableScheduledItemEndState(identifier.toCore(), CompletableItemState.Ended.Completed)
            .toGlanceAction()
    }
}
