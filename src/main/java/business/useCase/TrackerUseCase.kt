/*
 * Tracker use cases for saving, duplicating, loading one tracker or a list, building templates,
 * editing through a caller-supplied transform, and exporting records as CSV. Each nested class is
 * a UseCase whose executeAsFlow runs its body through useCaseFlow, passing that class's own Error
 * constructor. Writes build the entity with TrackerFactory.fromData and
 * repositories.shouldEncrypt, persist it with SaveTracker, and then announce the change through
 * EventBus or notifyDatabaseChanged. buildTrackerCsv is the pure formatting step behind
 * ExportAsCSV: it takes its columns from the tracker definition and its cells from each record.
 */
package business.useCase

import entity.Tracker
import entity.TrackingRecord
import entity.support.tracker.describeValue

import generated.Strings

import utils.buildCsv

import value.MeasureUnit
import common.name_
import component.architecture.ErrorResult
import component.architecture.LoadEntitySuccess
import component.architecture.SaveEntitySuccess
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.factory.TrackerFactory
import component.platform.getCacheFile
import component.platform.OS
import data.repository.QuerySpec
import entity.Organizer
import entity.toItem
import entity.entityData.TrackerData
import entity.entityData.toData
import entity.support.FileType
import entity.support.Item
import entity.support.StatisticsRange
import entity.support.getDayRangeGuaranteed
import entity.support.toItem
import entity.support.tracker.TrackerTemplates
import entity.support.ui.UITracker
import entity.support.ui.toUITracker
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.tracker.SaveTracker
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getFileHelper
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.data.getUnits
import org.welvitra.diary.core.extensionFunction.loge
import utils.sanitizeFileName

/**
 * Builds a CSV from a [Tracker] and its [TrackingRecord]s. Header columns
 * are the date, one column per (non-archived section, non-archived field), and the note.
 */
internal fun buildTrackerCsv(
    tracker: Tracker,
    records: List<TrackingRecord>,
    units: List<MeasureUnit>,
    strings: Strings,
): String {
    // One (section, field) pair per visible column, in section order and then field order. The
    // same list drives the header and every data row, so the columns line up. For example, section
    // A with fields x and archived y, plus an archived section B with field z, gives only [(A,
    // x)].
    val orderedColumns = tracker.sections
        .filter { !it.archived }
        .flatMap { section ->
            section.fields.filter { !it.archived }.map { section to it }
        }

    val headerRow = buildList {
        add(strings.date)
        orderedColumns.forEach { (section, field) ->
            add(if (section.title.isBlank()) field.title else "${section.title} - ${field.title}")
        }
        add(strings.note)
    }

    // One row per record, in the order the records were passed in.
    val dataRows = records.map { record ->
        buildList {
            add(record.date.stringShort)
            orderedColumns.forEach { (section, field) ->
                val recordField = record.sections.firstOrNull { it.id == section.id }
                    ?.fields?.firstOrNull { it.id == field.id }
                // Absent or non-activated fields give an empty cell, as does a null from
                // describeValue, so every row keeps the header's width.
                val cell = if (recordField == null || !recordField.activated) {
                    ""
                } else {
                    recordField.describeValue(field, units) ?: ""
                }
                add(cell)
            }
            /**
             * The note is always the last cell, matching the last header column.
             */
            add(record.textNote)
        }
    }

    return buildCsv(headerRow, dataRows)
}

class TrackerUseCase {

    class Save(
        val data: TrackerData,
        val id: String?,
        val repositories: Repositories,
        val doneEditing: Boolean
    ) : UseCase() {

        class Success(
            override val ui: UITracker,
            override val data: TrackerData,
            override val doneEditing: Boolean
        ) : SaveEntitySuccess<Tracker>
        class Error(error: Throwable): ErrorResult(error)

        /**
         * The tracker is persisted before the UI model is built and the change is announced, so
         * listeners see the saved state. Success echoes the input data and doneEditing back to the
         * caller.
         */
        override fun executeAsFlow() = useCaseFlow (::Error) {
            val tracker = TrackerFactory.fromData(data, id, repositories.shouldEncrypt)
            loge { "Save execute: $tracker" }
            SaveTracker(tracker, repositories).run()
            val uiTracker = tracker.toUITracker(repositories)
            EventBus.notifyItemChanged(tracker)
            Success(uiTracker, data, this.doneEditing)
        }
    }

    class Duplicate(
        val tracker: String,
        val repositories: Repositories
    ) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        class Success(val newTracker: UITracker): SuccessResult

