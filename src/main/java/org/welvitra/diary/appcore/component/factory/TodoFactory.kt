package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Organizer
import entity.Todo
import entity.entityData.TodoData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.Item
import entity.support.TodoSchedule
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.repository.IdGenerator

object TodoFactory: EntityFactory<Todo> {

    override fun fromData(data: EntityData<out Todo>, id: String?, encryption: Boolean): Todo {
        val data = data as TodoData
        val id = id ?: IdGenerator.newId()
        val organizers = data.organizers
        val entityData = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        return Todo(
                id = id,
                metaData = entityData,
                title = data.title,
                organizers = organizers,
                todoSectionType = ToWrite,
                isEnd = data.isEnd)
    }

    override fun update(entity: Todo, encryption: Boolean, update: (EntityData<out Todo>) -> Unit): Todo {
        val data = entity.toData()
        update(data)
        // Because these two values are restored from the old entity, any change the callback makes
        // to section type or schedule through the data is dropped. Only fields that fromData reads
        // take effect.
        return fromData(data, entity.id, encryption).copy(todoSectionType = entity.todoSectionType, schedule = entity.schedule)
    }

    fun newWriteLater(title: String, organizers: List<Item<Organizer>>, encryption: Boolean): Todo {
        val id = IdGenerator.newId()
        // A one-time schedule with an unspecified interval type, dated by a no-argument
        // DateTimeDate().
        val schedule = TodoSchedule.OneTime(TodoSectionInterval(TodoIntervalType.NoSpecify), DateTimeDate())
        // Uses newEntity rather than updateOrNew, since there is no data with a creation date to
        // carry over.
        val entityData = EntityMetaData.newEntity(encryption)
        return Todo(
                id = id,
                metaData = entityData,
                title = title,
                organizers = organizers,
                todoSectionType = ToWrite,
                schedule = schedule
        )
    }
}
