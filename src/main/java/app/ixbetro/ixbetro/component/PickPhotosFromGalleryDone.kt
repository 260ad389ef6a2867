/*
 * Event carrying the outcome of a gallery pick and the chosen photo URIs.
 */
package app.ixbetro.ixbetro.component

import android.net.Uri

import org.welvitra.diary.core.component.app.AppEvent

data class PickPhotosFromGalleryDone(val isSuccess: Boolean, val photos: List<Uri>): AppEvent()
