/*
 * Turns the task entity into its stored record, and migrates stored task records of schema 1 to 7
 * into the current Task entity. toEntity switches on metaData.schema and sends older records
 * through a chain of steps: schema 1 goes through toSchema2, toSchema3 and toSchema7; schema 2
 * goes through toSchema3 and toSchema7; schema 3 goes through toSchema7 alone. Schemas 4 to 7
 * build a Task directly. toSchema2 and toSchema7 also write to LocalDatabase as they go, saving
 * timeline records, calendar sessions, embeddings and the migrated task, so migrating a record has
 * effects beyond its return value.
 */
package data.storingEntity

import data.StoringDataUtils
import data.parse
import data.repository.toNewQuerySpec
import data.storingProperty.CalendarSessionInfoStoringDataSerializable
import data.storingProperty.CompletableItemKPIInfoStoringDataSerializable
import data.storingProperty.FormattedTextStoringDataSerializable
import data.storingProperty.toStoringDataSerializable

import entity.EntityMetaData
import entity.ScheduledItem
import entity.Task
import entity.TimeOfDay
import entity.entityData.EmbeddingData
import entity.entityData.toData
import entity.getType
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtask
import entity.support.TaskNote
import entity.support.TaskStage
import entity.support.TimelineRecordType
import entity.support.asBodyItem
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.toItem
import entity.support.toRichContent

import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.distinctById
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import serializable.AttachmentSerializable
import serializable.RepeatScheduleSerializable
import serializable.SchedulingSpanSerializable
import serializable.TaskNoteSerializable
import serializable.intValue
import serializable.toSerializable

import utils.filterOutPlaces
import utils.getPlaces
import utils.toSchedulingDate

import value.SchedulingSpan

/**
 * Arguments are positional and follow the TaskStoringData constructor order, so any change to that
 * constructor must be mirrored here. Slots for legacy fields get fixed values: empty lists, null
 * or true.
 */
fun Task.toStoringData(): TaskStoringData {
    // The toData snapshot supplies every field except id, metaData and swatch, which are read from
    // the Task itself.
    val task = toData()
    val stage = task.stage
    // Organizers are split into non-place and place lists. The date column holds a Single stage's
    // dueDate or a Repeatable.Active stage's end; for example, any other Repeatable stage stores
    // null. Draft sessions and KPIs are stringified as lists, and absent viewConfigs, repeat or
    // schedulingSpan are stored as null.
    return TaskStoringData(
        id,
        metaData.toStoringEntityMetaData(TaskModel),
        task.title,
        task.organizers.filterOutPlaces(),
        task.organizers.getPlaces(),
        swatch,
        emptyList(),
        task.order,
        null,
        emptyList(),
        task.defaultTimeOfDay,
        true,
        emptyList(),
        null,
        task.comment.body,
        null,
        stage,
        if (stage is TaskStage.Single) stage.dueDate else if (stage is TaskStage.Repeatable.Active) stage.end else null,
        getType().intValue,
        task.comment.topMedias.map { it.toItem(JIFileModel) },
        null,
        CalendarSessionInfoStoringDataSerializable.serializer().forList.stringify(task.draftSessions.map { it.toStoringDataSerializable() }),
        null,
        CompletableItemKPIInfoStoringDataSerializable.serializer().forList.stringify(task.kpis.map { it.toStoringDataSerializable() }),
        StoringDataUtils.stringifyAttachments(task.attachments),
        StoringDataUtils.stringifyAttachments(task.comment.attachments),
        StoringDataUtils.stringifyAutoAddExclusions(task.autoAddExclusions),
        task.viewConfigs?.toSerializable()?.stringify(),
        task.repeat?.toSerializable()?.stringify(),
        task.schedulingSpan?.toSerializable()?.stringify()
    )
}

/**
 * The old textNote becomes the only body item of one default private note, which keeps the old top
 * medias. The old comment becomes a RichContent with no medias or attachments. The encryption flag
 * is overwritten, draft sessions and goals start empty, defaultTimeOfDay is null, and state is
 * carried over as stage.
 */
fun TaskSchema2.toSchema3(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): TaskSchema3 {
    val commentTextNote = listOf(textNote.asBodyItem)
    val note = TaskNote.Private.Default(commentTextNote, topMedias, null)
    return TaskSchema3(
        id = id,
        title = title,
        metaData = metaData.copy(
            encryption = encryptionShouldEncrypt
        ),
        swatch = swatch,
        order = order,
        organizers = organizers,
        notes = listOf(note),
        comment = RichContent(listOf(), this.comment, listOf()),
        draftSessions = listOf(),
        defaultTimeOfDay = null,
        stage = this.state,
        goals = listOf()
    )
}

