/*
 * Holds mood-screen state: all feels split by neutrality into three lists, the initial mood and a
 * newly created feel. Each update method sets its fields, calls renderContent and returns this for
 * chaining, and resetTransientState clears newFeel so it is shown only once.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import entity.Feel
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.component.architecture.ViewState
import utils.StringUtils
import value.Neutrality

class SetMoodViewState(
    var newFeel: Feel? = null //should reset
    , var negativeFeels: List<Feel> = listOf()
    , var neutralFeels: List<Feel> = listOf()
    , var positiveFeels: List<Feel> = listOf()
) : ViewState() {

    var initialValue: UIMoodAndFeels? = null


    override fun resetTransientState() {
        super.resetTransientState()
        newFeel = null
    }


    fun gotInitialValue(moodAndFeels: UIMoodAndFeels?): SetMoodViewState {
        initialValue = moodAndFeels
        renderContent()
        return this
    }

    fun gotAllFeels(feels: List<Feel>): SetMoodViewState {
        // Sorting before filtering keeps all three lists in cleaned-title order; a feel whose
        // neutrality is none of the three ends up in no list.
        val sorted = feels.sortedBy { StringUtils.cleanStringForSorting(it.title) }
        negativeFeels = sorted.filter { it.neutrality == Neutrality.Negative }
        neutralFeels = sorted.filter { it.neutrality == Neutrality.Neutral }
        positiveFeels = sorted.filter { it.neutrality == Neutrality.Positive }

        renderContent()
        return this
    }

    fun feelCreated(feel: Feel): SetMoodViewState {
        newFeel = feel
        renderContent()
        return this
    }

}
