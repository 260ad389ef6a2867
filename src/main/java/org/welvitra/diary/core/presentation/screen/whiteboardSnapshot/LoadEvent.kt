/*
 * Event for the first load, fired once from the coordinator's init block.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadEvent: WhiteboardSnapshotEvent()
