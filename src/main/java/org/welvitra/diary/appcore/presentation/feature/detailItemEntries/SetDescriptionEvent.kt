/*
 * Event subtype carrying description text as given, with no check or trimming here.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

data class SetDescriptionEvent(val description: String) : DetailItemEntriesEvent()
