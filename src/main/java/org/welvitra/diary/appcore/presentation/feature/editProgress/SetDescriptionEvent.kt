/*
 * Event carrying new description text as a plain String.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

data class SetDescriptionEvent(val description: String): EditProgressEvent()
