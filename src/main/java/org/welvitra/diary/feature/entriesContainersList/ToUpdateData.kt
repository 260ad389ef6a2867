/*
 * Result carrying a list typed as base EntriesContainer, not the view state's generic T.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

data class ToUpdateData(val data: List<EntriesContainer>): Result()
