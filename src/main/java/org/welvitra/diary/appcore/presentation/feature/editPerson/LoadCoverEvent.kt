/*
 * Event carrying a cover photo as a plain String value.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

data class LoadCoverEvent(
        val photo: String
): EditPersonEvent()
