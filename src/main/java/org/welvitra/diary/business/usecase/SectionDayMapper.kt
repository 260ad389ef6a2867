/*
 * Records each consumed section under the day of month of its dateConsume. A later section on the
 * same day replaces the earlier one, since put overwrites.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.BiFunction
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.models.TodoSection
import org.joda.time.DateTime

internal object SectionDayMapper : BiFunction<HashMap<Int, TodoSectionEntity>, TodoSection, HashMap<Int, TodoSectionEntity>> {
    override fun apply(dayInfos: HashMap<Int, TodoSectionEntity>, section: TodoSection): HashMap<Int, TodoSectionEntity> {
        dayInfos.put(DateTime(section.dateConsume).dayOfMonth, TodoSectionEntity.fromRealmSection(section))
        return dayInfos
    }
}
