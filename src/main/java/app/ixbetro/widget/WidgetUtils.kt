/*
 * Supports the app's Glance home-screen widgets. It maps widget ids between Glance, the platform
 * integer id and the app's widget store, and builds click actions that open the main app or a
 * popup. It refreshes widget instances by writing the current time into their Glance preferences
 * state and then calling update. It also derives day/night color providers, text styles and
 * drawable icons from core colors and entity models. WidgetUtils holds the shared helpers, and the
 * top-level extensions wrap them. Both refresh paths, updateAll through refreshAllWidgetsOfType
 * and notifyUpdate through updateSingle, follow the same order: write the time stamp first, then
 * call update. Store lookups and deletions block the calling thread through runBlocking.
 */
package app.ixbetro.widget

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.color.ColorProvider
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import app.ixbetro.MyApplication
import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.component.widget.WidgetCenterImpl
import app.ixbetro.widget.base.toGlanceAction

import data.Percentage

import entity.support.Item
import entity.support.ScheduledItemIdentifier

import generated.Strings
import generated.StringsGlanceImpl

import kotlinx.coroutines.runBlocking

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.blendWith
import org.welvitra.diary.appcore.entity.support.withOpacity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.appContext

import presentation.NavigationCommand

import common.currentTime

import component.widget.WidgetIdentifier
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import app.ixbetro.ui.popup.PopupDialogActivity
import app.ixbetro.widget.dashboard.DashboardWidget
import app.ixbetro.widget.goals.GoalsWidget
import app.ixbetro.widget.habits.HabitsWidget
import app.ixbetro.widget.myDay.MyDayWidget
import app.ixbetro.widget.note.NoteWidget
import app.ixbetro.widget.notes.NotesWidget
import app.ixbetro.widget.tasks.TasksWidget
import component.widget.content.MyDayAppWidgetTab
import entity.Entity
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.toUIItem
import entity.support.embedding.EmbeddingType
import entity.support.embedding.Shortcut
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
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
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateTimeDate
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

object WidgetUtils {

    const val MAX_PANEL_ITEM_COUNT = 5
    const val INDENT_WIDTH = 22

    /**
     * Matches exact, case-sensitive names, so four strings return true and any other string,
     * including an unrecognised type name, returns false.
     */
    fun isPremiumWidgetType(widgetType: String): Boolean {
        return when (widgetType) {
            "Organizer", "Note", "Goals", "Dashboard" -> true
            else -> false
        }
    }

    /**
     * Blocks the calling thread until the store lookup completes. It converts the GlanceId to the
     * platform int id through asWidgetIdentifier and passes the store's nullable result through
     * unchanged.
     */
    fun getWidget(glanceId: GlanceId): AppWidget? {
        return runBlocking {
            widgetCenter.getById(glanceId.asWidgetIdentifier)
        }
    }

    /**
     * Puts EnvironmentImpl into the global DI reference and a fresh MyApplication instance into
     * the static context, so code reading those globals finds values. It has to run before any
     * such code is composed.
     */
    fun setupPreview() {
        DI.environmentAtomicReference.set(EnvironmentImpl)
        MyApplication.context = MyApplication()
    }

    /**
     * Builds one day/night pair from a single base color: the day side is blended 30% toward white
     * and the night side 30% toward black, so the card shifts with the system theme.
     */
    fun defaultCardColor(
        backgroundColor: Color
    ): ColorProvider {
        val lightTint =
            backgroundColor.blendWith(Color.white, Percentage(0.3))
        val darkTint =
            backgroundColor.blendWith(Color.black, Percentage(0.3))
        return ColorProvider(
            day = lightTint.androidColor,
            night = darkTint.androidColor
        )
    }

    /**
     * A null item still yields a usable Action, built from RemoteAction.None. A non-null item
     * launches the main app with a ViewEntity command for that item.
     */
    fun viewEntityAction(item: Item<*>?): Action {
        return item?.let {
            RemoteAction.launchMainWithCommand(
                NavigationCommand.ViewEntity(
                    item
                )
            ).toGlanceAction()
        } ?: RemoteAction.None.toGlanceAction()
    }

    /**
     * Wraps the edit view built for this identifier in a ShowView command, so a tap opens the
     * scheduled item's editor in the main app.
     */
    fun viewScheduledItemAction(identifier: ScheduledItemIdentifier): Action {
        return RemoteAction.launchMainWithCommand(
            NavigationCommand.ShowView(
                EditScheduledItemViewController.view(
                    identifier
                )
            )
        ).toGlanceAction()
    }

