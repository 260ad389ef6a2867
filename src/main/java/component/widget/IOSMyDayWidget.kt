/*
 * Builds a snapshot of today's plan for an iOS widget, stores it as a string in preferences and
 * reads it back. refreshData gathers the day plan, habits, active tasks, unarchived trackers, up
 * to five notes and the timer state, and converts each into a widget type. It then serializes the
 * result under a key derived from the optional container. loadAsync rebuilds the snapshot from
 * that key and drops it unless its date is today, so it only returns data after refreshData has
 * run for the same container on the same day. preview returns fixed sample data that needs no
 * repositories.
 */
package component.widget

import entity.Organizer
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.TaskStage
import entity.support.ui.filterByContainer
import entity.support.ui.ranges
import entity.support.ui.todayOnDueSessions
import entity.support.ui.toUITask
import entity.toItem

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import operation.scheduler.GetDayPlan
import operation.timer.GetTimerState

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.plus
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator

import serializable.IOSMyDayWidgetSerializable
import serializable.ItemSerializable
import serializable.toSerializable

import support.LocalTime

import utils.getPreferences
import utils.tryOrNull

/**
 * Immutable snapshot that holds only widget-facing types, so it can be serialized and restored
 * without repository access. A null container means the snapshot is not scoped to an organizer,
 * and date marks the day the snapshot was built.
 */
