/*
 * Joins the swatch and photo capabilities for EntityOB types and declares nothing new.
 */
package entity

interface HasCoverOB<T: Entity>: HasSwatchesOB<T>, HasPhotosOB<T> {
}
