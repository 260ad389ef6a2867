/*
 * A result carrying a map from string keys to their new Double ordering values.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateOrder(val updateMap: Map<String, Double>): Result()
