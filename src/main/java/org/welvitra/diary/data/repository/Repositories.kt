/*
 * Declares one access point to each per-type repository of the diary data layer, and adds id
 * generation through IdGenerator. Callers either take a typed repository by property or look one
 * up by model class through forClass.
 */
package org.welvitra.diary.data.repository

import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.reminder.ReminderRepository
import org.welvitra.diary.data.repository.template.TemplateRepository
import org.welvitra.diary.data.repository.todo.TodoRepository
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.screen.base.BaseModel

interface Repositories : IdGenerator {
    val entries: EntryRepository
    val progresses: ProgressRepository
    /**
     * Lets generic code reach the repository for a BaseModel subtype without knowing which
     * property holds it. The result is typed by the class passed in.
     */
    fun <T : BaseModel> forClass(clazz: Class<T>): Repository<T>
    val tags: TagRepository
    val categories: CategoryRepository
    val photos: PhotoRepository
    val people: PersonRepository
    val todos: TodoRepository
    val todoSections: TodoSectionRepository
    val places: PlaceRepository
    val activities: ActivityRepository
    val reminders: ReminderRepository
    val templates: TemplateRepository
}
