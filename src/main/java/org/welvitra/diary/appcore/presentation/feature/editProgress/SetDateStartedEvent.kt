/*
 * Event carrying the date chosen as the progress's start date.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.component.DateTimeDate

data class SetDateStartedEvent(val date: DateTimeDate): EditProgressEvent()
