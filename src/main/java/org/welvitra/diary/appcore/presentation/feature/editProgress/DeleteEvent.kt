/*
 * Event type for the user's request to delete the progress being edited.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

object DeleteEvent : EditProgressEvent()
