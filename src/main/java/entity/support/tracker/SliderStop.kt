/*
 * Describes a labeled slider stop that has an id and is placed by a fractional order.
 */
package entity.support.tracker

import entity.HasId
import entity.HasOrder

data class SliderStop(
    override val id: String,
    override val order: Double,
    val label: String
) : HasOrder, HasId
