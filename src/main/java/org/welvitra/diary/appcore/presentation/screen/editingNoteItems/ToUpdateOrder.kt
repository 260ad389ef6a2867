/*
 * Result value carrying a map from string keys to Double order values.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateOrder(val updateMap: Map<String, Double>): Result()
