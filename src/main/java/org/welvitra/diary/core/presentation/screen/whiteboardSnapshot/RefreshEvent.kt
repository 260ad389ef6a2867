/*
 * Event fired when the snapshot item changes, reloading it with the load use case.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object RefreshEvent : WhiteboardSnapshotEvent()
