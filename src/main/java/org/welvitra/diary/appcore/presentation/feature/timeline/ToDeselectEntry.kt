/*
 * Result that makes the composer remove one entry from the selection.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Entry

class ToDeselectEntry(val entry: Entry): Result() {
}
