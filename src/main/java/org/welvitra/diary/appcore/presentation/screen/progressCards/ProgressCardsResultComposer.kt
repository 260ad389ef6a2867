/*
 * Result composer for the progress cards screen, only binding its view state to
 * BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import org.welvitra.diary.appcore.architecture.BaseResultComposer

class ProgressCardsResultComposer(viewState: ProgressCardsViewState): BaseResultComposer<ProgressCardsViewState>(viewState)
