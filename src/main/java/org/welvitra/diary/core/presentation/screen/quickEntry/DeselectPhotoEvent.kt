/*
 * Event carrying the photo that quick entry should deselect.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.data.PhotoInfo

class DeselectPhotoEvent(val photo: PhotoInfo): QuickEntryEvent()
