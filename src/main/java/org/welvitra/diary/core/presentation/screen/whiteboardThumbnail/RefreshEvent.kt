/*
 * Fired after the coordinator's 300 ms debounce when the note's embeddings change.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object RefreshEvent : WhiteboardThumbnailEvent()
