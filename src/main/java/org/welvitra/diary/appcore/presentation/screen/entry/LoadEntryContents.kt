/*
 * Payload-free singleton entry event, so one shared instance serves every load request.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

object LoadEntryContents : EntryEvent()
