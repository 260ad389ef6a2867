/*
 * Groups the timeline use cases as nested UseCase classes, each exposing executeAsFlow to produce
 * a Flow of UseCaseResult values. Most classes pass their inputs and a shared Repositories
 * instance to operation classes, such as GetTimelineFromConfigs, MoveToTrash and
 * SaveTimelineItemOperation, and then announce the change through notifyDatabaseChanged or
 * EventBus so listeners can reload. Classes built on plain flow plus catchToError may emit a
 * Started value before the work and a Success value after it. Classes built on useCaseFlow return
 * a single outcome, with thrown exceptions mapped to their Error class. One class moves the stored
 * dates of every model forward so that old data lands near today.
 */
package org.welvitra.diary.appcore.business.useCase

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.TimelineScope
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow

import data.repository.toNewQuerySpec

import entity.Entity
import entity.HasSwatch
import entity.Organizer
import entity.ScheduledItem
import entity.TimelineItem
import entity.TimelineRecord
import entity.entityData.ScheduledItemData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.OnTimelineInfo
import entity.support.getOnTimelineInfo
import entity.support.storingId
import entity.support.withOrganizersFromRecordEdit
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.toItem
import entity.support.ui.UIHabitRecord
import entity.support.ui.UITimelineScope
import entity.support.ui.UITracker
import entity.support.ui.toUI
import entity.support.ui.toUIHabitRecord
import entity.support.ui.toUITracker

import entity.toItem
import entity.updateByData

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.SaveEntity
import operation.SaveTimelineItemOperation
import operation.UpdateEntityResult
import operation.join
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.SaveScheduledItem
import operation.timeline.AddOrUpdateOnTimelineInfoForExistingCalendarSession
import operation.timeline.GetLatestTimelineDays
import operation.timeline.GetTimelineFromConfigs
import operation.timeline.GetTimelineItemsForPlaces
import operation.timeline.UpdateExistingOnTimelineInfoOfTimelineRecordAndItsContent
import operation.trash.CheckExclusiveFiles
import operation.trash.FileChoice
import operation.trash.MoveToTrash
import operation.trash.MoveToTrashResult

import org.welvitra.diary.appcore.business.operation.DeleteCommentsOfTimelineRecord
import org.welvitra.diary.appcore.business.operation.DeleteTimelineRecordAndItsContent
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.business.operation.habit.GetUIHabitRecordsForDate
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.all
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.indexEntities
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import presentation.screen.newTimeline.TimelineConfigs

import serializable.ItemSerializable
import serializable.toSerializable

/**
 * Holds no state of its own and serves only as a namespace for the nested use cases.
 */
class TimelineUseCase {
    /**
     * Shifts stored dates forward by the gap between the newest normal timeline record's creation
     * day and today.
     */
    class DemoAccountChangeTimeToUpToToday(val userDAO: UserDAO, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            //find a record then calculate time difference with today's date
            val record = repositories.timelineRecords.firstDeprecated(QueryBuilder.normalEntries(sortOption = SortOption.dateCreateDescending()))
            // The absolute day count must be positive to continue. If no record is found, or the
            // gap is zero days, the flow ends with Success and changes nothing. For example, an
            // entry created 10 days ago gives daysDiff 10, and every shifted date then moves 10
            // days later.
            val daysDiff = record?.metaData?.dateCreated?.toDateTimeDate()?.daysCountToAbs(DateTimeDate())?.takeIf { it > 0 }
                    ?: return@useCaseFlow Success
            EntityModel.all.filter { it !is TodoSectionModel }.forEach { model ->
                val repo = repositories.forModel(model)
                // Only habit records are filtered, keeping those whose dateCreatedNoTz is after
                // today minus daysDiff; with daysDiff 10 that is records created within the last
                // 10 days. All other models load every entity.
                val entities = repo.queryDeprecated(
                        if (model == HabitRecordModel)
                            OldQuerySpec(greaterThan = mapOf("dateCreatedNoTz" to DateTimeDate().plusDays(-daysDiff).noTzMillis))
                        else
                            OldQuerySpec()
                )
                repo.save(entities.map {
                    // DayTheme scheduled items are saved back unchanged; every other entity is
                    // rebuilt through its model's factory with the shifted data.
                    if (it !is ScheduledItem.DayTheme) {
                        model.factory.update(it, repositories.shouldEncrypt) { data -> with(data) {
                            dateCreated += daysDiff.days
                            if (this is ScheduledItemData) {
                                // Only the Persisted.Auto and Anticipated variants have their date
                                // moved; any other instanceInfo is kept as is. The explicit casts
                                // are needed because instanceInfo is a mutable property, which
                                // Kotlin cannot smart-cast.
                                instanceInfo = when(instanceInfo) {
                                    is SchedulerInstanceInfo.Persisted.Auto -> (instanceInfo as SchedulerInstanceInfo.Persisted.Auto).let {
                                        it.copy(date = it.date.plusDays(daysDiff))
                                    }
                                    is SchedulerInstanceInfo.Anticipated -> (instanceInfo as SchedulerInstanceInfo.Anticipated).let {
                                        it.copy(date = it.date.plusDays(daysDiff))
                                    }
                                    else -> instanceInfo
                                }
                                // A null scheduled date stays null.
                                date = date?.plusDays(daysDiff)
                            }
                        } }
                    } else it
                })
                // Listeners are notified once per model batch, after that model's entities are
                // saved.
                EventBus.notifyLocalDatabaseBatchUpdated()
            }
            Success
        }

