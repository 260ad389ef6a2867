/*
 * Singleton event asking the quick entry screen to check storage permission.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

object CheckStoragePermissionEvent: QuickEntryEvent()
