package org.welvitra.diary.android

import io.reactivex.functions.Predicate
import org.welvitra.diary.entity.TodoSectionEntity

internal object NonEmptySectionsPredicate : Predicate<List<TodoSectionEntity>> {
    override fun test(t: List<TodoSectionEntity>): Boolean {
        return isNotEmpty(t)
    }

    /**
     * The to-write reminder pipeline uses this filter, where an empty list makes blockingGet
     * return null.
     */
    fun isNotEmpty(list: List<TodoSectionEntity>): Boolean {
        return list.isNotEmpty()
    }

}
