package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Todo
import entity.TodoSection
import entity.entityData.TodoSectionData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.TodoSchedule
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.data.repository.IdGenerator

object TodoSectionFactory: EntityFactory<TodoSection> {

    override fun fromData(data: EntityData<out TodoSection>, id: String?, encryption: Boolean): TodoSection {
        val data = data as TodoSectionData
        val id = id ?: IdGenerator.newId()
        val entityData = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        return TodoSection(
                id = id,
                metaData = entityData,
                title = data.title,
                todo = data.todo,
                type = data.type,
                state = data.state
        )
    }

    override fun update(entity: TodoSection, encryption: Boolean, update: (EntityData<out TodoSection>) -> Unit): TodoSection {
        val data = entity.toData()
        update(data)
        // Without this copy, the interval bounds and cycle ordinal would fall back to the
        // constructor's defaults after every update.
        return fromData(data, entity.id, encryption).copy(intervalStart = entity.intervalStart, intervalEnd = entity.intervalEnd, dateCycleStartOrdinal = entity.dateCycleStartOrdinal)
    }

    fun fromSectionInfo(sectionInfo: TodoSchedule.SectionInfo, todo: Todo, isDismissed: Boolean, encryption: Boolean): TodoSection {
        val entityData = EntityMetaData.newEntity(encryption)
        val id = "${todo.id}${sectionInfo.dateCycleStartOrdinal}"
        // Dismissed sections are marked Dismissed; all others start as OnDue.
        val noteState = if (isDismissed) NoteItemState.Dismissed else NoteItemState.OnDue
        return TodoSection(id = id,
                metaData = entityData,
                todo = todo.id,
                type = todo.todoSectionType,
                state = noteState,
                intervalStart = sectionInfo.intervalStart,
                intervalEnd = sectionInfo.intervalEnd,
                dateCycleStartOrdinal = sectionInfo.dateCycleStartOrdinal)
    }
}
