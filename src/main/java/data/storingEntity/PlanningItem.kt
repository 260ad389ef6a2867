/*
 * Turns stored planning-item records into PlanningItem entities and turns entities back into
 * records. A schema-2 record maps straight across, and the result is wrapped in an already-built
 * Single. A schema-1 record is upgraded as it is read. First its timeline record is looked up by
 * the serialized item reference, and a new one is saved if none exists. Then a Task and a
 * migration CalendarSession are built from it and saved in that order. The Task is emitted only
 * after both saves. All database work for schema 1 runs only when the returned Single is
 * subscribed.
 */
package data.storingEntity

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.concat
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.single.singleOf

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.EntityMetaData
import entity.PlanningItem
import entity.ScheduledDateItem
import entity.TimeOfDay
import entity.getType
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.PlanningItemState
import entity.support.Priority
import entity.support.RichContent
import entity.support.TimeSpent
import entity.support.TimelineRecordType
import entity.support.toItem
import entity.support.toRichContent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.PlanningItemType
import entity.support.dateScheduler.ScheduledDateItemSessionInfo

import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import serializable.FormattedTextSerializable
import serializable.toSerializable

import utils.filterOutPlaces
import utils.getPlaces
import utils.toSchedulingDate

fun PlanningItemStoringData.toEntity(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Single<PlanningItem> {
    // Any schema number other than 1 or 2 throws IllegalArgumentException at call time, not inside
    // the returned Single.
    return when (metaData.schema) {
        1 -> {
            // A null text note becomes an empty string, and a null time of day becomes all day. A
            // null scheduler throws NullPointerException before any Single exists.
            PlanningItemSchema1(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                swatch = swatches,
                topMedias = topMedias,
                textNote = textNote ?: "",
                completableItems = subTasks,
                timeOfDay = timeOfDay ?: TimeOfDay.allDay(),
                isDone = isDone,
                infoMedias = infoMedias,
                scheduler = scheduler!!,
                reflection = reflection
            ).toSchema2(localDatabase, encryptionShouldEncrypt)
        }
        2 -> {
            // No database access here. The entity is built eagerly, so a null state or a text note
            // that fails to parse throws at call time. A null or blank note becomes
            // FormattedText.empty(). Any other note is parsed as FormattedTextSerializable. Types
            // other than EVENT and TASK throw.
            singleOf(when (type) {
                PlanningItemType.EVENT -> {
                    PlanningItem.Event(
                        id,
                        metaData.toEntityMetaData(),
                        swatches,
                        organizers,
                        order,
                        title,
                        topMedias,
                        state!!,
                        scheduler,
                        textNote?.takeIf { !it.isBlank() }?.let { parse(FormattedTextSerializable.serializer(), it).toFormattedText() } ?: FormattedText.empty(),
                        reflection,
                        false
                    )
                }
                PlanningItemType.TASK -> {
                    // The arguments are identical to the Event branch, and only the variant
                    // differs.
                    PlanningItem.Task(
                        id,
                        metaData.toEntityMetaData(),
                        swatches,
                        organizers,
                        order,
                        title,
                        topMedias,
                        state!!,
                        scheduler,
                        textNote?.takeIf { !it.isBlank() }?.let { parse(FormattedTextSerializable.serializer(), it).toFormattedText() } ?: FormattedText.empty(),
                        reflection,
                        false
                    )
                }
                else -> throw IllegalArgumentException()
            })
        }
        else -> throw IllegalArgumentException()
    }
}

/**
 * The session id is the item id plus "_mig", for example "abc" gives "abc_mig", so every run
 * produces the same id. Organizers come from the timeline record rather than the planning item.
 * isDone chooses Completed over Dismissed. The record's creation date fills both date positions.
 */
fun PlanningItemSchema1.generateBaseSession(timelineRecord: TimelineRecordStoringData,encryptionShouldEncrypt: Boolean): ScheduledDateItem.CalendarSession {
    return ScheduledDateItem.CalendarSession(
        id + "_mig",
        EntityMetaData.newEntity(encryptionShouldEncrypt, dateCreated = metaData.dateCreated),
        0.0,
        ScheduledDateItemSessionInfo.Base.Persisted.Custom(scheduler, DateSchedulerType.CALENDAR_SESSION),
        timelineRecord.organizers,
        swatch,
        CalendarItemState.InEffect,
        // Medium priority, the planning item (a task from schema 11 on) as parent, the text note with the
        // info medias as note, no comment and not on the timeline, as the schema-4 migration does.
        Priority.MEDIUM,
        id.toItem(TaskModel),
        if (isDone) CompletableItemState.Ended.Completed else CompletableItemState.Ended.Dismissed,
        null,
        completableItems,
        timeOfDay,
        FormattedText.fromPlainText(textNote).toRichContent(infoMedias.map { it.id }),
        RichContent.empty(),
        TimeSpent.empty(),
        emptyList(),
        null,
        metaData.dateCreated.toDateTimeDate(),
        metaData.dateCreated.toDateTimeDate().toSchedulingDate(),
        emptyList(),
        false,
        false
    )
}

fun PlanningItemSchema1.toSchema2(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Single<PlanningItem> {
    // One reference serves both the lookup and the fallback record. The query compares the stored
    // timelineItem value with this stringified form, so it matches only records saved with the
    // same serialization.
    val item = id.toItem(PlanningItemModel)
    val timelineRecordQuery = QuerySpec(
        QueryCondition.equal(
            "timelineItem", item.toSerializable().stringify()
        )
    )
    // Fallback record, persisted only when the lookup finds nothing. Its id is derived from the
    // item reference, and its metadata is copied from this item under TimelineRecordModel.
    val newTimelineRecord = TimelineRecordStoringData(
        TimelineRecordFactory.idForTimelineItem(id.toItem(PlanningItemModel)),
        this.metaData.toStoringEntityMetaData(TimelineRecordModel),
        "",
        emptyList(),
        emptyList(),
        swatch,
        emptyList(),
        null,
        TimelineRecordTypeSchema1.TIMELINE_ITEM,
        null,
        item,
        null,
        emptyList()
    )
    // The query's first result, or null, becomes an empty Maybe through notNull, and an empty
    // Maybe triggers the save-and-use branch. A result of any other type fails the cast with
    // ClassCastException.
    return singleFromCoroutine { localDatabase.query(timelineRecordQuery, TimelineRecordModel).firstOrNull() }.notNull().map {
        it as TimelineRecordStoringData
    }.switchIfEmpty(
        // No existing timeline record: save a new one and use it
        completableFromCoroutine { localDatabase.save(listOf(newTimelineRecord), TimelineRecordModel, true) }
            .asSingle(newTimelineRecord)
            .doOnBeforeSubscribe {
                // Runs only when the fallback is subscribed, which means only when no timeline
                // record was found.
                loge { "PlanningItemSchema1.toSchema2 existing timelineRecord not found for task: $id" }
            }
    ).flatMap { timelineRecord ->
        val session = generateBaseSession(timelineRecord, encryptionShouldEncrypt)
        // The migrated task has order 0.0 and an empty text note, because the old note moves into
        // the session. Its final state is stamped with the creation date rather than the current
        // time.
        val task = PlanningItem.Task(
            id,
            metaData,
            swatch,
            timelineRecord.organizers,
            0.0,
            title,
            topMedias,
            if (isDone) PlanningItemState.Finalized.Done(this.metaData.dateCreated) else PlanningItemState.Finalized.Dismissed(this.metaData.dateCreated),
            scheduler,
            FormattedText.empty(),
            reflection,
            false
        )
        // concat saves the task before the session. If the task save fails, the session is never
        // saved and the Single errors. The task is emitted only after both saves complete.
        concat(
            completableFromCoroutine { localDatabase.save(listOf(task.toStoringData()), PlanningItemModel, true) },
            completableFromCoroutine { localDatabase.save(listOf(session.toStoringData()), ScheduledDateItemModel, true) }
        ).asSingle(task)
    }

}

fun PlanningItem.toStoringData(): PlanningItemStoringData {
    // Organizers are split into non-place and place lists. textNote is stringified into the form
    // the schema-2 branch of toEntity parses back. The remaining legacy positions get constant
    // values, so schema-1 data such as sub-tasks is not carried over.
    return PlanningItemStoringData(
        id,
        metaData.toStoringEntityMetaData(PlanningItemModel),
        title,
        organizers.filterOutPlaces(),
        organizers.getPlaces(),
        swatch,
        topMedias,
        order,
        textNote.toSerializable().stringify(),
        emptyList(),
        TimeOfDay.allDay(),
        true,
        emptyList(),
        scheduler,
        reflection,
        null,
        state,
        null,
        this.type
    )
}
