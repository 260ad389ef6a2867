/*
 * Holds a converted repeat schedule: repeat rules, their exceptions and an end policy.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIRepeatSchedule(
    val repeats: List<RDUIRepeat>,
    val exceptions: List<RDUIRepeatException>,
    val endPolicy: RDEndPolicy
)
