/*
 * Passes a list of to-do sections only when it has at least one, so forTodosOfTheDayReminder
 * yields null instead of an empty notification.
 */
package org.welvitra.diary.android.notification

import io.reactivex.functions.Predicate
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection

internal object NotToWriteNotEmptyFilter : Predicate<List<UITodoSection>> {
    override fun test(t: List<UITodoSection>): Boolean {
        return t.isNotEmpty()
    }
}
