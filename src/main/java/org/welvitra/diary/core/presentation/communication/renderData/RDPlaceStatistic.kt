/*
 * Pairs a place's render data with its count for statistics.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPlaceStatistic(val place: RDEntity, val count: Int)
