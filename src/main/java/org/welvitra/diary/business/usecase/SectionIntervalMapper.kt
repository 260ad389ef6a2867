/*
 * Writes a section onto every day of month its interval touches, stepping one day at a time from
 * intervalStart while before intervalEnd, so the end is exclusive. Existing entries for those
 * days, including ones from SectionDayMapper, are replaced.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.BiFunction
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.models.TodoSection
import org.joda.time.DateTime

internal object SectionIntervalMapper : BiFunction<HashMap<Int, TodoSectionEntity>, TodoSection, HashMap<Int, TodoSectionEntity>> {
    override fun apply(infos: HashMap<Int, TodoSectionEntity>, section: TodoSection): HashMap<Int, TodoSectionEntity> {
        var date = DateTime(section.intervalStart)          //accumulate dates interval
        val end = DateTime(section.intervalEnd)
        while (date.isBefore(end)) {
            infos.put(DateTime(date).dayOfMonth().get(), TodoSectionEntity.fromRealmSection(section))
            date = date.plusDays(1)
        }
        return infos
    }
}
