/*
 * Event subtype carrying title text unchanged; nothing here checks or trims it.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

data class SetTitleEvent(val title: String): DetailItemEntriesEvent()
