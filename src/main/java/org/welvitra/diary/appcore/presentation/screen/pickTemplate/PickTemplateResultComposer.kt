/*
 * Result composer for the template-picking screen, only binding its view state to
 * BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.pickTemplate

import org.welvitra.diary.appcore.architecture.BaseResultComposer

class PickTemplateResultComposer(viewState: PickTemplateViewState): BaseResultComposer<PickTemplateViewState>(viewState)
