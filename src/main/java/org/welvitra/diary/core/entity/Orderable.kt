/*
 * Gives an entity a Double order value; companion constants MIN and MAX hold 0.0 and 2,000,000.0.
 */
package org.welvitra.diary.core.entity

interface Orderable: Entity {
    var order: Double
    companion object {
        const val MIN = 0.0
        const val MAX = 2_000_000.0
    }
}
