/*
 * Roots the sealed event hierarchy, whose subclasses must share this package and module.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import org.welvitra.diary.core.component.architecture.Event

sealed class OrganizerContentInfoEvent : Event()
