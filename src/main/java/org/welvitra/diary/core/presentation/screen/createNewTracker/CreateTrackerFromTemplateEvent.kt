/*
 * Event carrying a tracker string for the create-new-tracker screen.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

data class CreateTrackerFromTemplateEvent(val tracker: String) : CreateNewTrackerEvent()
