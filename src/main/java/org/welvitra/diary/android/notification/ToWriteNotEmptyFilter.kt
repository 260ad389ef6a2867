/*
 * Passes a section list only when it is non-empty, so forToWriteOfTheDayReminder yields null
 * instead of an empty notification.
 */
package org.welvitra.diary.android.notification

import io.reactivex.functions.Predicate
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection

internal object ToWriteNotEmptyFilter : Predicate<List<UITodoSection>> {
    override fun test(t: List<UITodoSection>): Boolean {
        return t.isNotEmpty()
    }
}
