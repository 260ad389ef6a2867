package org.welvitra.diary.business.usecase

import org.welvitra.diary.entity.TodoSectionEntity
import java.util.Comparator

class IntervalEndComparator: Comparator<TodoSectionEntity> {
    /**
     * A missing intervalEnd counts as Long.MAX_VALUE, so such sections sort after any dated one,
     * e.g. after 1000.
     */
    override fun compare(first: TodoSectionEntity, second: TodoSectionEntity): Int = compareValues(first.intervalEnd?.millis ?: Long.MAX_VALUE, second.intervalEnd?.millis ?: Long.MAX_VALUE)
}
