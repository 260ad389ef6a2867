/*
 * Requires a non-null description string on EntityOB types over an Entity.
 */
package entity

interface HasDescriptionOB<T: Entity>: EntityOB<T> {
    val description: String
}
