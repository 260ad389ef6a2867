/*
 * Event that asks the composer to request a download of one photo.
 */
package org.welvitra.diary.screen.statistics

import org.welvitra.diary.appcore.entity.Photo

data class RequestPhotoDownloadEvent(val photo: Photo): StatisticsEvent()
