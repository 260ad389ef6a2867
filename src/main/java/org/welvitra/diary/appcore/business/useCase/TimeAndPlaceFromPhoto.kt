/*
 * Holds a photo's info together with a date and an optional managed place.
 */
package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.data.PhotoInfo
import org.joda.time.DateTime

data class TimeAndPlaceFromPhoto(val photoInfo: PhotoInfo, val date: DateTime, val placeInfo: PlaceInfo.Managed?)
