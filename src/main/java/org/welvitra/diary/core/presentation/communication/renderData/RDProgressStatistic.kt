/*
 * Pairs a progress entry's render data with its count for statistics.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDProgressStatistic(val progress: RDEntity, val count: Int)
