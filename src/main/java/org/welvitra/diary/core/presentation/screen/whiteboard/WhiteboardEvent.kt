/*
 * Sealed root for whiteboard screen events; no subtypes are declared here.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import org.welvitra.diary.core.component.architecture.Event

sealed class WhiteboardEvent: Event()
