package org.welvitra.diary.appcore.presentation.feature.quickEntry

/**
 * Fired only through QuickEntryCoordinator.loadRecentPhotos, never from init.
 */
object LoadRecentPhotos : QuickEntryEvent() {
}
