/*
 * Requires a string id; unlike most interfaces here, it does not extend Entity.
 */
package entity

interface HasId {
    val id: String
}
