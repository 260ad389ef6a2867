/*
 * A singleton screen event with no payload, for the Wi-Fi-only backup setting.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

object ToggleAutoBackupOnWifiOnlyEvent: AllPhotosEvent()
