/*
 * Holds the repositories handed in through its constructor and exposes them unchanged. Id
 * generation is delegated to the supplied IdGenerator. Lookup by class goes through DataModel,
 * which is given this container to pick its repository from.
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
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.screen.base.BaseModel

/**
 * Each repository is injected, so this class creates none of them. idGenerator is kept as a plain
 * property because the IdGenerator interface is implemented by forwarding to it.
 */
class RepositoriesImpl(
         val idGenerator: IdGenerator,
         override val entries: EntryRepository,
         override val progresses: ProgressRepository,
         override val tags: TagRepository,
         override val categories: CategoryRepository,
         override val photos: PhotoRepository,
         override val people: PersonRepository,
         override val todos: TodoRepository,
         override val todoSections: TodoSectionRepository,
         override val places: PlaceRepository,
         override val activities: ActivityRepository,
         override val reminders: ReminderRepository,
         override val templates: TemplateRepository
    
) : Repositories {
    override fun idForModel(model: DataModel): String {
        return idGenerator.idForModel(model)
    }

    override fun <T : BaseModel> forClass(clazz: Class<T>): Repository<T> {
        // The class is turned into its DataModel, and this container is passed to its
        // getRepository. The cast to Repository<T> is unchecked, so the result is only as well
        // typed as that class-to-repository pairing.
        return DataModel.fromClass(clazz).getRepository(this) as Repository<T>
    }
}
