/*
 * Event that leaves editing mode and saves the title and description fields.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

object DoneEvent : EditProgressEvent()