    /**
     * Refreshes instances strictly one at a time. Each instance's stored time is rewritten before
     * its update call, so the state differs on every refresh. With no placed instances the id list
     * is empty and nothing happens. An exception from one instance stops the loop for the ones
     * after it.
     */
    suspend fun refreshAllWidgetsOfType(widget : GlanceAppWidget) {
        loge { "GlanceUtils refreshAllWidgetsOfType: widget: $widget" }
        // Looks up ids by the runtime class of the passed instance, so every placed widget of that
        // class is found regardless of which instance was handed in.
        val glanceIds = GlanceAppWidgetManager(appContext).getGlanceIds(widget.javaClass)
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(appContext, PreferencesGlanceStateDefinition, glanceId) {
                it.toMutablePreferences().also { it[timePreferenceKey] = currentTime() }
            }
            widget.update(appContext, glanceId)
        }
    }

    /**
     * Converts a platform id into a GlanceId. When Glance rejects the id with
     * IllegalArgumentException, the matching record is first removed from the widget store,
     * blocking the thread, and the same exception is then rethrown. The stale record disappears,
     * but the caller still sees the failure.
     */
    fun glanceIdFromInt(appWidgetId: Int): GlanceId {
        try {
            return GlanceAppWidgetManager(appContext)
                .getGlanceIdBy(appWidgetId)
        } catch (e: IllegalArgumentException) {
            loge { "WidgetUtils glanceIdFromInt: invalid id, deleting: $appWidgetId" }
            runBlocking {
                widgetCenter.delete(WidgetIdentifier.Android(appWidgetId))
            }
            throw e
        }
    }

    /**
     * Every read builds a new WidgetCenterImpl over the coordinator's preferences; no instance is
     * kept between calls.
     */
    val widgetCenter: WidgetCenterImpl
        get() = WidgetCenterImpl(AppCoordinator.getInstance().preferences)

    fun isPremium(): Boolean = DI.preferences.premium

    /**
     * Reads LocalContext, so it only works inside a Glance composition. The format arguments are
     * spread straight into Context.getString.
     */
    @Composable
    fun getGlanceString(id: Int, vararg formatArgs: Any?): String {
        val context = LocalContext.current
        return context.getString(id, *formatArgs)
    }

    @Composable
    fun createGlanceStrings(): Strings {
        val context = LocalContext.current
        // The returned Strings object resolves text through the context of the current
        // composition.
        return StringsGlanceImpl(context)
    }

    /**
     * try to deduce if theme is currently light or dark.
     */
    @Composable
    fun isDark(): Boolean {
        // Masking with UI_MODE_NIGHT_MASK drops the UI-type bits before comparing. Only
        // UI_MODE_NIGHT_YES gives true, while NIGHT_NO and NIGHT_UNDEFINED both give false.
        val localContext = LocalContext.current
        val result =
            (localContext.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return result
    }


    // MARK: Colors

    @Composable
    fun widgetBackgroundColor(opacity: Double = 1.0, backgroundColor: Color?): ColorProvider {
        // The first argument is the day color (the light-adjusted background) and the second is
        // the night color (the dark-adjusted one), both at the given opacity. With a null color
        // and opacity 0.5, the result is half-transparent white by day and half-transparent black
        // by night.
        return ColorProvider(
            (backgroundColor?.ensureLight?.withOpacity(opacity) ?: Color.white.withOpacity(
                opacity
            )).androidColor,
            (backgroundColor?.ensureDark?.withOpacity(opacity) ?: Color.black.withOpacity(
                opacity
            )).androidColor
        )
    }

    /**
     * Resolves the widget background in priority order. An explicit background color wins and uses
     * the config's opacity, or 1.0 when it has none. Opacity alone gives white by day and black by
     * night at that opacity, so base1Double 0.8 means 80% opaque. With neither set, the theme's
     * widgetBackground is used.
     */
    @Composable
    fun widgetBackgroundColor(config: AppWidget): ColorProvider {
        if (config.backgroundColor != null) {
            return widgetBackgroundColor(
                config.opacity?.base1Double ?: 1.0,
                config.backgroundColor
            )
        } else if (config.opacity != null) {
            return widgetBackgroundColor(config.opacity!!.base1Double, null)
        } else {
            return GlanceTheme.colors.widgetBackground
        }
    }


    /**
     * Without a card color, the theme's secondaryContainer is used. With a card color but no
     * widget color, defaultCardColor gives different day and night tints. With both colors, the
     * widget color's own darkness picks a single blend for both sides: a dark widget blends the
     * card 30% toward black, a light one 30% toward white. The result therefore ignores the system
     * night mode.
     */
    @Composable
    fun blendedCardColor(cardBackgroundColor: Color?, widgetBackgroundColor: Color? = null): ColorProvider {
        //blend the card background with the widget background
        return if (cardBackgroundColor != null) {
            if (widgetBackgroundColor == null) {
                defaultCardColor(cardBackgroundColor)
            } else {
                if (widgetBackgroundColor.isDark()) {
                    ColorProvider(
                        day = cardBackgroundColor.blendWith(Color.black, Percentage(0.3)).let { it.androidColor },
                        night = cardBackgroundColor.blendWith(Color.black, Percentage(0.3)).let { it.androidColor }
                    )
                } else {
                    ColorProvider(
                        day = cardBackgroundColor.blendWith(Color.white, Percentage(0.3)).let { it.androidColor },
                        night = cardBackgroundColor.blendWith(Color.white, Percentage(0.3)).let { it.androidColor }
                    )
                }
            }
        } else GlanceTheme.colors.secondaryContainer
    }

    /**
     * With a background, the text color follows that color's darkness and is the same by day and
     * night. Without one, dark text is used by day and light text at night.
     */
    @Composable
    fun primaryTextColor(background: Color? = null): ColorProvider {
        return background?.primaryTextColorOnThisBackground?.toColorProvider() ?: ColorProvider(
            day = Color.primaryDark.androidColor,
            night = Color.primaryLight.androidColor
        )
    }

    @Composable
    fun secondaryTextColor(background: Color? = null): ColorProvider {
        // Same selection as primaryTextColor, using the secondary light and dark pair.
        return background?.secondaryTextColorOnThisBackground?.toColorProvider() ?: ColorProvider(
            day = Color.secondaryDark.androidColor,
            night = Color.secondaryLight.androidColor
        )
    }

    @Composable
    fun tertiaryTextColor(background: Color? = null): ColorProvider {
        // Same selection as primaryTextColor, using the tertiary light and dark pair.
        return background?.tertiaryTextColorOnThisBackground?.toColorProvider() ?: ColorProvider(
            day = Color.tertiaryDark.androidColor,
            night = Color.tertiaryLight.androidColor
        )
    }

    @Composable
    fun secondaryTextColor1(): Color {
        // Returns a plain Color chosen from the system night mode at composition time, not a
        // provider that switches by itself.
        return if (isDark()) Color.secondaryLight else Color.secondaryDark
    }

    @Composable
    fun cardBlendingColor(): Color {
        // Black under night mode, white otherwise; callers can blend card colors toward this
        // value.
        return if (isDark()) Color.black else Color.white
    }

    /**
     * Resolves a string resource with the composition's context. The top-level getGlanceString
     * delegates here.
     */
    @Composable
    fun getString(id: Int, vararg formatArgs: Any?): String {
        val context = LocalContext.current
        return context.getString(id, *formatArgs)
    }

    @Composable
    fun visibleColor(color: Color?): ColorProvider {
        // The day side uses the dark-adjusted color and the night side the light-adjusted one, so
        // the color contrasts with the usual theme background. A null color gives black by day and
        // white at night.
        return ColorProvider(
            color?.ensureDark?.androidColor ?: Color.black.androidColor,
            color?.ensureLight?.androidColor ?: Color.white.androidColor
        )
    }

    /**
     * same as [visibleColor] but at 70% opacity
     */
    @Composable
    fun visibleColorMuted(color: Color?): ColorProvider {
        // The alpha is set to 0.7 with copy, which replaces any alpha the color already had
        // instead of multiplying it.
        return ColorProvider(
            color?.ensureDark?.androidColor?.copy(alpha = 0.7f) ?: Color.black.androidColor.copy(alpha = 0.7f),
            color?.ensureLight?.androidColor?.copy(alpha = 0.7f) ?: Color.white.androidColor.copy(alpha = 0.7f)
        )
    }

    @Composable
    fun textStyleSecondary(background: Color? = null, fontSize: Int? = null): TextStyle {
        // The background's secondary text color is used when a background is given; otherwise the
        // day/night default applies. A null fontSize becomes 16.sp.
        return TextStyle(
            color = background?.secondaryTextColorOnThisBackground?.toColorProvider() ?: secondaryTextColor(),
            fontSize = (fontSize ?: 16).sp,
            fontFamily = FontFamily.SansSerif
        )
    }

    @Composable
    fun textStyleSectionTitle(background: Color? = null, fontSize: Int? = null, weight: FontWeight? = null): TextStyle {
        // Same as textStyleSecondary but with primary text colors. A null weight is passed
        // through, leaving TextStyle's default in place.
        return TextStyle(
            color = background?.primaryTextColorOnThisBackground?.toColorProvider() ?: primaryTextColor(),
            fontSize = (fontSize ?: 16).sp,
            fontWeight = weight,
            fontFamily = FontFamily.SansSerif
        )
    }
}

