/*
 * Result that makes the composer offer actions on a single entry.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Entry

class ToChooseActionOnSingleEntry(
        val entry: Entry
): Result() {
}
