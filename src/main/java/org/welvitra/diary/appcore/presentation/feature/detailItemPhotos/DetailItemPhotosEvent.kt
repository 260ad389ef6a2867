/*
 * Sealed base type for the events of the detail-item photos feature.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.Event

sealed class DetailItemPhotosEvent: Event()
