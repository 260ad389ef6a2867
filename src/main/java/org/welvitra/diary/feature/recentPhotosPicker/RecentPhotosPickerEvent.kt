/*
 * Base type for every event of the recent-photos picker.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.base.architecture.Event

open class RecentPhotosPickerEvent : Event()
