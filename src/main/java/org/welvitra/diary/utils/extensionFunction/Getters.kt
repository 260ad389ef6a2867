/*
 * Looks items up by id, one entity kind per repository of the shared repositories object. Each
 * getter passes the id, null included, straight to that repository's getBlocking. Each kind has a
 * top-level function and a String? extension that forwards to it. The extension gets a JvmName
 * ending in OfId because both would otherwise compile to the same static method taking one String.
 */
package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.feel.Feel

// The signed-in user's item with this id, read at once; null for a null or unknown id.

fun getTodo(id: String?): Todo? = repositories.todos.getBlocking(id)

/**
 * Without the JvmName, this extension and getTodo(String?) would both compile to a static
 * getTodo(String) in one class and clash.
 */
@JvmName("getTodoOfId")
fun String?.getTodo(): Todo? = getTodo(this)

fun getTodoSection(id: String?): TodoSection? = repositories.todoSections.getBlocking(id)

@JvmName("getTodoSectionOfId")
fun String?.getTodoSection(): TodoSection? = getTodoSection(this)

fun getPlace(id: String?): Place? = repositories.places.getBlocking(id)

@JvmName("getPlaceOfId")
fun String?.getPlace(): Place? = getPlace(this)

fun getNoteItem(id: String?): NoteItem? = repositories.noteItems.getBlocking(id)

@JvmName("getNoteItemOfId")
fun String?.getNoteItem(): NoteItem? = getNoteItem(this)

fun getPhoto(id: String?): Photo? = repositories.photos.getBlocking(id)

@JvmName("getPhotoOfId")
fun String?.getPhoto(): Photo? = getPhoto(this)

fun getProgress(id: String?): Progress? = repositories.progresses.getBlocking(id)

@JvmName("getProgressOfId")
fun String?.getProgress(): Progress? = getProgress(this)

fun getTag(id: String?): Tag? = repositories.tags.getBlocking(id)

@JvmName("getTagOfId")
fun String?.getTag(): Tag? = getTag(this)

fun getPerson(id: String?): Person? = repositories.people.getBlocking(id)

@JvmName("getPersonOfId")
fun String?.getPerson(): Person? = getPerson(this)

fun getCategory(id: String?): Category? = repositories.categories.getBlocking(id)

@JvmName("getCategoryOfId")
fun String?.getCategory(): Category? = getCategory(this)

/**
 * Activity here is the appcore entity imported above, not android.app.Activity, so code that also
 * needs the Android class must qualify one of them.
 */
fun getActivity(id: String?): Activity? = repositories.activities.getBlocking(id)

@JvmName("getActivityOfId")
fun String?.getActivity(): Activity? = getActivity(this)

fun getTemplate(id: String?): Template? = repositories.templates.getBlocking(id)

@JvmName("getTemplateOfId")
fun String?.getTemplate(): Template? = getTemplate(this)

fun getNote(id: String?): Note? = repositories.notes.getBlocking(id)

@JvmName("getNoteOfId")
fun String?.getNote(): Note? = getNote(this)

fun getHabit(id: String?): Habit? = repositories.habits.getBlocking(id)

@JvmName("getHabitOfId")
fun String?.getHabit(): Habit? = getHabit(this)

fun getHabitRecord(id: String?): HabitRecord? = repositories.habitRecords.getBlocking(id)

@JvmName("getHabitRecordOfId")
fun String?.getHabitRecord(): HabitRecord? = getHabitRecord(this)

fun getFeel(id: String?): Feel? = repositories.feels.getBlocking(id)

/**
 * The String? receiver lets a nullable id be read as id.getFeel() without a null check first.
 */
@JvmName("getFeelOfId")
fun String?.getFeel(): Feel? = getFeel(this)

/** The title of the section's todo; empty when the todo is not found. */
fun TodoSection.todoTitle(): String = getTodo(todo)?.title ?: ""
