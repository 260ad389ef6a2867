/*
 * Signals that more timeline entries should be queried for photos.
 */
package org.welvitra.diary.core.presentation.screen.photos

object LoadMoreEvent: PhotosEvent()
