/*
 * Use-case result that carries one UI highlight embedding for the view.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import component.architecture.UseCaseResult
import entity.support.ui.UIEmbedding

class HighlightLoaded(
    val highlight: UIEmbedding.Highlight,
) : UseCaseResult
