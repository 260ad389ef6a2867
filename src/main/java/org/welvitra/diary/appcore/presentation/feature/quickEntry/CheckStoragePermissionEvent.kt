/*
 * Quick-entry event that QuickEntryCoordinator's init fires after stream setup.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

object CheckStoragePermissionEvent : QuickEntryEvent() {
}
