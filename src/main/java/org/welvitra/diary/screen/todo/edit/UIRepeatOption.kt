/*
 * Closed set of repeat choices, each tied to a string resource id for its title; the no-repeat
 * choice and the three fixed periods are singletons.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.R
import org.welvitra.diary.entity.todo.RepeatableTodoInterval

sealed class UIRepeatOption (
    val titleRes: Int
) {
    object DoesNotRepeat: UIRepeatOption(R.string.does_not_repeat)
    object Days: UIRepeatOption(R.string.repeat_option_daily)
    object Weeks: UIRepeatOption(R.string.repeat_option_weekly)
    object Months: UIRepeatOption(R.string.repeat_option_monthly)
    /**
     * Custom alone holds data, so it is a data class compared by its interval.
     */
    data class Custom(val interval: RepeatableTodoInterval): UIRepeatOption(R.string.custom_button)
}
