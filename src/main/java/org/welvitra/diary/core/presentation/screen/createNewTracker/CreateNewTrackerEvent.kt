/*
 * Sealed base type for events this screen's coordinator fires.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import org.welvitra.diary.core.component.architecture.Event

sealed class CreateNewTrackerEvent: Event()
