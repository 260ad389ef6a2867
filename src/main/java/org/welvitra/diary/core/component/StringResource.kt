/*
 * Platform-neutral source of localized user-facing text, so shared code builds messages without
 * direct access to platform resources. Counted phrases take the number as an Int, and some texts
 * are exposed as properties while others are getter functions. FlashBackTime uses xMonthsAgo and
 * xYearsAgo to build its titles.
 */
package org.welvitra.diary.core.component

interface StringResource {
    fun xDaysLeft(x: Int): String
    fun xYearsAgo(x: Int): String
    fun xMonthsAgo(x: Int): String
    /**
     * Combines an item title with a day count into one sentence.
     */
    fun yourLastUpdateOnXWasYDaysAgo(title: String, count: Int): String
    fun importFromForeignCompleted(source: String): String
    val importFromJourneyCompleted: String
    val exportToLocalStoreCompleted: String
    /**
     * Returns a list of names, not a single string.
     */
    fun getDefaultCategories(): List<String>
    val today: String
    val tomorrow: String
    val yesterday: String
    fun getTodosForToday(): String
    fun getDontForgetToWrite(): String
    fun getBuildJournalingHabitNotification(): String
    fun getQuestionOfTheDay(): String
    /**
     * A list of questions, unlike the single one from getQuestionOfTheDay.
     */
    fun getQuestionsOfTheDay(): List<String>
    fun getTapToView(): String
    fun getThisWeek(): String
    fun getThisMonth(): String
    fun getNextWeek(): String
    fun getNextMonth(): String
    fun getIntroducePlanning(): String
    fun getIntroducePlanningContent(): String
    fun getWelcome(): String
    fun getWelcomeEntryText(): String
    fun getExploreIxbeTro(): String
    fun getExploreIxbeTroDescription(): String
}
