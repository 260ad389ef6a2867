/*
 * Lets core code get user-facing text through an interface. Fixed texts are properties. Phrases
 * that need a count, name or source are functions that take that value and return the finished
 * text. Array members return several entries in one call.
 */
package org.welvitra.diary.appcore.component

interface StringResource {

    fun importFromForeignCompleted(source: String): String

    val importFromJourneyCompleted: String
    val exportToLocalStoreCompleted: String

    val welcome: String
    val welcomeEntryText: String

    val today: String
    val yesterday: String
    val tomorrow: String

    val tapToView: String

    val exploreIxbeTro: String
    val exploreIxbeTroDescription: String

    val thisMonth: String
    val nextMonth: String

    fun xYearsAgo(x: Int): String
    fun xMonthsAgo(x: Int): String
    fun xDaysLeft(x: Int): String

    fun yourLastUpdateOnXWasYDaysAgo(title: String, count: Int): String

    val introducePlanning: String
    val introducePlanningContent: String

    val todosForToday: String

    val dontForgetToWrite: String

    val defaultCategories: Array<String>

    val questionsOfTheDay: Array<String>

    val buildJournalingHabitNotification: String

    val questionOfTheDay: String
}
