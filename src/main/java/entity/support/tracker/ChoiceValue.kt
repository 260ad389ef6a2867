/*
 * Records a chosen option's id together with an optional intensity that defaults to null.
 */
package entity.support.tracker

import entity.HasId

data class ChoiceValue(
    override val id: String,
    val intensity: ChoiceIntensity? = null
) : HasId
