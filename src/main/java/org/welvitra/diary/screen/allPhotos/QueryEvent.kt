/*
 * Payload-free AllPhotosEvent; as an object, every use shares one instance.
 */
package org.welvitra.diary.screen.allPhotos

object QueryEvent : AllPhotosEvent()
