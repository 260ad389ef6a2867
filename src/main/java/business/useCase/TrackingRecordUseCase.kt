/*
 * Loads, saves, edits, duplicates and charts tracking records, each as a nested UseCase whose
 * executeAsFlow returns a flow of results. Most cases run their body inside useCaseFlow with their
 * own Error constructor, while chart loading builds a plain flow, emits Started first and maps
 * exceptions through catchToError. Records move between editable TrackingRecordData and entities
 * through TrackingRecordFactory.fromData and toData, are persisted through Repositories, and
 * writes announce changes on EventBus.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SaveEntitySuccess
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.factory.TrackingRecordFactory
import entity.TrackingRecord
import entity.entityData.TrackingRecordData
import entity.entityData.toData
import entity.support.OnTimelineInfo
import entity.support.StatisticsRange
import entity.support.UITrackerSummationResult
import entity.support.getFrom
import entity.support.getTo
import entity.support.toItem
import entity.support.chart.LoadChartResult
import entity.support.tracker.TrackerChartConfigs
import entity.support.ui.UITrackingRecord
import entity.support.ui.toUITrackingRecord
import entity.toItem
import generated.Strings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.tracker.CalculateTrackerSummations
import operation.tracker.SaveTrackingRecord
import operation.tracker.chart.CalculateTrackerCharts
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTrackingRecord
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.data.getUnits
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.data.save

/**
 * Only a namespace for the nested use cases; it holds no state of its own.
 */
class TrackingRecordUseCase {

    class Load(val trackingRecord: String,
               val repositories: Repositories
    ): UseCase() {
        class Success(val ui: UITrackingRecord, val data: TrackingRecordData): SuccessResult
        object NotFound : UseCaseResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * A missing record gives NotFound, but a record that toUITrackingRecord cannot convert
             * returns null from the block instead, so callers see two different outcomes for the
             * two failures.
             */
            return useCaseFlow(::Error) {
                val record = repositories.trackingRecords.getItem(trackingRecord)
                        ?: return@useCaseFlow NotFound
                val ui = record.toUITrackingRecord(repositories) ?: return@useCaseFlow null
                Success(ui, record.toData())
            }
        }
    }

    class Save(val data: TrackingRecordData,
               val id: String,
               val repositories: Repositories,
               val doneEditing: Boolean
    ): UseCase() {
        class Success(override val ui: UITrackingRecord, override val data: TrackingRecordData, override val doneEditing: Boolean): SaveEntitySuccess<TrackingRecord>
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // The caller's id is passed to the factory together with the repositories'
                // shouldEncrypt flag, so the saved entity is built under that id.
                val entity = TrackingRecordFactory.fromData(data, id, repositories.shouldEncrypt)
                repositories.save(entity)
                // The UI conversion runs after the save, so a null here leaves the record stored
                // but skips both events and the Success result.
                val ui = entity.toUITrackingRecord(repositories) ?: return@useCaseFlow null
                // Two notifications go out: one for this item and one database-wide change for
                // timeline records.
                EventBus.notifyItemChanged(entity)
                EventBus.notifyDatabaseChanged(TimelineRecordModel)
                Success(ui, data, doneEditing)
            }
        }

    }

    class Edit(val trackingRecordId: String,
               val edit: (TrackingRecordData) -> TrackingRecordData,
               val repositories: Repositories
    ) : UseCase() {

        object Success : SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Works as read, modify, write: the stored entity becomes data, the caller's edit function
         * transforms it, and the factory rebuilds an entity under the same id before saving. An
         * unknown id returns null before anything is written.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                val entity = repositories.getTrackingRecord(trackingRecordId)
                        ?: return@useCaseFlow null
                val data = entity.toData().let { edit(it) }
                val newEntity = TrackingRecordFactory.fromData(data, trackingRecordId, repositories.shouldEncrypt)
                repositories.save(newEntity)
                // The event is built from the id and TrackingRecordModel rather than from
                // newEntity, and unlike Save no timeline-wide database change is sent.
                EventBus.notifyItemChanged(trackingRecordId.toItem(TrackingRecordModel))
                Success
            }
        }

    }

    class LoadChartsAndSummationsForTracker(val tracker: String,
                                            val range: StatisticsRange,
                                            val customTopCalendarChartConfigs: TrackerChartConfigs.TimeSeries.Calendar?,
                                            val repositories: Repositories,
                                            val strings: Strings,
                                            val preferences: Preferences
    ) : UseCase() {
        object Started : UseCaseResult
        class Error(error: Throwable): ErrorResult(error)

        class Success(val topCalendarChart: LoadChartResult,
                      val charts: List<LoadChartResult>,
                      val range: StatisticsRange,
                      val summationResults: List<UITrackerSummationResult>,
                      val customTopCalendarChartConfigs: TrackerChartConfigs.TimeSeries.Calendar?
                      ): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Started is emitted before any repository access, so collectors get it even when a
            // later step ends the flow.
            return flow {
                emit(Started)
                val units = repositories.getUnits()
                // If the tracker does not exist the flow completes after Started with neither
                // Success nor Error.
                val tracker = repositories.getTracker(tracker) ?: return@flow
                // The bounds are strict, so shifting them by one makes both ends inclusive: a
                // range starting at noTzMillis 1000 queries date greater than 999, which still
                // matches a record dated exactly 1000, and likewise one past noTzEndDay at the
                // end.
                val records = repositories.trackingRecords.queryDeprecated(OldQuerySpec(
                        equalsTo = mapOf("tracker" to tracker.id),
                        greaterThan = mapOf("date" to range.getFrom().noTzMillis - 1),
                        lessThan = mapOf("date" to range.getTo().noTzEndDay + 1),
                        sort = SortOption(listOf("date"), listOf(false))
                ))

                // Summations and charts are computed from the same record list and range, so both
                // describe the same set of records.
                val summations = CalculateTrackerSummations(range, records, tracker, strings, repositories).run()

                val chartResult = CalculateTrackerCharts(range,
                        records,
                        tracker,
                        customTopCalendarChartConfigs,
                        strings,
                        repositories,
                        units,
                        preferences
                ).run()

                // The range and custom calendar configs are echoed back unchanged alongside the
                // computed results.
                emit(Success(chartResult.topCalendarChart,
                        chartResult.charts,
                        range,
                        summations,
                        customTopCalendarChartConfigs))

            }.catchToError {
                Error(it)
            }
        }

    }

    class Duplicate(val trackingRecord: String,
                    val repositories: Repositories
    ) : UseCase() {

        class Success(val newRecord: String, val tracker: String): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * A missing record or a failed UI conversion returns null before anything is created
             * or saved.
             */
            return useCaseFlow(::Error) {
                val entity = repositories.trackingRecords.getItem(trackingRecord)
                        ?: return@useCaseFlow null
                val ui = entity.toUITrackingRecord(repositories) ?: return@useCaseFlow null

                // The copy is built from the UI form's entity, and null is passed for the id in
                // place of the source record's id.
                val newEntity = TrackingRecordFactory.fromData(TrackingRecordData.duplicate(ui.entity), null, repositories.shouldEncrypt)
                // Timeline info is copied from the source record onto the new item and its
                // dateTime, saved through SaveTrackingRecord, and the result of that run then
                // sends the database-changed notification.
                SaveTrackingRecord(newEntity, OnTimelineInfo.duplicate(ui.onTimelineInfo, newEntity.toItem(), newEntity.dateTime), repositories).run().notifyDatabaseChanged()
                // Success reports the new record's id and its tracker, taken from the newly built
                // entity.
                Success(newEntity.id, newEntity.tracker)
            }
        }

    }
}
