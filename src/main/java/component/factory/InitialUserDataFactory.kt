/*
 * Builds the starter entities for a new user: day blocks, day themes that group those blocks,
 * schedulers that place themes on calendar days, a preferences aiding and dashboard panels. Every
 * builder stamps fresh metadata through EntityMetaData.newEntity with the repositories' encryption
 * flag. When newUserConfigsData is present, its block lists replace the built-in block defaults.
 * Themes point at blocks, and schedulers point at themes, only by string ids such as
 * "time_block_work" and "day_theme_weekday", so those ids must stay in step across the methods.
 * The class keeps no mutable state, and each call returns newly built entities.
 */
package component.factory

import com.soywiz.klock.hours

import com.soywiz.klock.TimeSpan

import component.schedule.Repeat
import component.schedule.RepeatSchedule

import entity.Aiding
import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.Embedding
import entity.EntityMetaData
import entity.Scheduler
import entity.entityData.AidingData
import entity.entityData.EmbeddingData
import entity.support.DayBlock
import entity.support.DayThemePriority
import entity.support.DynamicRange
import entity.support.GoalStateType
import entity.support.NewUserConfigsData
import entity.support.TimeOfDayRange
import entity.support.WeekDay
import entity.support.aiding.AidingInfo
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulingDate
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs
import entity.support.embedding.Shortcut

import generated.Strings

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

import support.LocalTime

import utils.NonEmptyList

import value.ScheduledItemInfo

