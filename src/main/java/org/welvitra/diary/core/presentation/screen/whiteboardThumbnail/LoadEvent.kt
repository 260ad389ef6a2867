/*
 * Fired once by the coordinator at startup to request the first load.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadEvent : WhiteboardThumbnailEvent()
