/*
 * Collects one repository per entity model kind behind the Repositories interface and sends
 * generic requests to the right one. forModel is the dispatcher: getItem, getItemBlocking and save
 * each find the repository from an item's or entity's model, then hand the read or write to it.
 * Ids come from the injected IdGenerator, and progress lookups go straight to the progress
 * repository's helper. The class holds no state beyond its injected dependencies.
 */
package org.welvitra.diary.appcore.data.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.extensionFunction.model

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
    override val templates: TemplateRepository,
    override val notes: NoteRepository,
    override val noteItems: NoteItemRepository,
    override val comments: CommentRepository,
    override val habits: HabitRepository,
    override val habitRecords: HabitRecordRepository,
    override val feels: FeelRepository,
    override val encryptionHelper: EncryptionHelper
) : Repositories {

    /**
     * Id creation is left entirely to the IdGenerator; nothing here changes its result.
     */
    override fun idForModel(model: EntityModel<*>): String {
        return idGenerator.idForModel(model)
    }

    /**
     * Compares the model by equality with each known model object and returns the matching
     * repository. A model with no branch fails with IllegalStateException from error(). The cast
     * to NewRepository<E> is unchecked, so each branch must pair a model with the repository for
     * that same entity type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <E : Entity> forModel(model: EntityModel<E>): NewRepository<E> {
        return when(model) {
            EntryModel -> entries
            ProgressModel -> progresses
            PlaceModel -> places
            ActivityModel -> activities
            TagModel -> tags
            CategoryModel -> categories
            PhotoModel -> photos
            ReminderModel -> reminders
            PersonModel -> people
            TemplateModel -> templates
            TodoModel -> todos
            TodoSectionModel -> todoSections
            NoteModel -> notes
            NoteItemModel -> noteItems
            CommentModel -> comments
            HabitModel -> habits
            HabitRecordModel -> habitRecords
            FeelModel -> feels
            else -> error("No repository for $model")
        } as NewRepository<E>
    }

    /**
     * A null item returns null without touching any repository. Otherwise the caller waits until
     * the matching repository returns the entity or null.
     */
    override fun <E : Entity> getItemBlocking(item: Item<E>?): E? {
        return item?.let {
            forModel(it.model).getBlocking(it.id)
        }
    }

    /**
     * Finds the repository the same way as getItemBlocking, but returns a Maybe from getLocalItem
     * instead of blocking.
     */
    override fun <E : Entity> getItem(item: Item<E>): Maybe<E> {
        return forModel(item.model).getLocalItem(item.id)
    }

    /**
     * The repository is chosen from the entity's model through the model() extension, so an entity
     * whose model has no forModel branch throws before any Completable is built.
     */
    override fun save(entity: Entity): Completable = forModel(entity.model()).save(entity)
    /**
     * Skips forModel and asks the progress repository's helper for the progresses attached to the
     * given item.
     */
    override fun progressesOf(item: Item<out DetailItem>): List<Progress> {
        return progresses.helper.progressesOfItem(item)
    }

}
