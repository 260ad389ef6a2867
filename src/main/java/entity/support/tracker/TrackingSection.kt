/*
 * Pairs a section id with the concrete tracking fields built for it.
 */
package entity.support.tracker

import entity.HasId

data class TrackingSection (
        override val id: String,

        val fields: List<TrackingField<*>>
) : HasId
