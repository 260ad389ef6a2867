/*
 * Plain string names for the data collections, one constant per kind of record. Like Keys they are
 * compile-time constants, and PLACES here shares its value "places" with Keys.PLACES, so the two
 * cannot be told apart by value.
 */
package org.welvitra.diary.core.extensionFunction

object Models {

    const val ENTRIES = "entries"
    const val NOTE_ITEMS = "noteItems"
    const val NOTES = "notes"
    const val TODOS = "todos"
    const val REMINDERS = "reminders"
    const val HABIT_RECORDS: String = "habitRecords"
    const val HABITS = "habits"
    const val CATEGORIES = "categories"
    const val PEOPLE = "people"
    const val FEELS = "feels"
    const val ACTIVITIES = "activities"
    const val PHOTOS = "photos"
    const val TAGS = "tags"
    const val PLACES = "places"
    const val TASK_INFOS = "taskInfos"
    const val TEMPLATES = "templates"
    const val COMMENTS = "comments"
    const val TODO_SECTIONS = "todoSections"
    const val PROGRESSES = "progresses"
    const val TASK_INSTANCES = "taskInstances"
    const val USERS = "users"
}
