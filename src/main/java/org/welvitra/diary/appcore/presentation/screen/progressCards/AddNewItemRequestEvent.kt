/*
 * Event carrying a Progress entity; one case of ProgressCardsEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import org.welvitra.diary.appcore.entity.Progress

data class AddNewItemRequestEvent(val progress: Progress): ProgressCardsEvent()
