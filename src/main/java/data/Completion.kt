/*
 * Pairs a completed count with a total that may be null.
 */
package data

data class Completion(
        val completed: Int,
        val total: Int?
)
