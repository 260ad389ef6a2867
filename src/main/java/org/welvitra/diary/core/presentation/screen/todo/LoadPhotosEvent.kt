package org.welvitra.diary.core.presentation.screen.todo

/**
 * Trigger without payload; being an object, it has one shared instance.
 */
object LoadPhotosEvent : TodoEvent()