// Migrates the stored data of any schema version up to the current task entity
suspend fun TaskStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Task {
    // The schema number selects the migration path. Any value outside 1 to 7 reaches the else
    // branch and throws IllegalArgumentException.
    val schema = metaData.schema
    return when (schema) {
        // Missing schema-1 fields get defaults: an empty text note, no subtasks and an all-day
        // time of day. scheduler is required, and a null value throws a NullPointerException.
        1 -> TaskSchema1(
            id,
            metaData.toEntityMetaData(),
            title,
            swatches,
            StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
            textNote ?: "",
            subTasks ?: emptyList(),
            timeOfDay ?: TimeOfDay.allDay(),
            isDone,
            StoringDataUtils.photoAndVideoItemsToJIFileItems(infoMedias ?: emptyList()).map { it.id },
            scheduler!!,
            reflection
        ).toSchema2(localDatabase, encryptionShouldEncrypt)
            .toSchema3(localDatabase, encryptionShouldEncrypt)
            .toSchema7(localDatabase, encryptionShouldEncrypt)
        2 -> {
            // A null or blank textNote gives FormattedText.empty(). Only non-blank text is parsed.
            val formattedText = textNote
                ?.takeUnless { it.isBlank() }
                ?.let { FormattedTextStoringDataSerializable.serializer().parse(it).toFormattedText() }
                ?: FormattedText.empty()
            // A schema-2 record must have a state, because state!! throws when it is null.
            TaskSchema2(
                id,
                metaData.toEntityMetaData(),
                swatches,
                organizers,
                order,
                title,
                StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
                state!!,
                scheduler,
                formattedText,
                reflection,
                false
            ).toSchema3(localDatabase, encryptionShouldEncrypt)
                .toSchema7(localDatabase, encryptionShouldEncrypt)
        }
        3 -> {
            // Schema 3 stores no comment attachments, so the rebuilt comment content has none.
            val content = RichContent(
                StoringDataUtils.photoAndVideoItemsToJIFileItems(commentTopMedias ?: emptyList()).map { it.id },
                reflection,
                emptyList()
            )
            val taskOrganizers = organizers
            val stage = state!!
            val serializedNotes = notes
            // When the notes column is null, the task gets one new default note instead of none.
            val taskNotes = if (serializedNotes != null) {
                TaskNoteSerializable.serializer().forList.parse(serializedNotes).map { it.toTaskNote() }
            } else {
                listOf(TaskNote.newDefault())
            }
            // Every stored session is cast to Draft. A non-draft session in this column throws
            // ClassCastException.
            val drafts = draftSessions?.let { serialized ->
                CalendarSessionInfoStoringDataSerializable.serializer().forList.parse(serialized)
                    .map { it.toCalendarSessionInfo() as CalendarSessionInfo.Draft }
            } ?: emptyList()
            TaskSchema3(
                id,
                metaData.toEntityMetaData(),
                swatches,
                taskOrganizers,
                order,
                title,
                taskNotes,
                content,
                drafts,
                timeOfDay,
                stage,
                goals ?: emptyList()
            ).toSchema7(localDatabase, encryptionShouldEncrypt)
        }
        // These schemas already match the current shape, so the Task is built here without saving
        // anything to the database.
        4, 5, 6, 7 -> {
            val content = RichContent(
                StoringDataUtils.photoAndVideoItemsToJIFileItems(commentTopMedias ?: emptyList()).map { it.id },
                reflection,
                commentAttachments?.let { serialized ->
                    AttachmentSerializable.serializer().forList.parse(serialized).map { it.toAttachment() }
                } ?: emptyList()
            )
            val taskAttachments = StoringDataUtils.parseAttachments(attachments)
            // The flag passed to parseNodeKPIInfos is true only for schema 4.
            val kpis = StoringDataUtils.parseNodeKPIInfos(kpiInfos, metaData.schema == 4)
            // Schemas 4 and 5 still keep goals apart from the other organizers
            val taskOrganizers = if (schema != 4 && schema != 5) {
                organizers
            } else {
                organizers + (goals ?: emptyList()).map { it.toItem(GoalModel) }
            }
            val stage = state!!
            // The stage type decides which Task subclass is built. Only the Repeatable branch
            // reads repeat and schedulingSpan.
            when (stage) {
                is TaskStage.Single -> {
                    val drafts = draftSessions?.let { serialized ->
                        CalendarSessionInfoStoringDataSerializable.serializer().forList.parse(serialized)
                            .map { it.toCalendarSessionInfo() as CalendarSessionInfo.Draft }
                    } ?: emptyList()
                    val exclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions)
                    val configs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs)
                    Task.Single(
                        id,
                        metaData.toEntityMetaData(),
                        swatches,
                        taskOrganizers,
                        exclusions,
                        configs,
                        order,
                        title,
                        content,
                        drafts,
                        timeOfDay,
                        stage,
                        kpis,
                        taskAttachments
                    )
                }
                is TaskStage.Repeatable -> {
                    val drafts = draftSessions?.let { serialized ->
                        CalendarSessionInfoStoringDataSerializable.serializer().forList.parse(serialized)
                            .map { it.toCalendarSessionInfo() as CalendarSessionInfo.Draft }
                    } ?: emptyList()
                    val exclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions)
                    val configs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs)
                    // A missing repeat column leaves repeatSchedule null. The Repeatable task
                    // accepts that value.
                    val repeatSchedule = repeat
                        ?.let { RepeatScheduleSerializable.serializer().parse(it) }
                        ?.toRepeatSchedule()
                    // A repeatable task must have a scheduling span that parses to a non-null
                    // value; otherwise the !! throws.
                    val span = schedulingSpan.parse(SchedulingSpanSerializable.serializer()) { it.toSchedulingSpan() }!!
                    Task.Repeatable(
                        id,
                        metaData.toEntityMetaData(),
                        swatches,
                        taskOrganizers,
                        exclusions,
                        configs,
                        order,
                        title,
                        content,
                        drafts,
                        timeOfDay,
                        stage,
                        kpis,
                        taskAttachments,
                        span,
                        repeatSchedule
                    )
                }
            }
        }
        else -> throw IllegalArgumentException()
    }
}

