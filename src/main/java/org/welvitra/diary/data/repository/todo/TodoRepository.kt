package org.welvitra.diary.data.repository.todo

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.repository.ActivitiesContainerRepository
import org.welvitra.diary.data.repository.ProgressesContainerRepository
import org.welvitra.diary.data.repository.TemplatesContainerRepository
import org.welvitra.diary.data.repository.TodoSectionsContainerRepository
import org.welvitra.diary.entity.TodoSectionType
import org.welvitra.diary.entity.TodoType
import org.welvitra.diary.entity.TodoVisibility
import org.welvitra.diary.entity.todo.RepeatableTodoInterval
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.Todo
import org.joda.time.DateTime

interface TodoRepository : ActivitiesContainerRepository<Todo>, ProgressesContainerRepository<Todo>,
        TemplatesContainerRepository<Todo>, TodoSectionsContainerRepository<Todo> {

    /**
     * The three mark methods take no value besides the id, so each sets a fixed state.
     */
    fun markAsFinished(id: String, realm: Realm?): Completable

    fun markAsNeedSchedule(id: String, realm: Realm?): Completable

    fun markAsScheduled(id: String, realm: Realm?): Completable

    fun setVisibility(id: String, visibility: TodoVisibility, realm: Realm?): Completable

    fun setType(id: String, type: TodoType, realm: Realm?): Completable

    fun setDateEnd(id: String, date: DateTime, realm: Realm?): Completable

    /**
     * The start date is a DateTimeDate, while setDateEnd takes a Joda DateTime.
     */
    fun setDateStart(id: String, date: DateTimeDate, realm: Realm?): Completable

    /**
     * The finish type is a plain Int here, not an enum.
     */
    fun setFinishType(id: String, type: Int, realm: Realm?): Completable

    fun setLastCycle(id: String, ordinal: Int, realm: Realm?): Completable

    fun setDaysOffset(id: String, offset: Int, realm: Realm?): Completable

    fun setRepeatInterval(id: String, interval: RepeatableTodoInterval, realm: Realm?): Completable

    /**
     * The section type and interval are set together in one call.
     */
    fun setOccurrenceInfo(id: String, todoSectionType: TodoSectionType, todoSectionInterval: TodoSectionInterval, realm: Realm?): Completable

    fun getUnscheduledOneTimeTodos(realm: Realm): Single<out List<Todo>>

    fun getUnfinishedRepeatableTodos(realm: Realm): Single<out List<Todo>>

}
