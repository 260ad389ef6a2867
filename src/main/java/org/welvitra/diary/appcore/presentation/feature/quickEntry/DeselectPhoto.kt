/*
 * Quick-entry event carrying the PhotoInfo of the photo to deselect.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.data.photo.PhotoInfo

class DeselectPhoto(val photo: PhotoInfo) : QuickEntryEvent() {
}
