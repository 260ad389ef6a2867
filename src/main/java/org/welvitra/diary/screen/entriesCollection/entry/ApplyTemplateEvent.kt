/*
 * A data class, so two requests for the same templateId compare equal.
 */
package org.welvitra.diary.screen.entriesCollection.entry

data class ApplyTemplateEvent(val templateId: String) : EntryEvent()
