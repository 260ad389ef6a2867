/*
 * Event carrying the date chosen as the progress's end date.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.component.DateTimeDate

data class SetDateEndedEvent(val date: DateTimeDate): EditProgressEvent()
