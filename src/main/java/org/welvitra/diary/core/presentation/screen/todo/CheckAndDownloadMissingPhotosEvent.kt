package org.welvitra.diary.core.presentation.screen.todo

/**
 * No payload; as an object it is one shared instance, so every dispatch is equal.
 */
object CheckAndDownloadMissingPhotosEvent : TodoEvent()
