/*
 * Holds shared constants and small text and stream helpers: the absolute path of the presentation
 * source root, a list of screen and feature folders under it, extraction of text between two
 * delimiters, and writing a string to an OutputStream. The folder list is a top-level read-only
 * val, so it is built once and shared by every caller. The two substringBetween overloads behave
 * differently when a delimiter is missing or out of order. The Char overload works by raw indexes,
 * while the String overload relies on Kotlin's substringAfter and substringBeforeLast. Param uses
 * the Char overload to pull the type arguments out of a Map declaration. Neither overload trims
 * whitespace, so callers get the inner text exactly as written.
 */
package org.welvitra.diary.appcore.script.communication

import java.io.OutputStream

/**
 * Absolute path of the presentation source root. Every entry of directories begins with this same
 * text but is written out in full rather than built from it. Editing this constant therefore
 * leaves the list unchanged, and each path has to be updated on its own.
 */
const val PRESENTATION = "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation"
/**
 * Absolute paths of folders directly below the presentation root, mixing screen/ and feature/
 * subfolders. The order is the order written here, and nothing sorts or deduplicates it. Some
 * names differ only by a suffix, such as detailItemsList under feature and detailItemsListScreen
 * under screen. They are separate folders and both are kept. Adding a folder means appending its
 * full path here.
 */
val directories = listOf(
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/main",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/timeline",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/entry",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/itemsPicker",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/detailItemsList",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/progressCards",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/activityCards",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/frontPage",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/notesList",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/onDueTodos",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/entitiesList",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/commentsList",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/photoPicker",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/recentPhotosPicker",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/todosOfTheDay",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/detailItemEntries",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/photos",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/planning",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/detailItem",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/todo",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/editTodo",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/habit",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/editHabit",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/note",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/noteItems",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/editingNoteItems",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/search",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/drawer",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/selectNote",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/photosViewer",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/calendar",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/entriesGroup",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/statistics",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/colorPicker",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/planningCalendar",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/detailItemPhotos",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/todoSectionsTimeline",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/setMood",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/habitsList",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/placePicker",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/quickEntry",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/editLabels",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/templatesList",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/editProgress",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/editPerson",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/pickTemplate",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/reorder",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/allPhotos",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/accountSettings",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/settings",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/setLockScreenPin",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/lockScreen",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/logIn",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/intro",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/encryption",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/remindersList",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/template",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/screen/detailItemsListScreen",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/purchase",
        "/Users/devuser/Documents/githubProject/IxbeTro/journal_it/android/appCore/src/main/java/org/welvitra/diary/appcore/presentation/feature/removeAdsChallenge"
)

// Text between the first occurrence of [after] and the last occurrence of [before].
fun String.substringBetween(after: Char, before: Char) =
        this.substring(indexOfFirst { it == after } + 1, indexOfLast { it == before })

/**
 * Takes the text after the first [after], then cuts that remainder before its last [before]. For
 * example, "x: Map<String, Int>" with "<" and ">" gives "String, Int", and "a<b<c>>" gives "b<c>".
 * If [after] is absent, substringAfter returns the whole string, and if [before] is absent,
 * substringBeforeLast keeps the whole remainder. So this overload returns text rather than
 * throwing. The Char overload works differently. There, a missing [before] makes indexOfLast
 * return -1, and the substring end becomes negative, so substring throws.
 */
fun String.substringBetween(after: String, before: String) =
        this.substringAfter(after).substringBeforeLast(before)

/**
 * Writes the string's bytes with no separator or newline appended, so callers that write several
 * values must add delimiters themselves. It neither flushes nor closes the stream. Ownership of
 * the stream stays with the caller.
 */
fun OutputStream.writeString(string: String) {
    // String.toByteArray() with no argument encodes as UTF-8. Non-ASCII characters therefore take
    // more than one byte, and the byte count can exceed the string length.
    write(string.toByteArray())
}
