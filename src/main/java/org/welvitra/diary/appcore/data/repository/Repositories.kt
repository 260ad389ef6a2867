/*
 * Declares one access point for the persistence layer, which also generates ids. Callers can reach
 * a repository by model, look up an item by its Item reference, or save any entity. They can also
 * use the typed per-entity repositories directly. The convenience getters at the end just delegate
 * to the matching typed repository's blocking lookup.
 */
package org.welvitra.diary.appcore.data.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item

interface Repositories: IdGenerator {
    /**
     * Returns the repository that handles entities of the given model, typed to that entity.
     */
    fun <E : Entity> forModel(model: EntityModel<E>): NewRepository<E>
    fun <E : Entity> getItem(item: Item<E>): Maybe<E>
    /**
     * Unlike `getItem`, this accepts a null Item, returns a nullable entity and waits for the
     * result instead of returning a Maybe.
     */
    fun <E : Entity> getItemBlocking(item: Item<E>?): E?
    fun progressesOf(item: Item<out DetailItem>): List<Progress>
    fun save(entity: Entity): Completable

    val encryptionHelper: EncryptionHelper

    val reminders: ReminderRepository

    val templates: TemplateRepository

    val categories: CategoryRepository

    val entries: EntryRepository

    val todos: TodoRepository

    val habits: HabitRepository

    val progresses: ProgressRepository

    val habitRecords: HabitRecordRepository

    val notes: NoteRepository

    val feels: FeelRepository

    val activities: ActivityRepository

    val people: PersonRepository

    val places: PlaceRepository

    val tags: TagRepository

    val noteItems: NoteItemRepository

    val comments: CommentRepository

    val photos: PhotoRepository

    val todoSections: TodoSectionRepository

    /**
     * Computed on every read from `encryptionHelper.shouldEncrypt` rather than stored, so it
     * always follows the helper's current setting.
     */
    val encryption: Boolean
        get() = encryptionHelper.shouldEncrypt

    /**
     * These three lookups block the caller and delegate to each repository's `getBlocking`,
     * returning null when it does.
     */
    fun getTodoSection(id: String): TodoSection? = todoSections.getBlocking(id)
    fun getEntry(id: String): Entry? = entries.getBlocking(id)
    fun getTodo(id: String): Todo? = todos.getBlocking(id)
}
