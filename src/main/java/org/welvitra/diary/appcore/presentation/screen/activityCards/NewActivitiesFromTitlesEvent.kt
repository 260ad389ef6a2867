/*
 * An activity cards event carrying a list of title strings as its only data.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

data class NewActivitiesFromTitlesEvent(val titles: List<String>):
        ActivityCardsEvent()
