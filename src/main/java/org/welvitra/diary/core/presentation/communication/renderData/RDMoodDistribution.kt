/*
 * Pairs a render-side mood with its share as a percentage.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDMoodDistribution(
    val mood: RDMood,
    val percentage: Double
)
