/*
 * Pairs a HasPhoto container with a Photo in one TimelineEvent, equal only when both values match.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo

data class RequestPhotoDownloadEvent(val container: HasPhoto, val photo: Photo) : TimelineEvent()
