/*
 * Gives an entity a Double sort position, with constants marking 0.0 and 2,000,000.0.
 */
package org.welvitra.diary.appcore.entity

interface Orderable: Entity {
    var order: Double
    companion object {
        const val MAX = 2_000_000.0 //2 millions
        const val MIN = 0.0
    }

}
