/*
 * Asks for one photo, identified by its string, to be downloaded.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

data class RequestPhotoDownloadEvent(val photo: String): StatisticsEvent()
