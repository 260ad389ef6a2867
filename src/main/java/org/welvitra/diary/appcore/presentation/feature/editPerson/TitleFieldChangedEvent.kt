package org.welvitra.diary.appcore.presentation.feature.editPerson

/**
 * Event carrying the title field's new String value.
 */
data class TitleFieldChangedEvent(
        val title:String
): EditPersonEvent()