        object Success: SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Turns a TimelineScope into its UI form, using repositories to resolve what the UI scope
     * needs.
     */
    class GetUIScope(val scope: TimelineScope, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(scope.toUI(repositories))
        }

        class Success(val scope: UITimelineScope): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Applies an edited OnTimelineInfo to an existing timeline record and its content.
     */
    class UpdateOnTimelineInfo(val onTimelineInfo: OnTimelineInfo, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val updateResult = UpdateExistingOnTimelineInfoOfTimelineRecordAndItsContent(onTimelineInfo, repositories).run()
            // The updated items are re-indexed before the change notification, so the index
            // already matches by the time listeners react.
            repositories.indexEntities(updateResult.updatedItems)
            notifyDatabaseChanged(updateResult)
            Success
        }

        object Success: SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Collects, for one date, a habit record for each habit plus the UI form of every unarchived
     * tracker.
     */
    class LoadAddToPastDayOptions(
        val date: DateTimeDate,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Starts from the habit records already available for the date; the list is mutable so
            // missing habits can be appended.
            val habits = GetUIHabitRecordsForDate(date, repositories).run().toMutableList()
            //getHabitRecord for all Ongoing habits
            val habitIds = habits.map { it.habit.id }
            // Each ongoing habit that has no record in the list gets one from
            // GetHabitRecordForDateOrMakeNew. A record whose UI conversion returns null is
            // skipped.
            repositories.habits.query(QueryBuilder.ongoingHabits().toNewQuerySpec()).filter { !habitIds.contains(it.id) }.forEach {
                val habitRecord = GetHabitRecordForDateOrMakeNew(date, repositories).runWithHabit(it)
                val uiHabitRecord = habitRecord.toUIHabitRecord(repositories, false)
                if (uiHabitRecord != null) habits.add(uiHabitRecord)
            }
            // Orders by habit id descending, so records that already existed and records added
            // here are mixed together by id.
            val finalHabits = habits.sortedByDescending { it.habit.id }
            //get trackers
            val trackerList = repositories.trackers.query(QueryBuilder.unarchivedTrackers().toNewQuerySpec())
            // Converts the trackers concurrently. awaitAll keeps the input order, and
            // coroutineScope waits for every conversion; a failure in any one of them propagates
            // out of the flow.
            val trackers = coroutineScope {
                trackerList.map { async { it.toUITracker(repositories, false) } }.awaitAll()
            }
            Success(finalHabits, trackers, date)
        }

