/*
 * Builds the diary's storage layer as a Kodein module. It binds photo storage and compression, an
 * ObjectBox database named per user, an entity mapper and a single Repositories aggregate. Every
 * binding is a singleton, so each object is created the first time it is requested and then
 * shared. Repositories is built by calling getRepositoryHelper once per entity model with the same
 * BoxStore, Firebase, EntityMapper and DecryptorProvider, so all per-entity repositories share one
 * local store and one remote connection. The entry, photo and place repositories are read back out
 * of that aggregate rather than built again. Resolving this module also requires the container to
 * hold a String tagged "uid", a Context, a Firebase and a DecryptorProvider.
 */
package app.ixbetro.ixbetro

import android.content.Context
import app.ixbetro.ixbetro.component.Android
import app.ixbetro.ixbetro.component.LoggerImpl
import app.ixbetro.ixbetro.component.PhotoCompressorImpl
import app.ixbetro.ixbetro.component.UserDAOImpl
import app.ixbetro.ixbetro.data.EntityMapperImpl
import app.ixbetro.ixbetro.data.RepositoryHelperImpl
import app.ixbetro.data.objectBox.MyObjectBox
import app.ixbetro.ixbetro.data.objectBox.OBRepositoryHelper
import io.objectbox.BoxStore
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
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
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.core.component.PhotoLocalStorage
import org.welvitra.diary.core.component.PhotoLocalStorageImpl
import org.welvitra.diary.core.component.PhotoStorageImpl
import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.data.DecryptorProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.RepositoriesImpl
import org.welvitra.diary.core.data.firebase.FBRepositoryHelper
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.ActivityRepositoryImpl
import org.welvitra.diary.core.data.repository.CategoryRepositoryImpl
import org.welvitra.diary.core.data.repository.CommentRepositoryImpl
import org.welvitra.diary.core.data.repository.EntryRepository
import org.welvitra.diary.core.data.repository.EntryRepositoryImpl
import org.welvitra.diary.core.data.repository.FeelRepositoryImpl
import org.welvitra.diary.core.data.repository.HabitRecordRepositoryImpl
import org.welvitra.diary.core.data.repository.HabitRepositoryImpl
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.NoteItemRepositoryImpl
import org.welvitra.diary.core.data.repository.NoteRepositoryImpl
import org.welvitra.diary.core.data.repository.PersonRepositoryImpl
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoRepositoryImpl
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.PlaceRepository
import org.welvitra.diary.core.data.repository.PlaceRepositoryImpl
import org.welvitra.diary.core.data.repository.ProgressRepositoryImpl
import org.welvitra.diary.core.data.repository.ReminderRepositoryImpl
import org.welvitra.diary.core.data.repository.RepositoryHelper
import org.welvitra.diary.core.data.repository.TagRepositoryImpl
import org.welvitra.diary.core.data.repository.TemplateRepositoryImpl
import org.welvitra.diary.core.data.repository.TodoRepositoryImpl
import org.welvitra.diary.core.data.repository.TodoSectionRepositoryImpl
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.data.sync.EntityMapper
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DI as Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Holds the module as a property so the application's DI setup can import it. The class also
 * supplies the helper factory used inside the module's own bindings.
 */
