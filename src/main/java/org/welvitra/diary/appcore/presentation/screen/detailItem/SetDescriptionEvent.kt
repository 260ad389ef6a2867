/*
 * Detail-screen event carrying the description text as a plain string.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

data class SetDescriptionEvent(val description: String): DetailItemEvent()
