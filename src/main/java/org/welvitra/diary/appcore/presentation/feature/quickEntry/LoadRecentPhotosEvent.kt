package org.welvitra.diary.appcore.presentation.feature.quickEntry

/**
 * Singleton with no payload; the helper returns this same instance every time.
 */
object LoadRecentPhotosEvent: QuickEntryEvent()
