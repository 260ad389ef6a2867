/*
 * Requires a double order value; it does not extend Entity, so any type can implement it.
 */
package entity

interface HasOrder {
    val order: Double
}
