/*
 * Payload-free whiteboard event annotated Excluded instead of Serializable like its sibling
 * events.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
class LoadWhiteboardTemplatesEvent : WhiteboardEvent()
