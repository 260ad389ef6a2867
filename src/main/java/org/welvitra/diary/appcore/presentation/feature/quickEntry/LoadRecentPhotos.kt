package org.welvitra.diary.appcore.presentation.feature.quickEntry

/**
 * Fired through QuickEntryCoordinator.loadRecentPhotos and for the view's "LoadRecentPhotosEvent",
 * never from init.
 */
object LoadRecentPhotos : QuickEntryEvent() {
}
