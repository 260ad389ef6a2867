/*
 * Orderable entities share the order constants MIN (0.0) and MAX (2,000,000.0).
 */
package entity

interface Orderable: Entity, HasOrder {
    companion object {
        const val MAX = 2_000_000.0
        const val MIN = 0.0
    }
}
