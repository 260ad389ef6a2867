/*
 * Assembles the diary's whole repository layer in one DI binding. When invoked, it resolves an id
 * generator from the container. Then, for each of eighteen entity models, it asks the
 * UserScopeKodeinProvider for a repository helper built from that model plus the local database,
 * Firebase, the encryptor and decryptor providers and the environment's device id, and wraps each
 * helper in the matching repository implementation. Three more collaborators, the encryption
 * helper, photo storage and swatch extractor, are resolved as they are. Everything is then handed
 * positionally to a new RepositoriesImpl.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.entity.Template
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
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
import org.welvitra.diary.core.component.EncryptorProvider
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.core.data.DecryptorProvider
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.RepositoriesImpl
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.ActivityRepository
import org.welvitra.diary.core.data.repository.ActivityRepositoryImpl
import org.welvitra.diary.core.data.repository.CategoryRepository
import org.welvitra.diary.core.data.repository.CategoryRepositoryImpl
import org.welvitra.diary.core.data.repository.CommentRepository
import org.welvitra.diary.core.data.repository.CommentRepositoryImpl
import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.welvitra.diary.core.data.repository.EntryRepository
import org.welvitra.diary.core.data.repository.EntryRepositoryImpl
import org.welvitra.diary.core.data.repository.FeelRepository
import org.welvitra.diary.core.data.repository.FeelRepositoryImpl
import org.welvitra.diary.core.data.repository.HabitRecordRepository
import org.welvitra.diary.core.data.repository.HabitRecordRepositoryImpl
import org.welvitra.diary.core.data.repository.HabitRepository
import org.welvitra.diary.core.data.repository.HabitRepositoryImpl
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.NoteItemRepository
import org.welvitra.diary.core.data.repository.NoteItemRepositoryImpl
import org.welvitra.diary.core.data.repository.NoteRepository
import org.welvitra.diary.core.data.repository.NoteRepositoryImpl
import org.welvitra.diary.core.data.repository.PersonRepository
import org.welvitra.diary.core.data.repository.PersonRepositoryImpl
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoRepositoryImpl
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.PlaceRepository
import org.welvitra.diary.core.data.repository.PlaceRepositoryImpl
import org.welvitra.diary.core.data.repository.ProgressRepository
import org.welvitra.diary.core.data.repository.ProgressRepositoryImpl
import org.welvitra.diary.core.data.repository.ReminderRepository
import org.welvitra.diary.core.data.repository.ReminderRepositoryImpl
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.welvitra.diary.core.data.repository.TagRepository
import org.welvitra.diary.core.data.repository.TagRepositoryImpl
import org.welvitra.diary.core.data.repository.TemplateRepository
import org.welvitra.diary.core.data.repository.TemplateRepositoryImpl
import org.welvitra.diary.core.data.repository.TodoRepository
import org.welvitra.diary.core.data.repository.TodoRepositoryImpl
import org.welvitra.diary.core.data.repository.TodoSectionRepository
import org.welvitra.diary.core.data.repository.TodoSectionRepositoryImpl
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Instances are function objects of type (NoArgBindingDI<*>) -> RepositoriesImpl, so one can be
 * passed where a Kodein no-argument binding expects its creation function. The provider is held
 * for the object's lifetime and is the only source of repository helpers in this method.
 */
