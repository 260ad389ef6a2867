/*
 * Event carrying the Uri of a photo that has just been taken.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.net.Uri

class TakePhotoTakenEvent(val uri: Uri): EntryEvent()
