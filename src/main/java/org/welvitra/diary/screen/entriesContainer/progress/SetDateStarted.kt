/*
 * Action setting the start date of progress progressId to date.
 */
package org.welvitra.diary.screen.entriesContainer.progress

class SetDateStarted(progressId: String, val date: Long) : ProgressContentAction(progressId)
