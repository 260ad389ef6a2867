/*
 * Requires models to hold photos as one string rather than a keyed map.
 */
package org.welvitra.diary.core.entity

interface HasPhotosOB<T: Entity>: BaseModelOB<T> {
    var photos: String
}
