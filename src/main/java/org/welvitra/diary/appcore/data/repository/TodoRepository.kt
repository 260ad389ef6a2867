package org.welvitra.diary.appcore.data.repository

import io.reactivex.Completable
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.objectBox.TodoOB
import org.welvitra.diary.appcore.data.repository.base.HasActivityRepository
import org.welvitra.diary.appcore.data.repository.base.HasProgressRepository
import org.welvitra.diary.appcore.data.repository.base.HasTemplateRepository
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.extensionFunction.dateStringFormatISO

interface TodoRepository: HasActivityRepository<Todo>, HasProgressRepository<Todo>,
    HasTemplateRepository<Todo>, NewRepository<Todo> {
    fun markAsFinished(id: String): Completable {
        // Taking the time once makes dateEnded and dateEndedChar, in both the map and the object,
        // hold the same instant.
        val now = DateTimeDate()
        return helper.doUpdateMultipleField(id.toItem(),
            mapOf("isEnd" to true, "dateEnded" to now.millis, "dateEndedChar" to now.millis.dateStringFormatISO()),
            { (it as TodoOB).apply {
                isEnd = true
                dateEnded = now.millis
                dateEndedChar = now.millis.dateStringFormatISO()
            } })
    }

    fun setLastCycle(id: String, lastCycleOrdinal: Int): Completable {
        return helper.doUpdateSingleField(id.toItem(), "lastCycleOrdinal", lastCycleOrdinal,
            {
                (it as TodoOB).apply {
                    this.lastCycleOrdinal = lastCycleOrdinal
                }
        })
    }
}
