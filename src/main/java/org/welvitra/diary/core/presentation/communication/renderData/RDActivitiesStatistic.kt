/*
 * Pairs an activity's render data with its count for statistics.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDActivitiesStatistic(val activity: RDEntity, val count: Int)
