package org.welvitra.diary.business.usecase

import io.reactivex.functions.BiFunction
import org.welvitra.diary.models.Entry
import org.joda.time.DateTime

internal object EntryDayCounter : BiFunction<Array<Int>, Entry, Array<Int>> {
    override fun apply(entriesCountDays: Array<Int>, entry: Entry): Array<Int> {
        // dayOfMonth runs 1..31 and indexes the array directly, which is changed in place; an
        // entry created on the 15th adds 1 to slot 15.
        val dateCreated = DateTime(entry.dateCreated)
        val property = dateCreated.dayOfMonth()
                //                    number with the first day of the month being 1 and the last day of the month being returned with the number of days in that month.
        entriesCountDays[property.get()] += 1
        return entriesCountDays
    }
}
