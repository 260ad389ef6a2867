/*
 * Search event carrying an Entry; a plain class, so equality is by identity.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.Entry

class EntryDeleteEvent(val entry: Entry): SearchEvent()
