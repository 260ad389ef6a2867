/*
 * A DetailItemPhotosEvent with no fields; every use shares one singleton instance.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

object LoadGalleryEvent : DetailItemPhotosEvent()
