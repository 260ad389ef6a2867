/*
 * Requires entities to expose a non-null description string.
 */
package entity

interface HasDescription: Entity {
    val description: String
}
