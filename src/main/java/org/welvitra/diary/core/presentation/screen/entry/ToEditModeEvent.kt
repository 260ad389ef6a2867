/*
 * A data-free EntryEvent singleton, so every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.entry

object ToEditModeEvent: EntryEvent()
