/*
 * Event carrying the description text as a CharSequence.
 */
package org.welvitra.diary.screen.entriesContainer.progress

class DescriptionFieldChangedEvent(val description: CharSequence): ProgressContentEvent()
