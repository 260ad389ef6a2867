/*
 * Entry-screen event carrying the PhotoInfo of a photo just taken.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.data.PhotoInfo

class TakePhotoTakenEvent(val photo: PhotoInfo): EntryEvent()
