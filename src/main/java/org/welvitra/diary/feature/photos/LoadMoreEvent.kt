/*
 * Singleton PhotosEvent with no data, so every firing shares this one instance.
 */
package org.welvitra.diary.feature.photos

object LoadMoreEvent : PhotosEvent()
