/*
 * Entry event that carries photos to add and a group id, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.data.PhotoInfo

class AddPhotosEvent(val photos: List<PhotoInfo>, val groupId: Int?): EntryEvent()
