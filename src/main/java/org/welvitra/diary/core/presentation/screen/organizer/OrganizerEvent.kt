/*
 * Declares the sealed root type for events raised on the organizer screen.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import org.welvitra.diary.core.component.architecture.Event

sealed class OrganizerEvent: Event()
