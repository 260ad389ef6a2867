/*
 * Result that makes the composer add one entry to the selection.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Entry

class ToSelectEntry(val entry: Entry): Result() {
}
