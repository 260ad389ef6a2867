package org.welvitra.diary.data.repository.todoSection

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.time.DateTimeMonth
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.models.TodoSection

interface TodoSectionRepository: EntriesContainerRepository<TodoSection> {
    fun queryRelevantToDate(date: DateTimeDate, realm: Realm): Single<List<TodoSection>>
    fun queryOnDueSectionsForAMonth(month: DateTimeMonth, realm: Realm): Single<List<TodoSection>>

    /**
     * dateEnd and realm default to null, and how a missing end or realm is handled is left to each
     * implementation.
     */
    fun setInterval(id: String, dateStart: DateTimeDate, dateEnd: DateTimeDate? = null, realm: Realm? = null): Completable

    fun consume(id: String, state: SectionState, dateConsumed: Long, realm: Realm?): Completable

}
