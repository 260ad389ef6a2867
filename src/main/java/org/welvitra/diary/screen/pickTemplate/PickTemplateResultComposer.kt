/*
 * Passes the pick template view state straight to the base result composer.
 */
package org.welvitra.diary.screen.pickTemplate

import org.welvitra.diary.base.architecture.BaseResultComposer

class PickTemplateResultComposer constructor(viewState: PickTemplateViewState)
    : BaseResultComposer<PickTemplateViewState>(viewState)
