/*
 * Passes the progress cards view state straight to the base result composer.
 */
package org.welvitra.diary.screen.progressCards

import org.welvitra.diary.base.architecture.BaseResultComposer

class ProgressCardsResultComposer constructor(viewState: ProgressCardsViewState)
    : BaseResultComposer<ProgressCardsViewState>(viewState)
