/*
 * Maps the screen's plan-mode suggestions into render data field by field; a null date or null
 * themes stay null.
 */
@file:JvmName("RDCreateNewItemPlanModeSuggestionsKt")

package presentation.communication.renderData

import entity.support.toUIItem
import presentation.screen.createNewItem.CreateNewItemPlanModeSuggestions

fun CreateNewItemPlanModeSuggestions.toRD() = RDCreateNewItemPlanModeSuggestions(
    selectedDate = selectedDate?.toRD(),
    concreteSelectedDateThemes = concreteSelectedDateThemes?.map { it.toRDUIItem() },
    onGoingTasks = onGoingTasks.map { it.toRDUITask() },
    blockSuggestions = blockSuggestions.map { it.toUIItem().toRD() },
    dayThemeSuggestions = dayThemeSuggestions.map { it.toRDUIDayThemeInfo() },
    allBlocks = allBlocks.map { it.toUIItem().toRD() }
)
