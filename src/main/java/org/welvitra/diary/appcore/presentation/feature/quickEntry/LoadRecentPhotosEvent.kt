package org.welvitra.diary.appcore.presentation.feature.quickEntry

/**
 * Singleton with no payload. The helper turns the view's "LoadRecentPhotosEvent" into
 * LoadRecentPhotos, the object the composer handles.
 */
object LoadRecentPhotosEvent: QuickEntryEvent()
