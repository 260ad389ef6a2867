package org.welvitra.diary.appcore.presentation.screen.todo

/**
 * Singleton with no payload, so any two instances compare equal.
 */
object MarkAsFinishedEvent : TodoEvent()
