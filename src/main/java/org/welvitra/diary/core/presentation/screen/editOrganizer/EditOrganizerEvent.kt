/*
 * Sealed root of edit-organizer events, so every `when` must cover each subtype.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import org.welvitra.diary.core.component.architecture.Event

sealed class EditOrganizerEvent: Event()
