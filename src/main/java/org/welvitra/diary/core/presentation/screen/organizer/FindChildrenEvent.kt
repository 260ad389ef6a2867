/*
 * Payload-free Excluded singleton event that the organizer coordinator fires.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object FindChildrenEvent : OrganizerEvent() {}
