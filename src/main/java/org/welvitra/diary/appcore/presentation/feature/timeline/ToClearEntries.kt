/*
 * Result that makes the composer show an empty entry list while keeping the current spec.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Result

class ToClearEntries: Result() {
}
