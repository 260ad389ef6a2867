/*
 * Stateless singleton entry-screen event, carrying nothing beyond its type.
 */
package org.welvitra.diary.core.presentation.screen.entry

object StartPickingPlaceEvent : EntryEvent()
