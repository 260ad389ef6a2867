/*
 * Carries new description text, which the composer copies into fresh params.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

data class DescriptionFieldChangedEvent(val description: String): EditPersonEvent()
