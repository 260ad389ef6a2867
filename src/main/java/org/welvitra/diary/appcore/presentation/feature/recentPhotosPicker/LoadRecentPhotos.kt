/*
 * Picker event carrying the provider that recent photos are loaded from.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.component.RecentPhotosProvider

class LoadRecentPhotos(val provider: RecentPhotosProvider) : RecentPhotosPickerEvent()
