/*
 * Requires a non-null swatches string on EntityOB types over an Entity.
 */
package entity

interface HasSwatchesOB<T: Entity>: EntityOB<T> {
    val swatches: String
}
