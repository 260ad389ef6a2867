/*
 * Singleton quick entry event with no payload, produced from the view's matching name.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

object RequestStoragePermissionAndLoadPhotosEvent: QuickEntryEvent()
