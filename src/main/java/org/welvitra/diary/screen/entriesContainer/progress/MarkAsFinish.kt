package org.welvitra.diary.screen.entriesContainer.progress

/**
 * Action that only forwards the progress id to ProgressContentAction.
 */
class MarkAsFinish(progressId: String): ProgressContentAction(progressId)
