/*
 * Requires a non-null text string on EntityOB types over an Entity.
 */
package entity

interface HasTextOB<T: Entity>: EntityOB<T> {
    val text: String
}
