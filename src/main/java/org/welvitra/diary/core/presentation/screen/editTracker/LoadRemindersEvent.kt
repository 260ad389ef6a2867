/*
 * A data-class event for the edit-tracker screen that carries one tracker string, marked Excluded.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class LoadRemindersEvent(val tracker: String) : EditTrackerEvent()
