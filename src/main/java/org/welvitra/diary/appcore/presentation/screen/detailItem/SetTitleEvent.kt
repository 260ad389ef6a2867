/*
 * Detail-screen event carrying the title text as a plain string.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

data class SetTitleEvent(val title: String): DetailItemEvent()
