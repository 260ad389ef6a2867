/*
 * Declares a singleton highlight-view event with no payload, marked with the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object TriggerAddCommentSheetEvent: HighlightViewEvent()
