/*
 * Identifies an item by its collection string and item string, compared by value.
 */
package value

data class CollectionItemId(val collection: String, val item: String)
