/*
 * Sealed base for picker events, which keeps composer matches exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.architecture.Event

sealed class RecentPhotosPickerEvent: Event()
