/*
 * Entry event carrying a list of photos and a group id that may be null.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.data.photo.PhotoInfo

class AddPhotosEvent(val photos: List<PhotoInfo>, val groupId: Int?) : EntryEvent()