        override fun executeAsFlow() = useCaseFlow(::Error) {
            // If no tracker has this id, let is skipped and the block returns null instead of a
            // Success.
            repositories.trackers.getItem(tracker)?.let {
                // The duplicated data is passed with a null id.
                val copy = TrackerFactory.fromData(TrackerData.duplicate(it), null, repositories.shouldEncrypt)
                val result = SaveTracker(copy, repositories = repositories).run()
                // This path reports through notifyDatabaseChanged with the save result, while Save
                // and Edit use EventBus.notifyItemChanged.
                notifyDatabaseChanged(result)
                val uiTracker = copy.toUITracker(repositories, false)
                Success(uiTracker)
            }
        }
    }

    class Load(
        val tracker: String,
        val repositories: Repositories
    ) : UseCase() {

        object NotFound : UseCaseResult
        class Success(
            override val ui: UITracker,
            override val data: TrackerData
        ) : LoadEntitySuccess<Tracker>
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow() = useCaseFlow(::Error){
            /**
             * A missing tracker yields the distinct NotFound result rather than an error or null.
             */
            val tracker = repositories.trackers.getItem(tracker) ?: return@useCaseFlow NotFound
            val ui = tracker.toUITracker(repositories)
            /**
             * The data is rebuilt from the UI model's entity, so ui and data describe the same
             * tracker.
             */
            Success(ui, ui.entity.toData())
        }

    }

    class LoadDetailedList(
        val repositories: Repositories,
        val strings: Strings,
        container: Item<out Organizer>?
    ) : UseCase() {

        class Success(val trackers: List<UITracker>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * Stored as Item<Organizer>? so it can be handed to QueryBuilder.unarchivedTrackers. A
         * null container is passed through unchanged.
         */
        val container = container as Item<Organizer>?

        override fun executeAsFlow() = useCaseFlow(::Error){
            /**
             * Only unarchived trackers, scoped by container, are loaded. Because awaitAll keeps
             * the input order, the UI list matches the query order. If any conversion throws,
             * coroutineScope cancels the rest and rethrows.
             */
            val trackers = repositories.trackers.queryDeprecated(QueryBuilder.unarchivedTrackers(container))
            // Builds the UI models concurrently
            val uiTrackers = coroutineScope { trackers.map { async { it.toUITracker(repositories) } }.awaitAll() }
            Success(uiTrackers)
        }
    }

    class LoadTemplates(
        val strings: Strings,
        val repositories: Repositories
    ) : UseCase() {

        class Success(val templates: List<UITracker>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow() = useCaseFlow(::Error) {
            /**
             * The three area lookups run concurrently. Each one is null when no area's title
             * exactly equals the localized default name, and the templates then receive a null
             * area.
             */
            val (financeArea, healthArea, careerArea) = coroutineScope {
                val financeArea = async {
                    repositories.areas.firstDeprecated(QueryBuilder.titleEquals(strings.default_category_finance))
                }
                val healthArea = async {
                    repositories.areas.firstDeprecated(QueryBuilder.titleEquals(strings.default_category_health))
                }
                val careerArea = async {
                    repositories.areas.firstDeprecated(QueryBuilder.titleEquals(strings.default_category_work))
                }
                Triple(financeArea.await(), healthArea.await(), careerArea.await())
            }
            /**
             * Templates become entities with a null id and then UI models. They are never saved
             * here.
             */
            val templates = TrackerTemplates.getAll(strings, financeArea?.toItem(), healthArea?.toItem(), careerArea?.toItem()).map { TrackerFactory.fromData(it, null, repositories.shouldEncrypt) }.map { it.toUITracker(repositories) }
            Success(templates)
        }
    }

    class Edit(
        val trackerId: String,
        val edit: (TrackerData) -> TrackerData,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        override fun executeAsFlow() = useCaseFlow(::Error) {
            /**
             * An unknown trackerId ends the flow with null, not an error result.
             */
            val tracker = repositories.getTracker(trackerId) ?: return@useCaseFlow null
            /**
             * The transform receives the full current data. Its result replaces the tracker by
             * being saved under the same trackerId.
             */
            val edited = edit(tracker.toData())
            SaveTracker(TrackerFactory.fromData(edited, trackerId, repositories.shouldEncrypt), repositories = repositories).run()
            /**
             * The change is announced with an item reference built from the id and TrackerModel,
             * not from the saved entity.
             */
            EventBus.notifyItemChanged(trackerId.toItem(TrackerModel))
            Success
        }

    }

    class ExportAsCSV(
        val trackerId: String,
        val range: StatisticsRange,
        val repositories: Repositories,
        val os: OS,
        val strings: Strings
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        override fun executeAsFlow() = useCaseFlow(::Error) {
            /**
             * areas holds the result of getUnits and is passed to buildTrackerCsv as its units.
             */
            val areas = repositories.getUnits()
            val tracker = repositories.getTracker(trackerId) ?: return@useCaseFlow null
            /**
             * The statistics range becomes concrete days using the preferred week start, so a
             * week-based range covers different dates depending on that setting.
             */
            val dayRange = range.getDayRangeGuaranteed(DI.preferences.weekStart)
            val trackingRecords = repositories.trackingRecords.query(QuerySpec.trackingRecords(trackerId, dayRange))
            val csv = buildTrackerCsv(tracker, trackingRecords, areas, strings)
            /**
             * The file is written in the cache under the sanitized tracker title plus ".csv".
             */
            val file = repositories.getFileHelper().getCacheFile(tracker.title.sanitizeFileName() + ".csv")
            repositories.getFileHelper().writeText(file, csv)
            val name = file.name_
            /**
             * The file is handed to the OS export before it is deleted. The delete runs only after
             * exportFile returns.
             */
            os.exportFile(file, name, FileType.Csv)
            repositories.getFileHelper().delete(file)
            Success
        }
    }


}
