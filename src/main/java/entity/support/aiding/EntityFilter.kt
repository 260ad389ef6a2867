/*
 * Pairs an organizer item used as a filter with an order value.
 */
package entity.support.aiding

import entity.Organizer
import entity.support.Item

data class EntityFilter(
        val filter: Item<Organizer>,
        val order: Double = 0.0
)
