/*
 * Declares a serializable, payload-free load event for the journal section.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent: JournalSectionEvent()