internal class RepositoriesBinding(private val provider: UserScopeKodeinProvider) : (NoArgBindingDI<*>) -> RepositoriesImpl {
    /**
     * Each call constructs new repository implementations and a new RepositoriesImpl; whether
     * callers share one result depends on the scope of the binding that uses this function.
     * Lookups run top to bottom, and Kodein throws at the first type with no binding, so nothing
     * is returned. Per call, 18 repositories times 5 lookups, plus the generator and the three
     * trailing collaborators, gives 94 container lookups.
     */
    override fun invoke(receiver: NoArgBindingDI<*>): RepositoriesImpl {
        // The cast throws ClassCastException if the receiver is not DirectDIAware. Every directDI
        // lookup below depends on it succeeding.
        val kodeinAware = receiver as DirectDIAware
        // Resolved with a null tag, so only the untagged IdGenerator binding is used; it is not
        // given to any repository helper and reaches RepositoriesImpl only as its first argument.
        val generator: IdGenerator = kodeinAware.directDI.Instance(erased(IdGenerator::class.java), null)
        // This pattern repeats for every repository below: getRepositoryHelper receives the model
        // first, then the database, Firebase, the encryptor provider, the decryptor provider and
        // the device id read from Environment. Each argument is a separate lookup, so whether all
        // repositories see the same database or Firebase object depends on how those types are
        // bound. The cast to EntityModel<Entry> is checked only against EntityModel, because the
        // type argument is erased at runtime, so a model for another entity type would not fail
        // here.
        val entries:EntryRepository = EntryRepositoryImpl(provider.getRepositoryHelper(EntryModel as EntityModel<Entry>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // Progress records get the same helper inputs as entries; the model object passed first is
        // the only thing that separates this helper from the entries one.
        val progresses:ProgressRepository = ProgressRepositoryImpl(provider.getRepositoryHelper(ProgressModel as EntityModel<Progress>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // TagModel is passed without a cast, unlike the other models, so its declared type must
        // already fit getRepositoryHelper's model parameter for this line to compile.
        val tags:TagRepository = TagRepositoryImpl(provider.getRepositoryHelper(TagModel, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val categories:CategoryRepository = CategoryRepositoryImpl(provider.getRepositoryHelper(CategoryModel as EntityModel<Category>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // The photo repository gets only the common helper; photo storage and the swatch extractor
        // are not passed to it here and reach RepositoriesImpl separately at the end.
        val photos:PhotoRepository = PhotoRepositoryImpl(provider.getRepositoryHelper(PhotoModel as EntityModel<Photo>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val people: PersonRepository = PersonRepositoryImpl(provider.getRepositoryHelper(PersonModel as EntityModel<Person>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val todos: TodoRepository = TodoRepositoryImpl(provider.getRepositoryHelper(TodoModel as EntityModel<Todo>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val todoSections: TodoSectionRepository = TodoSectionRepositoryImpl(provider.getRepositoryHelper(TodoSectionModel as EntityModel<TodoSection>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // Places and activities follow the same pattern, and their helpers differ only in the
        // model object passed first.
        val places: PlaceRepository = PlaceRepositoryImpl(provider.getRepositoryHelper(PlaceModel as EntityModel<Place>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val activities: ActivityRepository = ActivityRepositoryImpl(provider.getRepositoryHelper(ActivityModel as EntityModel<Activity>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // Reminder and Template come from the core entity package, while their models come from
        // appcore support; the casts bridge the two, and as with entries, the generic part of each
        // cast goes unchecked.
        val reminders: ReminderRepository = ReminderRepositoryImpl(provider.getRepositoryHelper(ReminderModel as EntityModel<Reminder>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val templates: TemplateRepository = TemplateRepositoryImpl(provider.getRepositoryHelper(TemplateModel as EntityModel<Template>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val notes: NoteRepository = NoteRepositoryImpl(provider.getRepositoryHelper(NoteModel as EntityModel<Note>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val noteItems: NoteItemRepository = NoteItemRepositoryImpl(provider.getRepositoryHelper(NoteItemModel as EntityModel<NoteItem>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val comments: CommentRepository = CommentRepositoryImpl(provider.getRepositoryHelper(CommentModel as EntityModel<Comment>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // Habits and habit records are likewise separate; they and feels below come from their own
        // entity subpackages, yet all three go through the same helper factory.
        val habits: HabitRepository = HabitRepositoryImpl(provider.getRepositoryHelper(HabitModel as EntityModel<Habit>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        val habitRecords: HabitRecordRepository = HabitRecordRepositoryImpl(provider.getRepositoryHelper(HabitRecordModel as EntityModel<HabitRecord>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // Feels is the last repository built, and it must sit in the slot just before
        // encryptionHelper in the RepositoriesImpl call below.
        val feels: FeelRepository = FeelRepositoryImpl(provider.getRepositoryHelper(FeelModel as EntityModel<Feel>, kodeinAware.directDI.Instance(erased(LocalDatabase::class.java), null), kodeinAware.directDI.Instance(erased(Firebase::class.java), null), kodeinAware.directDI.Instance(erased(EncryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(DecryptorProvider::class.java), null), kodeinAware.directDI.Instance(erased(Environment::class.java), null).deviceId))
        // The three remaining collaborators are resolved directly with null tags and are not
        // wrapped in a repository helper; they go only to RepositoriesImpl, not to any repository
        // constructed above.
        val encryptionHelper: EncryptionHelper = kodeinAware.directDI.Instance(erased(EncryptionHelper::class.java), null)
        val photoStorage: PhotoStorage = kodeinAware.directDI.Instance(erased(PhotoStorage::class.java), null)
        val swatchExtractor: SwatchExtractor = kodeinAware.directDI.Instance(erased(SwatchExtractor::class.java), null)
        // Arguments are positional: the generator, then the eighteen repositories in the order
        // they were built, then encryptionHelper, photoStorage and swatchExtractor, for 22 in all.
        // Adding a repository means adding its line above and inserting it at the matching
        // position here and in the RepositoriesImpl constructor.
        return RepositoriesImpl(generator, entries, progresses, tags, categories, photos, people, todos, todoSections, places, activities, reminders, templates, notes, noteItems, comments, habits, habitRecords, feels, encryptionHelper, photoStorage, swatchExtractor)
    }
}
