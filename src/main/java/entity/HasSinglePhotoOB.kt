/*
 * Narrows HasPhotosOB by name only, reusing its photos string unchanged.
 */
package entity

interface HasSinglePhotoOB<T: Entity>: HasPhotosOB<T> {
}
