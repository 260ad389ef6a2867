/*
 * Entry event with no data, declared as an object so every send shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.entry

object LoadEntryContents: EntryEvent()
