/*
 * Lets a HasPhoto entity hold a mutable list of photos as strings.
 */
package org.welvitra.diary.core.entity

interface PhotosContainer : HasPhoto {
    var photos: MutableList<String>
}
