package org.welvitra.diary.android

import io.reactivex.functions.Predicate
import org.welvitra.diary.entity.TodoSectionEntity

internal object NonEmptyListPredicate : Predicate<List<TodoSectionEntity>> {
    override fun test(t: List<TodoSectionEntity>): Boolean {
        return isNotEmpty(t)
    }

    fun isNotEmpty(list: List<TodoSectionEntity>): Boolean {
        return list.isNotEmpty()
    }

}
