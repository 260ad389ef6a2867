/*
 * Requires visibility as an integer on EntityOB types, unlike the Visibility type that
 * HasVisibility uses.
 */
package entity

interface HasVisibilityOB<T: Entity>: EntityOB<T> {
    val visibility: Int
}
