/*
 * Result carrying the counts of the note's items that are still due and finished.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

data class ItemsCountChanged(val onDue: Int, val finished: Int): Result()
