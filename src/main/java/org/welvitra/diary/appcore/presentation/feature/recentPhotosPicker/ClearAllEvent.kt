/*
 * Singleton recent photos picker event with no data; its name string is "ClearAllEvent".
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

object ClearAllEvent : RecentPhotosPickerEvent()
