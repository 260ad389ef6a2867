/*
 * Binds the base result composer to the picker's view state without adding behavior.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PickTemplateResultComposer(viewState: PickTemplateViewState):
        BaseResultComposer<PickTemplateViewState>(viewState)
