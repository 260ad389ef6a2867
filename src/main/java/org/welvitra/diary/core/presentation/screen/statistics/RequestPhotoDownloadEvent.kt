/*
 * Statistics event carrying one photo string, built by the statistics toEvent parser.
 */
package org.welvitra.diary.core.presentation.screen.statistics

data class RequestPhotoDownloadEvent(
    val photo: String
) : StatisticsEvent()
