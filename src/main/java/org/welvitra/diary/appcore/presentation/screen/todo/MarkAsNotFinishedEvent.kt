package org.welvitra.diary.appcore.presentation.screen.todo

/**
 * Singleton counterpart of MarkAsFinishedEvent, also carrying no data.
 */
object MarkAsNotFinishedEvent : TodoEvent()
