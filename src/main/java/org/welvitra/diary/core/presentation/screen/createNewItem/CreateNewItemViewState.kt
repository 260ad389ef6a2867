/*
 * Holds the create-new-item screen's state: its configs, an optional NLP parser, the latest
 * planner line, and two values that drive a single render. The update methods set fields, call
 * renderContent where needed, and return the same instance so calls can be chained.
 * resetTransientState clears the render flag and the default time of day, while configs, parser
 * and planner line stay set.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import component.nlp.NLPLineOutput
import component.nlp.NLPParser

import entity.support.ui.UITimeOfDay

import org.welvitra.diary.core.component.architecture.ViewState

import presentation.screen.createNewItem.CreateNewItemConfigs

class CreateNewItemViewState(
        val configs: CreateNewItemConfigs,
        var nlpParser: NLPParser? = null,
        var plannerLine: NLPLineOutput? = null,
        var toRenderPlannerLine: Boolean = false,
        var toSetDefaultTimeOfDay: UITimeOfDay? = null
) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
        toRenderPlannerLine = false
        toSetDefaultTimeOfDay = null
    }

    /**
     * Only stores the parser and does not call renderContent, unlike the other two update methods.
     */
    fun gotParser(parser: NLPParser): CreateNewItemViewState {
        nlpParser = parser
        return this
    }

    fun updatePlannerInputLine(inputLine: NLPLineOutput): CreateNewItemViewState {
        toRenderPlannerLine = true
        plannerLine = inputLine
        renderContent()
        return this
    }

    fun gotDefaultValues(defaultTimeOfDay: UITimeOfDay): CreateNewItemViewState {
        toSetDefaultTimeOfDay = defaultTimeOfDay
        renderContent()
        return this
    }
}
