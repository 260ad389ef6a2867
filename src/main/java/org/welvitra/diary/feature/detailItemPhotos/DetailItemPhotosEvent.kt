/*
 * Base type for this screen's events, adding no members.
 */
package org.welvitra.diary.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.Event

open class DetailItemPhotosEvent : Event()
