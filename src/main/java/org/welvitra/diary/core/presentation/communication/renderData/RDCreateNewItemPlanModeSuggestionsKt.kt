/*
 * Turns the suggestions model into its render-data form by mapping each field through its own
 * converter.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.toUIItem

import presentation.screen.createNewItem.CreateNewItemPlanModeSuggestions

fun CreateNewItemPlanModeSuggestions.toRD(): RDCreateNewItemPlanModeSuggestions {

    return RDCreateNewItemPlanModeSuggestions(
            selectedDate = selectedDate?.toRD(),
            concreteSelectedDateThemes = concreteSelectedDateThemes?.map {
                it.toRDUIItem()
            },
            onGoingTasks = onGoingTasks.map { it.toRDUITask() },
            blockSuggestions = blockSuggestions.map { it.toUIItem().toRD() },
            dayThemeSuggestions = dayThemeSuggestions.map { it.toRDUIDayThemeInfo() },
            allBlocks = allBlocks.map { it.toUIItem().toRD() }
    )
}
