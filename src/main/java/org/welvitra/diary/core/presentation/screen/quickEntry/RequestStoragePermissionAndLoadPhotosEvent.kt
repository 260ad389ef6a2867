/*
 * Payload-free quick-entry event; as an object, one instance is shared.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

object RequestStoragePermissionAndLoadPhotosEvent : QuickEntryEvent()
