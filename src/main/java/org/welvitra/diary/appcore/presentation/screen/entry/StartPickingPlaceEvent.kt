/*
 * Payload-free singleton entry event that asks for place picking to start.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

object StartPickingPlaceEvent: EntryEvent()
