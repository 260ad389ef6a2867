/*
 * Event carrying the provider used to fetch recent device photos.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.android.RecentPhotosProvider

class LoadRecentPhotos(val provider: RecentPhotosProvider) : RecentPhotosPickerEvent()