suspend fun GlanceAppWidget.updateAll() {
    // Refreshes every placed instance of this widget's class by time-stamping and updating each
    // one.
    WidgetUtils.refreshAllWidgetsOfType(this)
}

/**
 * Preference key that holds the time stamp. Both updateSingle and refreshAllWidgetsOfType write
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
    // Runs only after the state write has completed, so the update sees the new stamp.
    update(appContext, glanceId)
}

/**
 * Each access creates a GlanceAppWidgetManager to look up the platform int id for this GlanceId.
 */
val GlanceId.intId get() = GlanceAppWidgetManager(appContext).getAppWidgetId(this)

val GlanceId.asWidgetIdentifier: WidgetIdentifier get() = WidgetIdentifier.Android(intId)

/**
 * Casts to the Android variant, so any other WidgetIdentifier subtype throws ClassCastException.
 * An id Glance does not recognise is deleted from the store and the error is rethrown, as in
 * glanceIdFromInt.
 */
val WidgetIdentifier.asGlanceId get() = WidgetUtils.glanceIdFromInt((this as WidgetIdentifier.Android).id)

/**
 * Passes the core color's r, g, b and a components directly to the Compose Color constructor.
 */
val Color.androidColor get() = androidx.compose.ui.graphics.Color(r, g, b, a)

