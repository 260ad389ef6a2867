/*
 * Applies results to the all-templates view state through BaseResultComposer, with no handling of
 * its own.
 */
package org.welvitra.diary.screen.allTemplates

import org.welvitra.diary.base.architecture.BaseResultComposer

class AllTemplatesResultComposer(viewState: AllTemplatesViewState)
    : BaseResultComposer<AllTemplatesViewState>(viewState) {
}
