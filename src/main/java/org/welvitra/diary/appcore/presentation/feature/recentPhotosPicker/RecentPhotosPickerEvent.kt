/*
 * Open base type for recent-photos picker events, extending the architecture Event.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.architecture.Event

open class RecentPhotosPickerEvent : Event()
