package org.welvitra.diary.appcore.data.repository

import io.reactivex.Completable
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.objectBox.TodoSectionOB
import org.welvitra.diary.appcore.data.repository.base.HasEntryRepository
import org.welvitra.diary.appcore.data.repository.base.HasTodoRepository
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.extensionFunction.formatISO
import org.joda.time.DateTime

interface TodoSectionRepository: HasEntryRepository<TodoSection>, HasTodoRepository<TodoSection>, NewRepository<TodoSection> {

    /**
     * Records the new state together with the time it was consumed, storing that time both as
     * epoch millis and as an ISO string.
     */
    fun consume(id: String, state: SectionState, dateConsumed: DateTime): Completable {
        return helper.doUpdateMultipleField(id.toItem(), mapOf("state" to state.intValue, "dateConsume" to dateConsumed.millis, "dateConsumeChar" to dateConsumed.formatISO())) {
            (it as TodoSectionOB).apply {
                this.state = state.intValue
                dateConsume = dateConsumed.millis
                dateConsumeChar = dateConsumed.formatISO()
            }
        }
    }

    /**
     * Sets both interval bounds in one update, each one as millis and as its ISO string.
     */
    fun setInterval(id: String, start: DateTimeDate, end: DateTimeDate): Completable {
        return helper.doUpdateMultipleField(id.toItem(), mapOf(
                "intervalStart" to start.millis,
                "intervalStartChar" to start.stringISO,
                "intervalEnd" to end.millis,
                "intervalEndChar" to end.stringISO
        )) {
            (it as TodoSectionOB).apply {
                intervalStart = start.millis
                intervalStartChar = start.stringISO
                intervalEnd = end.millis
                intervalEndChar = end.stringISO
            }
        }
    }
}
