/*
 * Result that pairs a loaded entry with its UI content. It is a plain class, so it has no
 * generated equals or copy.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.core.component.architecture.Result

class GotEntry (val entry: Entry, val uiEntry: UIEntryContent): Result()
