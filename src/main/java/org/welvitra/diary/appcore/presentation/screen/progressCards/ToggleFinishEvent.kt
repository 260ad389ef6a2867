/*
 * Asks to flip the given progress item's finished state, with its current isEnd choosing the
 * direction.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import org.welvitra.diary.appcore.entity.Progress

data class ToggleFinishEvent(val progress: Progress): ProgressCardsEvent()
