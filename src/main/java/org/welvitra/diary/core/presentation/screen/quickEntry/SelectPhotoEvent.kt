/*
 * Event carrying the photo that quick entry should mark as selected.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.data.PhotoInfo

class SelectPhotoEvent(val photo: PhotoInfo): QuickEntryEvent()
