/*
 * Singleton event with no payload asking the recent photos picker to clear all.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

object ClearAllEvent: RecentPhotosPickerEvent()