data class IOSMyDayWidget(
    val container: IOSWidgetEntity?,
    val date: DateTimeDate = DateTimeDate(),
    val themes: List<IOSWidgetEntity>,
    val blocks: List<IOSWidgetUpcomingBlock>,
    val habits: List<IOSHabitWidgetItem>,
    val tasks: List<IOSWidgetTask>,
    val trackers: List<IOSWidgetEntity>,
    val notes: List<IOSWidgetEntity>,
    val timerState: IOSWidgetTimerState?
) {
    /**
     * Holds the storage helpers, so reading and writing share one key scheme.
     */
    companion object {
        /**
         * Base preference key, also used as the prefix in log messages.
         */
        private const val KEY = "IOSMyDayWidget"
        /**
         * Gives each container its own slot. With no container the key is "IOSMyDayWidget", and
         * for a container with id "abc" it is "IOSMyDayWidget-abc". refreshData and loadAsync both
         * go through this function, so a snapshot written for one container is never read for
         * another.
         */
        private fun getKey(container: Item<Organizer>?): String {
            return container?.let {
                "${KEY}-${it.id}"
            } ?: KEY
        }
        suspend fun refreshData(container: Organizer?, repositories: Repositories) {
            // Both calls build a separate GetDayPlan on the same repositories. The dates come from
            // DateTimeDate() at call time, so a run that crosses midnight may mix two days.
            val dayPlan = GetDayPlan(repositories).runForDate(DateTimeDate())
            val habits = GetDayPlan(repositories).runForTodayIOSHabitsWidget(true)

            // Convert the active tasks to UI tasks in parallel
            val tasks = repositories.tasks.queryDeprecated(
                QueryBuilder.tasksOfStage(container?.toItem(), TaskStage.Single.Started.Active::class)
            ).let { tasks ->
                coroutineScope {
                    // One async job per task inside coroutineScope, so the conversions run
                    // concurrently. awaitAll keeps the input order. If any conversion throws, the
                    // scope cancels the rest and the exception leaves refreshData before anything
                    // is stored. An empty task list yields an empty list.
                    tasks.map {
                        async { it.toUITask(repositories, true) }
                    }.awaitAll()
                }
            }

            // A null container passes a null item to the query builder.
            val trackers = repositories.trackers.queryDeprecated(QueryBuilder.unarchivedTrackers(container?.toItem()))
            // With a container, the query picks that organizer's unarchived notes that sit in no
            // folder. Without one, it picks unarchived notes viewable from the main screen. In
            // both cases the query is copied with limit = 5, so at most five notes reach the
            // widget.
            val notes = repositories.notes.queryDeprecated(
                (container?.let {
                    QueryBuilder.noFolderNoneArchivedNotesFor(it.toItem())
                } ?: QueryBuilder.noneArchivedViewableFromMainNotes()).copy(limit = 5)
            )

            // Timer state is read once here and converted at construction.
            val timerState = GetTimerState(repositories).run()

            // The widget is built only to be serialized and written to preferences. refreshData
            // returns nothing to its caller, so callers must use loadAsync to see the result.
            IOSMyDayWidget(
                container = container?.toIOSWidgetEntity(),
                date = DateTimeDate(),
                themes = dayPlan.structure.themes.map { it.toIOSWidgetEntity() },
                blocks = buildList<IOSWidgetUpcomingBlock> {
                    // All-day sessions are narrowed to the container before use. A null container
                    // passes a null item to the filter.
                    val allDaySessions = dayPlan.calendar.allDay.todayOnDueSessions.filterByContainer(container?.toItem())
                    // The synthetic "all day" block goes first and is added only when it has
                    // sessions, so an empty all-day section never shows. Its times and swatch are
                    // null.
                    if (allDaySessions.isNotEmpty()) {
                        add(
                            IOSWidgetUpcomingBlock(
                                title = DI.strings.all_day,
                                startTime = null,
                                endTime = null,
                                isAllDay = true,
                                swatch = null,
                                onDueSessions = allDaySessions.map { it.toIOSWidgetCalendarSession() }
                            )
                        )
                    }
                    // Timed blocks with no sessions due today are skipped. Each block's start and
                    // end come from its first range only. For example, a first range starting at
                    // 9:00 with an 8-hour span gives startTime 9:00 and endTime 17:00. With no
                    // ranges, both times are null, and the non-null assertion is reached only when
                    // a first range exists.
                    addAll(
                        dayPlan.calendar.blocks
                            .filter { it.todayOnDueSessions.isNotEmpty() }
                            .map {
                                IOSWidgetUpcomingBlock(
                                    title = it.block.info.title,
                                    startTime = it.block.ranges.firstOrNull()?.start,
                                    endTime = it.block.ranges.firstOrNull()?.start?.let { start ->
                                        start.plus(it.block.ranges.firstOrNull()!!.span)
                                    },
                                    isAllDay = false,
                                    swatch = it.block.swatch,
                                    onDueSessions = it.todayOnDueSessions.map { it.toIOSWidgetCalendarSession() }
                                )
                            }
                    )
                },
                habits = habits,
                tasks = tasks.map { it.toIOSWidgetTask() },
                trackers = trackers.map { it.toIOSWidgetEntity() },
                notes = notes.map { it.toIOSWidgetEntity() },
                timerState = timerState.toIOSWidgetTimerState(),
            ).let { widget ->
                repositories
                    .preferences
                    .setString(getKey(container?.toItem()), widget.toSerializable().stringify())
            }
        }

        /**
         * Despite the name, this reads preferences and calls onCompleted on the calling thread
         * before it returns. The container argument is a serialized ItemSerializable string. If it
         * is null or cannot be parsed, tryOrNull yields null and the unscoped key is read.
         */
        fun loadAsync(container: String?, onCompleted: (IOSMyDayWidget?) -> Unit) {
            loge { "$KEY loadAsync: start" }
            // The callback gets null when nothing is stored, when the stored string fails to
            // parse, or when the snapshot was built on a day other than today.
            onCompleted(getPreferences(AppCoordinator.getAppScopeKodein())
                .getString(getKey(container?.let { tryOrNull { parse(ItemSerializable.serializer(), it) } }?.toItem()), null)
                ?.let { tryOrNull { parse(IOSMyDayWidgetSerializable.serializer(), it).toIOSMyDayWidget() } }
                ?.takeIf { it.date.isToday }

            )
        }

        /**
         * Sample data for widget previews. Swatches from Color.random() and the timer time from
         * dateTimeNow() change on every call, so two previews are not equal.
         */
        fun preview(): IOSMyDayWidget{
            // Reused as the first sample session's identifier and as the timer target. The other
            // samples build their own identifiers with the same text.
            val fakeId = ScheduledItemIdentifier.Custom("fake_id")
            // Habits come from IOSHabitsWidget.preview, so this preview follows changes to that
            // one. Trackers and notes are left empty.
            return IOSMyDayWidget(
                container = null,
                date = DateTimeDate(),
                themes = listOf(WidgetUtils.defaultTheme.toIOSWidgetEntity()),
                blocks = listOf(
                    IOSWidgetUpcomingBlock(
                        title = "Morning",
                        startTime = LocalTime(7,0),
                        endTime = LocalTime(9,0),
                        isAllDay = false,
                        swatch = Color.random().toSwatch(),
                        onDueSessions = listOf(
                            IOSWidgetCalendarSession(
                                title = "Workout",
                                swatch = Color.orange.toSwatch(),
                                describeTime = "Morning",
                                isExactTime = false,
                                scheduledDateItem = fakeId
                            )
                        )
                    ),
                    IOSWidgetUpcomingBlock(
                        title = "Work",
                        startTime = LocalTime(9,0),
                        endTime = LocalTime(17,0),
                        isAllDay = false,
                        swatch = Color.random().toSwatch(),
                        onDueSessions = listOf(
                            IOSWidgetCalendarSession(
                                title = "Meeting with clients",
                                swatch = Color.azure.toSwatch(),
                                describeTime = "10:00 AM",
                                isExactTime = true,
                                scheduledDateItem = ScheduledItemIdentifier.Custom("fake_id")
                            )
                        )
                    ),
                    IOSWidgetUpcomingBlock(
                        title = "Evening",
                        startTime = LocalTime(17,0),
                        endTime = LocalTime(22,0),
                        isAllDay = false,
                        swatch = Color.random().toSwatch(),
                        onDueSessions = listOf(
                            IOSWidgetCalendarSession(
                                title = "Music concert",
                                swatch = Color.azure.toSwatch(),
                                describeTime = "9:00 PM",
                                isExactTime = true,
                                scheduledDateItem = ScheduledItemIdentifier.Custom("fake_id")
                            )
                        )
                    )
                ),
                habits = IOSHabitsWidget.preview().habits,
                tasks = listOf(
                    IOSWidgetTask(
                        title = "War and Peace",
                        id = "id1",
                        notes = listOf(
                            IOSWidgetTaskNote.Private(
                                title = "Default note",
                                swatch = Color.random().toSwatch(),
                                id = "fake_id"
                            ),
                            IOSWidgetTaskNote.Private(
                                title = "Characters",
                                swatch = Color.random().toSwatch(),
                                id = "fake_id"
                            ),
                        ),
                        swatch = Color.random().toSwatch()
                    ),
                    IOSWidgetTask(
                        title = "Christmas",
                        id = "id2",
                        notes = listOf(
                            IOSWidgetTaskNote.Private(
                                title = "Shopping list",
                                swatch = Color.random().toSwatch(),
                                id = "fake_id"
                            ),
                        ),
                        swatch = Color.random().toSwatch()
                    ),
                    IOSWidgetTask(
                        title = "Christmas",
                        id = "id3",
                        notes = listOf(
                            IOSWidgetTaskNote.Private(
                                title = "Shopping list",
                                swatch = Color.random().toSwatch(),
                                id = "fake_id"
                            ),
                        ),
                        swatch = Color.random().toSwatch()
                    )
                ),
                trackers = listOf(),
                notes = listOf(),
                timerState = IOSWidgetTimerState(
                    target = fakeId,
                    dateTime = dateTimeNow(),
                    originalMinutesLeft = 15.0,
                    originalMinutesPassed = null,
                    isExecuting = false,
                    isBreaking = false,
                    isPausing = false
                )
            )
        }
    }
}
