/*
 * Reads Planning's calendar-session flag, and treats Recording as true.
 */
@file:JvmName("CreateNewItemConfigsKt")

package presentation.screen.createNewItem

val CreateNewItemConfigs.forCalendarSessionNN: Boolean
    get() = (this as? CreateNewItemConfigs.Planning)?.forCalendarSession ?: true
