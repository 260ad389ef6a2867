/*
 * Event carrying the titles from which new activities are requested.
 */
package org.welvitra.diary.screen.activityCards

data class NewActivitiesFromTitlesEvent(val title: List<String>): ActivityCardsEvent()
