package org.welvitra.diary.screen.entriesContainer.progress

/**
 * Action that only forwards the progress id to ProgressContentAction.
 */
class MarkAsNotFinished(progressId: String): ProgressContentAction(progressId)
