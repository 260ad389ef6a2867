/*
 * Result holding a loaded entry; the composer passes it to gotEntry on the state.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent

class GotEntry(val uiEntry: UIEntryContent): Result()