/**
 * Replays a schema-1 task as one finished calendar session dated on the task's creation day. Its
 * id is the task id with "_mig" appended. Its organizers are the timeline record's organizers plus
 * the task itself. Its state is Completed if isDone is set and Dismissed otherwise. Both the
 * subtask list and the snapshot list are built from the same deduplicated completable items.
 */
fun TaskSchema1.generateBaseSession(
    timelineRecord: TimelineRecordStoringData,
    encryptionShouldEncrypt: Boolean
): ScheduledItem.Planner.CalendarSession {
    // Deduplicating by id keeps an item from appearing twice in the subtasks and snapshots.
    val items = completableItems.distinctById()
    val date = metaData.dateCreated.toDateTimeDate()
    val schedulingDate = metaData.dateCreated.toDateTimeDate().toSchedulingDate()
    return ScheduledItem.Planner.CalendarSession(
        "${id}_mig",
        EntityMetaData.newEntity(encryptionShouldEncrypt, metaData.dateCreated),
        0.0,
        SchedulerInstanceInfo.Persisted.Custom(scheduler),
        timelineRecord.organizers + listOf(id.toItem(TaskModel)),
        swatch,
        CalendarItemState.InEffect,
        Priority.MEDIUM,
        if (isDone) CompletableItemState.Ended.Completed else CompletableItemState.Ended.Dismissed,
        null,
        items.map { ScheduledItemSubtask.CompletableItem(it, null) },
        items.map { ScheduledItemSubtaskSnapshot.CompletableItem(it, null) },
        timeOfDay,
        RichContent.fromPlainText(textNote).copy(infoMedias),
        RichContent.empty(),
        emptyList(),
        null,
        date,
        schedulingDate,
        SchedulingSpan.oneDay(),
        null,
        emptyList(),
        emptyList(),
        false,
        false
    )
}

/**
 * Each note becomes an embedding owned by the task, and notes earlier in the list get a higher
 * order. With three notes, index 0 gets 3.0, index 1 gets 2.0 and index 2 gets 1.0. The embeddings
 * are saved, then a Task.Single is built with goals merged into organizers and is saved too. The
 * stage is cast to TaskStage.Single, so a schema-3 record with any other stage throws
 * ClassCastException.
 */