@Composable
fun Color.toColorProvider(): ColorProvider = ColorProvider(androidColor)

@Composable
fun RDColor.toColorProvider(): ColorProvider = toCore().toColorProvider()

val Color.visibleColor
    @Composable get() = WidgetUtils.visibleColor(this)

/**
 * Converts back to a core color through the packed ARGB integer.
 */
val androidx.compose.ui.graphics.Color.asCoreColor get() = Color.fromAndroidInt(toArgb())

val ScheduledItemType.icon
    /**
     * Only the four planner subtypes listed have their own drawables; any other ScheduledItemType
     * gets the small bullet.
     */
    @Composable get() = when (this) {
        is ScheduledItemType.Planner.CalendarSession -> R.drawable.ic_calendar_session
        is ScheduledItemType.Planner.PinnedItem -> R.drawable.pin
        is ScheduledItemType.Planner.Reminder.HabitRecord -> R.drawable.ic_habit
        is ScheduledItemType.Planner.Reminder.Regular -> R.drawable.ic_reminder
        else -> R.drawable.ic_bullet_small
    }

val Entity.icon
    /**
     * Converts the entity to render data and reuses the render-data icon mapping, so both paths
     * pick the same drawable.
     */
    @Composable get() = this.toUIItem().toRD().icon

val presentation.communication.renderData.RDUIEntity.icon
    @Composable get() = this.toUIItem().toRDUIItemValid().icon

val RDUIEmbedding.QuickAccess.icon
    /**
     * Entity quick-access items use their own ui icon, falling back to the small bullet when ui is
     * null. Other quick-access kinds go through the UI item mapping.
     */
    @Composable get() = when (val item = this) {
        is RDUIEmbedding.QuickAccess.Entity -> {
            item.ui?.icon ?: R.drawable.ic_bullet_small
        }
        else -> {
            item.toUIItem().toRDUIItemValid().icon
        }
    }