        class Success(val habits: List<UIHabitRecord>, val trackers: List<UITracker>, val date: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads the timeline items linked to the given place strings.
     */
    class QueryForPlaces(val places: List<String>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val result = GetTimelineItemsForPlaces(places, repositories).run()
            val success = Success(result.timelineItems)
            success
        }

        class Success(val timeline: List<presentation.TimelineItem>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Runs a timeline query for the given configs, limit and optional search key. The configs,
     * search key and event are passed back unchanged in both results.
     */
    class QueryNew(
            val configs: TimelineConfigs,
            val limit: Long,
            val repositories: Repositories,
            val searchKey: String? = null,
            val event: Any? = null
    ): UseCase() {
        /**
         * The scope is resolved before Started is emitted, so Started already carries the UI
         * scope. If the query then throws, catchToError turns the failure into Error after Started
         * has gone out.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            val scope: UITimelineScope = configs.scope.toUI(repositories)
            emit(Started(configs, scope, limit, searchKey, event))
            val result = GetTimelineFromConfigs(configs, limit, searchKey, repositories).run()
            // The limit in Success comes from the query result, so it can differ from the limit
            // that was requested.
            emit(Success(result.timelineItems, result.hasMore, configs, result.limit, searchKey, scope, event))
        }.catchToError { Error(it) }

        class Started(val configs: TimelineConfigs, val scope: UITimelineScope, val limit: Long, val searchKey: String?, val event: Any?): UseCaseResult

        class Success(
                val timeline: List<presentation.TimelineItem>,
                val hasMore: Boolean,
                val configs: TimelineConfigs,
                val limit: Long,
                val searchKey: String?,
                val scope: UITimelineScope,
                val event: Any?
        ): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads the latest numberOfDays timeline days for the configs, emitting Started before the
     * load and Success after it.
     */
    class QueryLatestDays(
            val configs: TimelineConfigs,
            val numberOfDays: Int,
            val repositories: Repositories,
            val event: Any? = null
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started(configs, numberOfDays, event))
            val days = GetLatestTimelineDays(configs, numberOfDays, repositories).run()
            emit(Success(days, configs, numberOfDays, event))
        }.catchToError { Error(it) }

        class Started(val configs: TimelineConfigs, val numberOfDays: Int, val event: Any?): UseCaseResult
        class Success(val days: List<presentation.TimelineItem.Day>, val configs: TimelineConfigs, val numberOfDays: Int, val event: Any?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Sends Entry records to the trash and deletes every other kind of timeline record outright.
     */
    class Delete(
            val timelineItems: List<String>,
            val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            // Ids with no stored record are dropped without error.
            val timelineRecords: List<TimelineRecord> = timelineItems.mapNotNull { repositories.timelineRecords.getItem(it) }
            val entries: List<TimelineRecord.Entry> = timelineRecords.filterIsInstance<TimelineRecord.Entry>()
            // Set difference leaves only the records that are not entries.
            val nonEntries: List<TimelineRecord> = timelineRecords - entries.toSet()

            val result: UseCaseResult

            if (entries.isNotEmpty()) {
                //check for exclusive files
                val exclusiveCloudFilesCount = entries.map { CheckExclusiveFiles(it.toItem() as Item<Entity>, repositories).run() }.map { it.exclusiveCloudFiles.count() }.sum()
                // If any such file exists, the flow emits FilesNeedDownload and stops. Nothing is
                // trashed or deleted, including the non-entry records.
                if (exclusiveCloudFilesCount > 0) {
                    emit(FilesNeedDownload(exclusiveCloudFilesCount, entries.map { it.toItem().toSerializable() }))
                    return@flow
                }

                //move entries to trash
                val trashedResults: List<MoveToTrashResult> = entries.map { MoveToTrash(it.toItem() as Item<Entity>, FileChoice.NotApplicable, repositories).run() }

                //delete others
                nonEntries.map { DeleteTimelineRecordAndItsContent(it.id, repositories).run() }
                //notify
                notifyDatabaseChanged((trashedResults.map { it.updateEntityResult }).join())
                EventBus.notifyDatabaseChanged(TimelineRecordModel, NoteModel, TaskModel)
                // TrashSuccess, carrying the trash item id, is returned only when exactly one
                // entry was trashed and it was not already deleted. A larger batch, or an entry
                // that was already deleted, gives plain Success.
                result = if (trashedResults.size == 1 && !trashedResults.first().isAlreadyDeleted)
                    EntityUseCase.Delete.TrashSuccess(entries.first().toItem() as Item<Entity>, trashedResults.first().trashItemId)
                else Success
            } else {
                //delete and notify
                nonEntries.map { DeleteTimelineRecordAndItsContent(it.id, repositories).run() }
                EventBus.notifyDatabaseChanged(TimelineRecordModel, NoteModel, TaskModel)
                result = Success
            }
            emit(result)

        }.catchToError { Error(it) }

        object Started: UseCaseResult
        object Success: SuccessResult
        class FilesNeedDownload(val fileCount: Int, val entityItems: List<ItemSerializable>): UseCaseResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Adds and removes organizers on the given timeline records: on the record itself for entries,
     * and on the linked item for TimelineItem records.
     */
    class EditOrganizers(
            val add: List<Item<Organizer>>,
            val remove: List<Item<Organizer>>,
            val timelineItems: List<String>,
            val repositories: Repositories,
            val event: Event? = null
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            // Timeline records are loaded through getEntities, then split by kind.
            val timelineRecords = repositories.timelineRecords.getEntities(timelineItems)
            //entries
            val entries = timelineRecords.filterIsInstance<TimelineRecord.Entry>()
            val updatedEntries = entries.map {
                it.update(repositories) {
                    // Removal happens before addition, so an organizer listed in both add and
                    // remove ends up present. For example, [A, B] minus [B] plus [B, C] gives [A,
                    // B, C]. distinct drops repeats when add contains an organizer that is already
                    // there.
                    val result = (organizers - remove) + add
                    organizers = result.distinct()
                }
            }
            repositories.timelineRecords.save(updatedEntries)
            //get onTimelineInfo of timelineItems
            val timelineItemRecords = timelineRecords.filterIsInstance<TimelineRecord.TimelineItem>()
            timelineItemRecords.forEach {
                // A record whose linked item cannot be loaded is skipped.
                val subject = repositories.getItem(it.timelineItem) ?: return@forEach
                val onTimelineInfo = it.getOnTimelineInfo()
                val newOnTimelineInfo = onTimelineInfo.run {
                    // Applies the same remove-then-add rule to the record's OnTimelineInfo,
                    // producing a copy rather than changing the original.
                    val result = (organizers - remove) + add
                    copy(
                            organizers = result.distinct()
                    )
                }
                // Saves the linked item with organizers taken from the new info, together with
                // that info.
                SaveTimelineItemOperation(
                        (subject as TimelineItem).withOrganizersFromRecordEdit(newOnTimelineInfo, repositories),
                        newOnTimelineInfo,
                        repositories
                ).run()
            }
            EventBus.notifyDatabaseChanged(TimelineRecordModel, NoteModel, TodoModel)
            // Success echoes the requested ids, not only those that were found and updated.
            emit(Success(event, timelineItems = timelineItems))
        }.catchToError { Error(it) }

        object Started: UseCaseResult
        class Success(val event: Event?, val timelineItems: List<String>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Sets one color on the given timeline records and on the items they link to.
     */
    class EditColor(
            val timelineItems: List<String>,
            val color: Color,
            val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            val timelineRecords = repositories.timelineRecords.getEntities(timelineItems)
            repositories.timelineRecords.save(
                    timelineRecords.filter {
                        // Only entries, and timeline records that point at a tracking record, get
                        // the swatch stored on the record itself.
                        it is TimelineRecord.Entry || (it is TimelineRecord.TimelineItem && it.timelineItem.model == TrackingRecordModel)
                    }.map {
                        it.update(repositories) {
                            swatch = color.toSwatch()
                        }
                    }
            )
            // Every TimelineItem record is checked, of any model. Its linked item is recolored
            // only if it implements HasSwatch.
            timelineRecords.filterIsInstance<TimelineRecord.TimelineItem>().forEach {
                //fetch item and edit color
                val item = repositories.getItem(it.timelineItem)
                if (item is HasSwatch) {
                    // The cast throws if the item's data is not HasSwatchEntityData, and
                    // catchToError then emits Error; records saved earlier in this flow stay
                    // saved.
                    SaveEntity(item.updateByData(repositories.shouldEncrypt) {
                        (this as HasSwatchEntityData<HasSwatch>).swatches = color.toSwatch()
                    }, repositories).run()
                }
            }
            EventBus.notifyDatabaseChanged(TimelineRecordModel, NoteModel, TodoModel)
            emit(Success(timelineItems))
        }.catchToError { Error(it) }
        object Started: UseCaseResult
        class Success(val timelineItems: List<String>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Removes the timeline record of a calendar session while leaving the scheduled item itself in
     * place.
     */
    class RemoveCalendarSession(
            val calendarSession: Item<ScheduledItem>,
            val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // require throws IllegalArgumentException for any other model, which the flow maps to
            // Error.
            require(calendarSession.model is ScheduledItemModel)
            // The record id is derived from the session item, so no lookup is needed to find it.
            val id = TimelineRecordFactory.idForTimelineItem(calendarSession)
            // The record's comments are deleted before the record.
            DeleteCommentsOfTimelineRecord(id, repositories).run()
            repositories.timelineRecords.delete(id)
            // The notification names both the deleted record and the session, so listeners of
            // either model refresh.
            notifyDatabaseChanged(UpdateEntityResult.items(id.toItem(TimelineRecordModel), calendarSession))
            Success
        }

        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Places a calendar session on the timeline at dateTime, or updates where it already sits.
     */
    class AddOrUpdateOnTimelineInfoOfCalendarSession(
            val session: ScheduledItemIdentifier,
            val dateTime: DateTime,
            val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Uses the stored session when one exists under its storing id. Otherwise the session
            // is resolved from its identifier and saved first, so the timeline operation works on
            // a persisted item.
            val calendarSession: ScheduledItem.Planner.CalendarSession = repositories.scheduledItems.getItemCast(session.storingId)
                    ?: run {
                        // If the identifier resolves to nothing, the block returns null instead of
                        // a Success.
                        val item = GetScheduledItemFromIdentifier(session, repositories).run() ?: return@useCaseFlow null
                        SaveScheduledItem(item, repositories).run()
                        item as ScheduledItem.Planner.CalendarSession
                    }
            // The operation works from the session id. A null result also ends the block with
            // null, after any save of a newly resolved session.
            val newTimelineInfo = AddOrUpdateOnTimelineInfoForExistingCalendarSession(
                    calendarSession.id,
                    dateTime,
                    repositories
            ).run() ?: return@useCaseFlow null
            // Notifies about the session as a timeline item once the info has been stored.
            notifyDatabaseChanged(UpdateEntityResult.timelineItem(calendarSession.toItem()))
            Success(newTimelineInfo)
        }

        class Success(val onTimelineInfo: OnTimelineInfo): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
