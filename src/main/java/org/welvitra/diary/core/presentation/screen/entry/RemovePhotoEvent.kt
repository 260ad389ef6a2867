/*
 * Entry-screen event carrying the photo string that should be removed.
 */
package org.welvitra.diary.core.presentation.screen.entry

class RemovePhotoEvent(val photo: String): EntryEvent()
