/*
 * Data-free WhiteboardEvent with the Excluded annotation; unlike the singleton redo event, each
 * construction makes a new instance.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
class RefreshElementsEvent : WhiteboardEvent()
