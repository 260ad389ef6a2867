package org.welvitra.diary.core.presentation.screen.todo

/**
 * Signal only: no data travels with it, and every instance is identical.
 */
object DataChangedEvent : TodoEvent()