val presentation.communication.renderData.RDUIItem.icon
    /**
     * NotFound items get the small bullet. Valid items are matched by their core model type, and
     * subTypeInt refines the icon for scheduled items, embeddings and notes. For example, a
     * ScheduledItemModel with a null subTypeInt is treated as CalendarSession and shows the
     * calendar-session icon.
     */
    @Composable get() = when (val item = this) {
        is presentation.communication.renderData.RDUIItem.NotFound -> R.drawable.ic_bullet_small
        is presentation.communication.renderData.RDUIItem.Valid -> {
            when (val model = item.item.model.toCore<Entity>()) {
                is ScheduledItemModel -> {
                    (item.subTypeInt?.let {
                        ScheduledItemTypeSerializable(it).toScheduledItemType()
                    } ?: ScheduledItemType.Planner.CalendarSession).icon
                }
                is EmbeddingModel -> {
                    // A decoded embedding type that is not listed falls through to the area icon.
                    // A missing subTypeInt gives the small bullet instead.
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
                    // Every NoteType has its own drawable; a missing subTypeInt falls back to the
                    // text-note icon.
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
     * This is an exhaustive when expression, so adding a Shortcut value stops compilation until it
     * is given a drawable here.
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
     * Entity mentions reuse their item's icon, while the date and statistics views have fixed
     * drawables.
     */
    @Composable get() = when (this) {
        is RDUIMention.Entity -> {
            item.icon
        }
        is RDUIMention.View.Date -> R.drawable.ic_day_today
        is RDUIMention.View.Statistics -> R.drawable.ic_statistics
    }

/**
 * Unlike the other icon getters, this one is not composable and wraps the drawable in an
 * ImageProvider. For organizer tabs, the model is cast and compared by equality against each
 * organizer model object.
 */
val MyDayAppWidgetTab.glanceIcon get() = when(this) {
    is MyDayAppWidgetTab.Planner -> R.drawable.ic_planner
    is MyDayAppWidgetTab.WeekPlanner -> R.drawable.ic_week
    is MyDayAppWidgetTab.Tasks -> R.drawable.ic_task
    is MyDayAppWidgetTab.Goals -> R.drawable.ic_goal
    is MyDayAppWidgetTab.Notes -> R.drawable.ic_text_note
    is MyDayAppWidgetTab.Trackers -> R.drawable.ic_tracker
    is MyDayAppWidgetTab.Organizer -> {
        when (organizer.model as OrganizerModel<Organizer>) {
            ActivityModel -> R.drawable.ic_activity
            AreaModel -> R.drawable.ic_area
            GoalModel -> R.drawable.ic_goal
            HabitModel -> R.drawable.ic_habit
            LabelModel -> R.drawable.ic_label
            TaskModel -> R.drawable.ic_task
            ProjectModel -> R.drawable.ic_project
            PersonModel -> R.drawable.ic_person
            TagModel -> R.drawable.ic_tag
            PlaceModel -> R.drawable.ic_place
            TrackerModel -> R.drawable.ic_tracker
        }
    }
    is MyDayAppWidgetTab.Dashboard -> R.drawable.ic_dashboard
}.let { ImageProvider(it) }

/**
 * Each supported type creates a new widget instance and refreshes only this widget's GlanceId
 * through updateSingle, inside tryOrNullSuspend, and the result is discarded. The Organizer,
 * ThisWeek and Today variants only log.
 */
suspend fun AppWidget.notifyUpdate() {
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
 * Casts to the Android variant, so any other WidgetIdentifier subtype throws ClassCastException.
 */
val WidgetIdentifier.androidId get() = (this as WidgetIdentifier.Android).id

/**
 * Chooses from the color itself rather than the system theme: dark colors get the light primary
 * text color and light ones the dark primary text color.
 */
val Color.primaryTextColorOnThisBackground: Color
    get() = if (isDark()) Color.primaryLight
    else Color.primaryDark

val Color.secondaryTextColorOnThisBackground: Color
    get() = if (isDark()) Color.secondaryLight
    else Color.secondaryDark

val Color.tertiaryTextColorOnThisBackground: Color
    get() = if (isDark()) Color.tertiaryLight
    else Color.tertiaryDark

@Composable
fun getGlanceString(stringRes: Int, vararg formatArgs: Any): String {
    return WidgetUtils.getString(stringRes, *formatArgs)
}

/**
 * The date check is made against today's date each time the action is built. The popup receives
 * the serialized check-off config under the "configs" parameter key. The other branch marks the
 * item Completed directly through a remote action, without opening any screen.
 */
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
        RemoteAction.NoneUI.SetCompletableScheduledItemEndState(identifier.toCore(), CompletableItemState.Ended.Completed)
            .toGlanceAction()
    }
}
