/*
 * Event asking the picker to drop every selected photo at once.
 */
package org.welvitra.diary.feature.recentPhotosPicker

class ClearAll : RecentPhotosPickerEvent()
