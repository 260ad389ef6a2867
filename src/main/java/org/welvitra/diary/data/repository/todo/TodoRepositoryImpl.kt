package org.welvitra.diary.data.repository.todo

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.entity.TodoSectionType
import org.welvitra.diary.entity.TodoType
import org.welvitra.diary.entity.TodoVisibility
import org.welvitra.diary.entity.todo.RepeatableTodoInterval
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.Todo
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.dateStringFormatISO
import org.welvitra.diary.utils.extensionFunction.formatISO
import org.joda.time.DateTime

class TodoRepositoryImpl(override val helper: RepositoryHelper) : TodoRepository {
    /**
     * Class token handed to querySnapshot so the helper knows which stored type to query.
     */
    override val clazz: Class<Todo> = Todo::class.java

    override fun setLastCycle(id: String, ordinal: Int, realm: Realm?): Completable {
        // The field name string must match the property set in the lambda, so renaming the
        // property means updating both.
        return helper.doUpdateSingleField(id.toItem(), realm, "lastCycleOrdinal", ordinal) {
            it.lastCycleOrdinal = ordinal
        }
    }

    override fun setFinishType(id: String, type: Int, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "finishType", type) {
            it.finishType = type
        }
    }

    override fun setType(id: String, type: TodoType, realm: Realm?): Completable {
        // Unlike the other setters, the type change goes to a dedicated helper method, and only
        // the enum's intValue is passed.
        return helper.setType(id.toItem(), type.intValue, realm)
    }

    override fun setOccurrenceInfo(id: String, todoSectionType: TodoSectionType, todoSectionInterval: TodoSectionInterval, realm: Realm?): Completable {
        // All three section values go in one call, so the type and interval are written together.
        // The map keys and the lambda assignments list the same three fields and must stay in
        // step.
        return helper.doUpdateMultipleField(id.toItem(), realm, mapOf(
                "sectionType" to todoSectionType.intValue,
                "sectionIntervalType" to todoSectionInterval.intervalType.intValue,
                "sectionIntervalLength" to todoSectionInterval.length)) {

            it.sectionType = todoSectionType.intValue
            it.sectionIntervalType = todoSectionInterval.intervalType.intValue
            it.sectionIntervalLength = todoSectionInterval.length
        }
    }

    override fun setRepeatInterval(id: String, interval: RepeatableTodoInterval, realm: Realm?): Completable {
        return helper.doUpdateMultipleField(id.toItem(), realm, mapOf(
                "repeatIntervalType" to interval.intervalType.intValue,
                "repeatIntervalLength" to interval.length
        )) {
            it.repeatIntervalType = interval.intervalType.intValue
            it.repeatIntervalLength = interval.length
        }
    }

    override fun setDateStart(id: String, date: DateTimeDate, realm: Realm?): Completable {
        // DateTimeDate already carries both millis and its string form, so no formatting happens
        // here, in contrast to setDateEnd.
        return helper.doUpdateMultipleField(id.toItem(), realm, mapOf(
                "dateStarted" to date.millis,
                "dateStartedChar" to date.string
        )) {
            it.dateStarted = date.millis
            it.dateStartedChar = date.string
        }
    }

    override fun setDateEnd(id: String, date: DateTime, realm: Realm?): Completable {
        // Both the map and the lambda call formatISO on the same date, so the stored text matches
        // the stored millis.
        return helper.doUpdateMultipleField(id.toItem(), realm, mapOf(
                "dateEnded" to date.millis,
                "dateEndedChar" to formatISO(date)
        )) {
            it.dateEnded = date.millis
            it.dateEndedChar = formatISO(date)
        }
    }

    override fun getUnfinishedRepeatableTodos(realm: Realm): Single<out List<Todo>> {
        return helper.querySnapshot(clazz, ItemsInfo(equals = hashMapOf(
                "isEnd" to false,
                "type" to TodoType.Repeatable.intValue
        )), realm)
    }

    override fun getUnscheduledOneTimeTodos(realm: Realm): Single<out List<Todo>> {
        // Pairs with markAsNeedSchedule and markAsScheduled, which switch the needSchedule flag
        // that this query tests.
        return helper.querySnapshot(clazz, ItemsInfo(equals = hashMapOf(
                "type" to TodoType.OneTime.intValue,
                "needSchedule" to true
        )), realm)
    }

    override fun markAsFinished(id: String, realm: Realm?): Completable {
        // The time is read once so that dateEnded and dateEndedChar describe the same instant.
        // Separate currentTime calls could leave the text and the millis a moment apart.
        val current = currentTime()
        return helper.doUpdateMultipleField(id.toItem(), realm, mapOf(
                "isEnd" to true,
                "dateEnded" to current,
                "dateEndedChar" to dateStringFormatISO(current)
        )) {
            it.isEnd = true
            it.dateEnded = current
            it.dateEndedChar = dateStringFormatISO(current)
        }
    }

    override fun markAsNeedSchedule(id: String, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "needSchedule", true) {
            it.needSchedule = true
        }
    }

    override fun setVisibility(id: String, visibility: TodoVisibility, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "visibility", visibility.intValue) {
            it.visibility = visibility.intValue
        }
    }

    override fun markAsScheduled(id: String, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "needSchedule", false) {
            it.needSchedule = false
        }
    }

    override fun setDaysOffset(id: String, offset: Int, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "daysOffset", offset) {
            it.daysOffset = offset
        }
    }
}
