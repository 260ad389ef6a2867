/*
 * Stateless entry-screen event singleton, told apart only by its type.
 */
package org.welvitra.diary.core.presentation.screen.entry

object SaveAndFinishEditingEvent : EntryEvent()
