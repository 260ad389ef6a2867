/*
 * Payload-free picker event; a class, so each instance is distinct.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

class ClearAll : RecentPhotosPickerEvent()
