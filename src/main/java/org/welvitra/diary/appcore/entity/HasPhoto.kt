/*
 * Requires a way to add a list of photo strings; how they are stored is left to implementers.
 */
package org.welvitra.diary.appcore.entity

interface HasPhoto: Entity {
    fun addPhotos(photos: List<String>)
}
