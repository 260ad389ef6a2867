package org.welvitra.diary.data.repository.todoSection

import io.reactivex.Completable
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper
import org.welvitra.diary.models.TodoSection
import timber.log.Timber

class TodoSectionFirebaseRepository (val helper: FirebaseRepositoryHelper){

    /**
     * Sends state done together with the section's current consume millis and text; the two log
     * lines only record those values.
     */
    fun markAsDone(todoSection: TodoSection): Completable {
        val consume = todoSection.dateConsume
        Timber.e("markAsDone daConsume = $consume")
        val consumeChar = todoSection.dateConsumeChar
        Timber.e("markAsDone char = $consumeChar")
        return helper.updateMultipleField(todoSection, mapOf( "state" to TodoSection.STATE_DONE,
                "dateConsume" to consume,
                "dateConsumeChar" to consumeChar))
    }

    fun dismiss(todoSection: TodoSection): Completable {
        return helper.updateMultipleField(todoSection, mapOf( "state" to TodoSection.STATE_DISMISSED,
                "dateConsume" to todoSection.dateConsume,
                "dateConsumeChar" to todoSection.dateConsumeChar))
    }

    /**
     * Writes only the four interval fields, leaving state and consume date as stored.
     */
    fun updateInterval(todoSection: TodoSection): Completable {
        return helper.updateMultipleField(todoSection, mapOf(
                "intervalStart" to todoSection.intervalStart,
                "intervalStartChar" to todoSection.intervalStartChar,
                "intervalEnd" to todoSection.intervalEnd,
                "intervalEndChar" to todoSection.intervalEndChar
        ))
    }
}
