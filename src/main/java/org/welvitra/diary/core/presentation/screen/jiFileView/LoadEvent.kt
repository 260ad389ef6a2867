/*
 * Declares a data-free singleton event for the file-view screen, annotated Excluded.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadEvent: JiFileViewEvent()
