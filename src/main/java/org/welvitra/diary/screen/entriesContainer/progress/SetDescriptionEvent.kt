/*
 * UI event carrying the description text to be saved.
 */
package org.welvitra.diary.screen.entriesContainer.progress

class SetDescriptionEvent(val description: String) : ProgressContentEvent()