class InitialUserDataFactory(
    val repositories: Repositories,
    val strings: Strings,
    private val newUserConfigsData: NewUserConfigsData?
) {
    /**
     * Returns the configured blocks when newUserConfigsData is not null, otherwise eight fixed
     * blocks with orders 9, 8.5, 8 and so on down to 3; of these, only the work block gets a
     * default time range, starting at 9:00 and lasting 8 hours.
     */
    fun defaultTimeBlocks(): List<DayBlockInfo> {
        // Configured blocks are ordered by position as 100.0 minus the index, so three setups get
        // 100.0, 99.0 and 98.0, in the order they were supplied.
        return newUserConfigsData?.let { data -> data.blockInfos.mapIndexed { index, setup -> timeBlockInfo(setup.id, setup.title, setup.color, (100.0 - index)) } } ?: listOf(
            timeBlockInfo("time_block_work", strings.default_category_work, Color.gold, 9, TimeOfDayRange(LocalTime(9, 0), 8.hours)),
            timeBlockInfo("time_block_study", strings.block_title_study, Color.goldenrod, 8.5),
            timeBlockInfo("time_block_self_care", strings.default_time_block_self_care, Color.mediumSeaGreen, 8),
            timeBlockInfo("time_block_personal", strings.default_category_personal, Color.lightPink, 7),
            timeBlockInfo("time_block_fun", strings.default_category_fun, Color.orange, 6),
            timeBlockInfo("time_block_read", strings.default_activity_1, Color.lightBlue, 5),
            timeBlockInfo("time_block_workout", strings.default_activity_2, Color.lightSalmon, 4),
            timeBlockInfo("time_block_chores", strings.default_time_block_chores, Color.lightSeaGreen, 3)
        )
    }

    private fun timeBlockInfo(
        id: String,
        title: String,
        color: Color,
        order: Number,
        timeRange: TimeOfDayRange? = null
    ): DayBlockInfo {
        return DayBlockInfo(
                id = id,
                metaData = EntityMetaData.newEntity(repositories.shouldEncrypt),
                title = title,
                swatch = color.toSwatch(),
                order = order.toDouble(),
                isDefault = true,
                timerPreferences = null,
                organizers = listOf(),
                defaultTimeRanges = listOfNotNull(timeRange),
                archived = false
        )
    }

    /**
     * Builds five themes with orders 5 down to 1 and priorities LOW, LOW, MEDIUM, MEDIUM and HIGH.
     * Only the weekday and weekend block lists can come from config. The off-work, holiday and
     * vacation themes always use fixed block ids. Only the weekday theme sets isWorkDay.
     */
    fun defaultDayThemes(): List<DayThemeInfo> {
        // The safe-call chain falls back to the defaults when either newUserConfigsData or its
        // weekdayBlocks is null. Each configured entry maps its info and ranges into a DayBlock.
        // The default gives the work block 9:00 for 8 hours and leaves the others without ranges.
        val weekdayBlocks = newUserConfigsData?.weekdayBlocks?.map { DayBlock(it.info, it.ranges) } ?: listOf(
            DayBlock("time_block_work", listOf(TimeOfDayRange(LocalTime(9, 0), 8.hours))),
            DayBlock("time_block_personal", emptyList()),
            DayBlock("time_block_chores", emptyList()),
            DayBlock("time_block_fun", emptyList()),
            DayBlock("time_block_read", emptyList())
        )
        // The fallback works the same way for weekends; the default gives only the chores block a
        // range, 7:00 for 2 hours.
        val weekendBlocks = newUserConfigsData?.weekendBlocks?.map { DayBlock(it.info, it.ranges) } ?: listOf(
            DayBlock("time_block_fun", emptyList()),
            DayBlock("time_block_personal", emptyList()),
            DayBlock("time_block_self_care", emptyList()),
            DayBlock("time_block_chores", listOf(TimeOfDayRange(LocalTime(7, 0), 2.hours))))
        // The ids in these DayBlocks match the ids in the default list from defaultTimeBlocks.
        return listOf(
            dayTheme("day_theme_weekday", strings.default_category_work, weekdayBlocks, isWorkDay = true, order = 5, priority = DayThemePriority.LOW, swatch = Color("#FF82B1FF").toSwatch(), emoji = "\u200D\uD83D\uDC68\uD83C\uDFFB\u200D\uD83D\uDCBB"),
            dayTheme("day_theme_weekend", strings.default_day_theme_weekend, weekendBlocks, order = 4, priority = DayThemePriority.LOW, swatch = Color.salmon.toSwatch(), emoji = "\uD83D\uDEB4\u200D"),
            dayTheme("day_theme_off_work", strings.default_day_theme_off_work, listOf(
                DayBlock("time_block_fun", emptyList()), DayBlock("time_block_read", emptyList()), DayBlock("time_block_workout", emptyList())), order = 3, priority = DayThemePriority.MEDIUM, swatch = Color.azure.toSwatch(), emoji = "\uD83C\uDFE1\u200D"),
            dayTheme("day_theme_holiday", strings.default_day_theme_holiday, listOf(DayBlock("time_block_fun", emptyList()), DayBlock("time_block_personal", emptyList())), order = 2, priority = DayThemePriority.MEDIUM, swatch = Color.blanchedAlmond.toSwatch(), emoji = "\uD83C\uDF89"),
            dayTheme("day_theme_vacation", strings.default_day_theme_vacation, listOf(DayBlock("time_block_fun", emptyList()), DayBlock("time_block_personal", emptyList())), order = 1, priority = DayThemePriority.HIGH, swatch = Color.coral.toSwatch(), emoji = "\uD83C\uDFD6")
        )
    }

    private fun dayTheme(
        id: String,
        title: String,
        blocks: List<DayBlock>,
        isWorkDay: Boolean = false,
        order: Number,
        priority: DayThemePriority,
        swatch: Swatch,
        emoji: String
    ): DayThemeInfo {
        return DayThemeInfo(
            id = id,
            metaData = EntityMetaData.newEntity(repositories.shouldEncrypt),
            title = title,
            order = order.toDouble(),
            swatch = swatch,
            blocks = blocks,
            isWorkDay = isWorkDay,
            isDefault = true,
            priority = priority,
            emoji = emoji,
            archived = false
        )
    }

    /**
     * Creates one scheduler for each theme id from defaultDayThemes, with orders 0 to 4. Work and
     * weekend are Active from the next weekday or next weekend date and repeat on Monday to Friday
     * or on Saturday and Sunday. The other three are Inactive and have no repeat.
     */
    fun defaultThemeSchedulers(): List<Scheduler.DayTheme> {
        return listOf(
            dayThemeScheduler(
                id = "scheduler_day_theme_work",
                dayTheme = "day_theme_weekday",
                order = 0,
                state = AutoSchedulingState.SingleTimeframe.Active(SchedulingDate.Date.Exact(DateTimeDate.nextWeekDay())),
                repeat = Repeat.ExactDays.DaysOfWeek(listOf(WeekDay.Monday, WeekDay.Tuesday, WeekDay.Wednesday, WeekDay.Thursday, WeekDay.Friday))
            ),
            dayThemeScheduler(
                id = "scheduler_day_theme_weekend",
                dayTheme = "day_theme_weekend",
                order = 1,
                state = AutoSchedulingState.SingleTimeframe.Active(SchedulingDate.Date.Exact(DateTimeDate.nextWeekend())),
                repeat = Repeat.ExactDays.DaysOfWeek(listOf(WeekDay.Saturday, WeekDay.Sunday))
            ),
            dayThemeScheduler("scheduler_day_theme_off_work", "day_theme_off_work", 2,state = AutoSchedulingState.SingleTimeframe.Inactive),
            dayThemeScheduler("scheduler_day_theme_holiday", "day_theme_holiday", 3, state = AutoSchedulingState.SingleTimeframe.Inactive),
            dayThemeScheduler("scheduler_day_theme_vacation", "day_theme_vacation", 4, state = AutoSchedulingState.SingleTimeframe.Inactive)
        )
    }

    /**
     * Arguments go to Scheduler.DayTheme by position, so their order must match that constructor.
     * The fifth argument is always today's date at the moment of the call. A null repeat yields a
     * null repeat schedule; otherwise the repeat is wrapped as the only element of a NonEmptyList.
     */
    private fun dayThemeScheduler(
        id: String,
        dayTheme: String,
        order: Number,
        state: AutoSchedulingState,
        repeat: Repeat.ExactDays? = null
    ): Scheduler.DayTheme {
        return Scheduler.DayTheme(
            id,
            EntityMetaData.newEntity(repositories.shouldEncrypt),
            order.toDouble(),
            state,
            SchedulingDate.Date.Exact(DateTimeDate.today()),
            repeat?.let { RepeatSchedule(NonEmptyList.of<Repeat>(it)) },
            ScheduledItemInfo.DayTheme(dayTheme)
        )
    }

    /**
     * Builds a default AidingInfo.Preferences aiding through AidingFactory, passing null as the id
     * and the repositories' encryption flag.
     */
    fun crossDevicePreferences(): Aiding {
        return AidingFactory.fromData(AidingData.fromInfo(AidingInfo.Preferences()), null, repositories.shouldEncrypt)
    }

    /**
     * Pairs each panel's data with a fixed id, then turns each pair into an entity with toEntity.
     * The cast to Embedding.Panel throws ClassCastException if toEntity returns another entity
     * type. Home gets shortcuts at order 3.0 and recent photos at 2.0. The drawer gets goals at
     * 4.0, and projects and due-soon tasks both at 2.0. The due-soon title is read from
     * DI.strings, not from the constructor's strings. Its tasks are limited to this week and next
     * week.
     */
    fun defaultDashboardPanels(): List<Embedding.Panel> {
        return listOf(
            EmbeddingData.panel(
                EmbeddingParent.Home,
                PanelConfigs.Shortcuts(
                    customTitle = null,
                    swatch = Color.parse("#FFCCFF90").toSwatch(),
                    shortcuts = listOf(Shortcut.Trackers, Shortcut.Habits, Shortcut.WriteLater, Shortcut.Templates, Shortcut.Organizers, Shortcut.Goals, Shortcut.Statistics)
                ),
                3.0
            ) to "panel_home_shortcuts",
            EmbeddingData.panel(
                EmbeddingParent.Home,
                PanelConfigs.DeviceRecentPhotos(
                    customTitle = null,
                    swatch = Color.parse("#FF36383A").toSwatch(),
                    maxCount = 50
                ),
                2.0
            ) to "panel_home_recent_photos",
            EmbeddingData.panel(
                EmbeddingParent.Drawer,
                PanelConfigs.Goals(
                    customTitle = null,
                    swatch = null,
                    maxCount = 5,
                    initialVisibleCount = 4,
                    filter = null,
                    state = listOf(GoalStateType.Single.Active, GoalStateType.Repeatable.Active),
                    dueDateRange = null
                ),
                4.0
            ) to "panel_drawer_goals",
            EmbeddingData.panel(
                EmbeddingParent.Drawer,
                PanelConfigs.Projects(
                    customTitle = null,
                    swatch = null,
                    maxCount = 8,
                    initialVisibleCount = 4,
                    compact = false,
                    filter = null
                ),
                2.0
            ) to "panel_drawer_projects",
            EmbeddingData.panel(
                EmbeddingParent.Drawer,
                PanelConfigs.Tasks(
                    customTitle = DI.strings.task_state_due_soon,
                    swatch = null,
                    maxCount = 12,
                    initialVisibleCount = 4,
                    filter = null,
                    stage = null,
                    dueDateRange = DynamicRange.Future.Week.ThisAndNextWeek
                ),
                2.0
            ) to "panel_drawer_due_soon"
        ).map { (data, id) ->
            data.toEntity(id, repositories) as Embedding.Panel
        }
    }
}
