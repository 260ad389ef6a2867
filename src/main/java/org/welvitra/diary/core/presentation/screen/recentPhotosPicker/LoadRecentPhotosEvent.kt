/*
 * Singleton event with no payload asking the picker to load recent photos.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

object LoadRecentPhotosEvent: RecentPhotosPickerEvent()
