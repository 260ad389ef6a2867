/*
 * Result composer that leaves all result handling to BaseResultComposer's updateState.
 */
package org.welvitra.diary.appcore.presentation.screen.allTemplates

import org.welvitra.diary.appcore.architecture.BaseResultComposer

class AllTemplatesResultComposer(viewState: AllTemplatesViewState) : BaseResultComposer<AllTemplatesViewState>(viewState)
