/*
 * Being a data class, two requests with the same photoId compare equal.
 */
package org.welvitra.diary.feature.entriesList

data class RequestSwatchesForPhotoEvent(val photoId: String) : EntriesListEvent()
