/*
 * Event requesting that activities be created from the given titles.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

data class NewActivitiesFromTitlesEvent(val titles: List<String>): ActivityCardsEvent()