class RepositoriesKodeinModule {
    /**
     * The module name "repositories" identifies it within the container. Kodein checks that a type
     * is not bound twice unless overriding is allowed, so these types must not be bound again in
     * another imported module.
     */
    val repositoriesModule = Kodein.Module("repositories") {
        bind<PhotoStorage>() with singleton {
            // The four constructor arguments are resolved by their declared parameter types, so
            // reordering PhotoStorageImpl's parameters only matters if two of them share a type.
            PhotoStorageImpl(instance(), instance(), instance(), instance())
        }
        bind<PhotosDownloader>() with singleton {
            PhotosDownloader(instance())
        }
        bind<PhotoLocalStorage>() with singleton {
            PhotoLocalStorageImpl(instance())
        }
        bind<PhotoCompressor>() with singleton {
            // PhotoCompressorImpl is referenced without a constructor call, so it is a Kotlin
            // object. The singleton scope just hands back that one object.
            PhotoCompressorImpl
        }

        // The database is named after the "uid" string, and ObjectBox keeps each name in its own
        // directory, so each user gets a separate database. Because this is a singleton, a later
        // change of uid does not reopen the store while this container lives.
        bind<BoxStore>() with singleton {
            loge { "RepositoriesKodeinModule RepositoryModule boxStore: with uid: : " }
            // maxReaders(500) raises ObjectBox's cap on concurrent read transactions. This matters
            // because many repositories read from this one store in parallel.
            MyObjectBox.builder()
                    .name(instance("uid"))
                    .maxReaders(500)
                    .androidContext(instance<Context>())
                    .build()
                    .apply {
                        // Runs inside apply, so this message is logged only after build() has
                        // returned a store. It resolves the "uid" binding again, by explicit
                        // String type and tag, to show which database was opened.
                        LoggerImpl.e { "RepositoryModule boxStore: with uid: ${instance<String>("uid")}" }
                    }
        }
        // EntityMapperImpl takes two injected dependencies. The mapper is shared by every
        // repository helper created below.
        bind<EntityMapper>() with singleton { EntityMapperImpl(instance(), instance()) }
        bind<Repositories>() with singleton {
            RepositoriesImpl(instance(), getRepositoryHelper(instance(), instance(), instance(), instance(), EntryModel).let {
                EntryRepositoryImpl(it)
            },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), ProgressModel).let {
                        ProgressRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), TagModel).let {
                        TagRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), CategoryModel).let {
                        CategoryRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), PhotoModel).let {
                        PhotoRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), PersonModel).let {
                        PersonRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), TodoModel).let {
                        TodoRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), TodoSectionModel).let {
                        TodoSectionRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), PlaceModel).let {
                        PlaceRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), ActivityModel).let {
                        ActivityRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), ReminderModel).let {
                        ReminderRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), TemplateModel).let {
                        TemplateRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), NoteModel).let {
                        NoteRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), NoteItemModel).let {
                        NoteItemRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), CommentModel).let {
                        CommentRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), HabitModel).let {
                        HabitRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), HabitRecordModel).let {
                        HabitRecordRepositoryImpl(it)
                    },
                    getRepositoryHelper(instance(), instance(), instance(), instance(), FeelModel).let {
                        FeelRepositoryImpl(it)
                    }, instance(), instance(), instance()
            )
        }
        // Asking for EntryRepository forces the whole Repositories aggregate to be built. The
        // result is the same instance held in its entries property.
        bind<EntryRepository>() with singleton { instance<Repositories>().entries }
        bind<PhotoRepository>() with singleton { instance<Repositories>().photos }
        bind<PlaceRepository>() with singleton { instance<Repositories>().places }
        // Android.deviceId is read once, when the DAO is first requested, and that value stays in
        // the singleton afterwards.
        bind<UserDAO>() with singleton { UserDAOImpl(instance(), instance(), Android.deviceId) }

        //idGenerator
        bind<IdGenerator>() with singleton { instance<Firebase>() }
    }

    /**
     * Pairs a local ObjectBox helper for the given model with a Firebase helper that is tagged
     * with the device id, then wraps both in RepositoryHelperImpl. That wrapper also receives the
     * mapper, the decryptor and the sync scheduler from DI.schedulers. The out projection on
     * EntityModel lets a model for a subtype of T be passed while still returning a
     * RepositoryHelper<T>. Each call builds new helper objects, and this function caches nothing.
     */
    fun <T : Entity> getRepositoryHelper(boxStore: BoxStore, firebase: Firebase, entityMapper: EntityMapper, decryptorHelper: DecryptorProvider, entityModel: EntityModel<out T>): RepositoryHelper<T> {
        return RepositoryHelperImpl(OBRepositoryHelper<T>(boxStore, entityModel),
                FBRepositoryHelper(firebase, Android.deviceId),
                entityMapper,
                DI.schedulers.sync, decryptorHelper)
    }
}
