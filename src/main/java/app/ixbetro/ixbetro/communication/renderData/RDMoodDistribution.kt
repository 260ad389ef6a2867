/*
 * Pairs one display mood with its share, held as a Double.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDMoodDistribution(
    val mood: RDMood,
    val percentage: Double
)
