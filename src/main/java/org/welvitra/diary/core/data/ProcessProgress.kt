/*
 * Tracks progress as a current count against a total, where a total of -1 marks it unknown; a
 * percentage is computed only when the total is known.
 */
package org.welvitra.diary.core.data

import data.Percentage
import kotlinx.serialization.Serializable

@Serializable
data class ProcessProgress(val currentValue: Long, val totalValue: Long) {
    constructor(current: Int, total: Int) : this(current.toLong(), total.toLong())
    constructor(current: Int) : this(current.toLong(), -1) //unkown total

    fun getPercentage(): Percentage? {
        return if (isTotalUnkown()) null else {
           Percentage(currentValue, totalValue)
        }
    }

    fun isTotalUnkown() = totalValue == -1L


    operator fun plus(stepsAdded: Int) = copy(currentValue = currentValue + stepsAdded)
    /**
     * Adding another progress adds only its current value; its total is ignored and this total is
     * kept.
     */
    operator fun plus(stepsAdded: ProcessProgress) = copy(currentValue = currentValue + stepsAdded.currentValue)
}
