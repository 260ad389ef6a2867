/*
 * Result that makes the composer open the entry with the given id.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Result

class ToOpenEntry(val id: String): Result() {
}
