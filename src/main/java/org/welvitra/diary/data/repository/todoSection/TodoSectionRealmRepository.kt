package org.welvitra.diary.data.repository.todoSection

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.time.DateTimeMonth
import org.welvitra.diary.data.repository.helper.RealmRepositoryHelper
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.utils.extensionFunction.dateStringFormatISO
import org.welvitra.diary.utils.extensionFunction.markAsChanged

class TodoSectionRealmRepository (helper: RealmRepositoryHelper ){
   /**
    * Matches state 1 sections consumed within the day (start inclusive, next day's start excluded) or whose
    * interval overlaps it. An interval ending exactly at date.millis is excluded.
    */
   fun queryRelevantToDate(date: DateTimeDate, realm: Realm): Single<List<TodoSection>> =
        Single.just( realm.where(TodoSection::class.java).equalTo("state", 1)
               .beginGroup()
                    .beginGroup().greaterThanOrEqualTo("dateConsume", date.millis).lessThan("dateConsume", date.plusDays(1).millis).endGroup()
                    .or()
                    .beginGroup().lessThan("intervalStart", date.plusDays(1).millis).greaterThan("intervalEnd",
                            date.millis).endGroup()
                .endGroup()
                .findAll())

   /**
    * Selects state 1 sections whose interval overlaps the month, meaning a start before
    * startNextMonth and an end after month.start. With start 100 and next 200, an interval from
    * 150 to 300 matches, but one ending at 100 does not. The intervalEnd bound below
    * 8000000000000L also drops any section given setInterval's default end of 9000000000000L.
    */
   fun queryOnDueSectionsForAMonth(month: DateTimeMonth, realm: Realm): Single<List<TodoSection>> {
    val results = realm.where(TodoSection::class.java).equalTo("state", 1).lessThan("intervalEnd", 8000000000000L).beginGroup()
            .lessThan("intervalStart", month.startNextMonth).greaterThan("intervalEnd",
                    month.start)
            .endGroup()
            .findAll()

       MyLogger.e {
           "TodoSectionRealmRepository queryOnDueSectionsForAMonth: monthOfYear = ${month.monthOfYear} start: ${month.start} end: ${month.startNextMonth}"
       }

    // Single.just holds results that were already found, so re-subscribing does not rerun the
    // query.
    return Single.just(results)
}

    fun setInterval(todoSection: TodoSection, dateStart: DateTimeDate, dateEnd: DateTimeDate? = null): Completable {
        return Completable.fromAction {
            todoSection.intervalStart =  dateStart.millis
            todoSection.intervalStartChar = dateStart.string
            // Without dateEnd, the end becomes 9000000000000L, and intervalEndChar is built from
            // that value so both end fields stay filled.
            todoSection.intervalEnd = dateEnd?.millis ?: 9000000000000L
            todoSection.intervalEndChar = dateEnd?.string ?: todoSection.intervalEnd.dateStringFormatISO()

            todoSection.markAsChanged()
        }
    }
}
