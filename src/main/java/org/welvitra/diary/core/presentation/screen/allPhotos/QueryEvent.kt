/*
 * A screen event with no payload, declared as a singleton object.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

object QueryEvent: AllPhotosEvent()
