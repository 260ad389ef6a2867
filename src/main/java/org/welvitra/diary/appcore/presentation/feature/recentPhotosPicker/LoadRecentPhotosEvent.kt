/*
 * Data-free singleton picker event, built from the name "LoadRecentPhotosEvent".
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

object LoadRecentPhotosEvent : RecentPhotosPickerEvent()
