package org.welvitra.diary.screen.entriesContainer.progress

/**
 * Event with no data, told apart from other events by its type.
 */
class MarkAsNotFinishedEvent: ProgressContentEvent()