private suspend fun TaskSchema3.toSchema7(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Task {
    val embeddings = notes.mapIndexed { index, taskNote ->
        val item = id.toItem(TaskModel)
        val order = (notes.size - index).toDouble()
        val embeddingData = when (taskNote) {
            is TaskNote.Note -> EmbeddingData.quickAccessEntity(
                item,
                taskNote.note.toItem(NoteModel),
                order
            )
            is TaskNote.Private.Custom -> EmbeddingData.customPrivateNote(
                item,
                taskNote.title,
                taskNote.toRichContent(),
                taskNote.swatch,
                order
            )
            is TaskNote.Private.Default -> EmbeddingData.defaultPrivateNote(
                item,
                taskNote.toRichContent(),
                taskNote.swatch,
                order
            )
        }
        // Quick-access ids are derived from both the task and the linked note. Custom private
        // notes use the task id and note id joined by a dash. Default private notes use an id
        // derived from the task item alone.
        val embeddingId = when (taskNote) {
            is TaskNote.Note -> EmbeddingFactory.quickAccessId(item, taskNote.note)
            is TaskNote.Private.Custom -> "$id-${taskNote.id}"
            is TaskNote.Private.Default -> EmbeddingFactory.defaultPrivateNoteId(item)
        }
        EmbeddingFactory.fromData(embeddingData, embeddingId, encryptionShouldEncrypt)
    }
    // All embeddings are written in a single save call before the task record is written.
    localDatabase.save(embeddings.map { it.toStoringData() }, EmbeddingModel, true)

    val task = Task.Single(
        id,
        metaData,
        swatch,
        organizers + goals.map { it.toItem(GoalModel) },
        emptyList(),
        null,
        order,
        title,
        comment,
        draftSessions,
        defaultTimeOfDay,
        stage as TaskStage.Single,
        emptyList(),
        emptyList()
    )
    localDatabase.save(listOf(task.toStoringData()), TaskModel, true)
    return task
}

/**
 * Needs the task's timeline record, because its organizers feed both the new session and the
 * schema-2 task. After building schema 2, this step itself runs toSchema3 and toSchema7 and saves
 * the resulting task and the base session. It returns the schema-2 value so toEntity can continue
 * its chain.
 */
private suspend fun TaskSchema1.toSchema2(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): TaskSchema2 {

    val task = id.toItem(TaskModel)
    // The query matches records whose timelineItem equals this task's serialized item and keeps at
    // most one.
    val timelineRecordQ = OldQuerySpec(
        equalsTo = mapOf("timelineItem" to task.toSerializable().stringify())
    )
        .copy(limit = 1)
        .toNewQuerySpec()
    val timelineRecord = localDatabase.query(timelineRecordQ, TimelineRecordModel).firstOrNull() as TimelineRecordStoringData?
        ?: run {
            // When no timeline record exists, one is created with an id derived from the task
            // item, empty organizers and the task as its timeline item. It is logged and saved so
            // the session built below has a record to draw on.
            val serial = TimelineRecordFactory.idForTimelineItem(id.toItem(TaskModel))
            TimelineRecordStoringData(
                serial,
                metaData.toStoringEntityMetaData(TimelineRecordModel).copy(encryption = encryptionShouldEncrypt),
                "",
                emptyList(),
                emptyList(),
                swatch,
                emptyList(),
                null,
                TimelineRecordType.TimelineItem.Task.intValue,
                null,
                task,
                null,
                emptyList()
            ).also {
                loge { "PlanningItemSchema1.toSchema2 existing timelineRecord not found for task: $id" }
                localDatabase.save(listOf(it), TimelineRecordModel, true)
            }
        }
    // The session is generated before the task is rewritten, and it uses the found or newly
    // created timeline record.
    val currentSession = generateBaseSession(timelineRecord, encryptionShouldEncrypt)
    // The schema-2 task gets order 0.0 and an empty formatted text, because the old text note goes
    // into the generated session instead. Its stage is Done or Dismissed depending on isDone,
    // using dateLastChanged as the date and dateCreated as the start.
    val taskSchema2 = TaskSchema2(
        id,
        metaData.copy(
            encryption = encryptionShouldEncrypt
        ),
        swatch,
        timelineRecord.organizers,
        0.0,
        title,
        topMedias,
        if (isDone) TaskStage.Single.Started.Finalized.Done(metaData.dateLastChanged.toDateTimeDate(), null, metaData.dateCreated) else TaskStage.Single.Started.Finalized.Dismissed(metaData.dateLastChanged.toDateTimeDate(), null, metaData.dateCreated),
        scheduler,
        FormattedText.empty(),
        reflection,
        false
    )
    val taskSchema3 = taskSchema2.toSchema3(localDatabase, encryptionShouldEncrypt)
    val currentTask = taskSchema3.toSchema7(localDatabase, encryptionShouldEncrypt)
    // toSchema7 has already saved this task, and this line writes the same record again.
    localDatabase.save(listOf(currentTask.toStoringData()), TaskModel, true)

    // The base session is saved last, after the task and its embeddings.
    localDatabase.save(listOf(currentSession.toStoringData()), ScheduledItemModel, true)

    // The schema-2 value is returned rather than the migrated task.
    return taskSchema2
}
