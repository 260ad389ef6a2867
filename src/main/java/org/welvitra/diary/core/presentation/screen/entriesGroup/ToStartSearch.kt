/*
 * Result that the composer maps to startSearch on the state.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.component.architecture.Result

object ToStartSearch: Result()
