/*
 * Requires a title string; it does not extend Entity, so non-entities can implement it.
 */
package entity

interface HasTitle {
	val title: String
}
