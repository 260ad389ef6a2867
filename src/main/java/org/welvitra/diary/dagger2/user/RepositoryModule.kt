/*
 * Wires the per-user data layer for Dagger: an ObjectBox store named after the user id, an entity
 * mapper, eighteen entity repositories, photo storage and Firebase-backed DAOs. Every provider
 * carries @UserScope, so within one user component the BoxStore, mapper, PhotoStorage and
 * Repositories are each built once and shared. The store flows into the mapper and into every
 * RepositoryHelper that createHelper builds, and each helper pairs an ObjectBox helper with a
 * Firebase helper for the same entity model. The injected Firebase instance also serves as the
 * IdGenerator.
 */
package org.welvitra.diary.dagger2.user

import android.app.Application

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

import javax.inject.Named

import org.welvitra.diary.android.Android
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.photo.PhotoCompressor
import org.welvitra.diary.appcore.component.photo.PhotoLocalStorage
import org.welvitra.diary.appcore.component.photo.PhotoLocalStorageImpl
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage
import org.welvitra.diary.appcore.component.photo.PhotoStorageImpl
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.MyObjectBox
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.mapper.EntityMapper
import org.welvitra.diary.appcore.data.mapper.EntityMapperImpl
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.repository.ActivityRepositoryImpl
import org.welvitra.diary.appcore.data.repository.CategoryRepositoryImpl
import org.welvitra.diary.appcore.data.repository.CommentRepositoryImpl
import org.welvitra.diary.appcore.data.repository.EntryRepositoryImpl
import org.welvitra.diary.appcore.data.repository.FeelRepositoryImpl
import org.welvitra.diary.appcore.data.repository.HabitRecordRepositoryImpl
import org.welvitra.diary.appcore.data.repository.HabitRepositoryImpl
import org.welvitra.diary.appcore.data.repository.NoteItemRepositoryImpl
import org.welvitra.diary.appcore.data.repository.NoteRepositoryImpl
import org.welvitra.diary.appcore.data.repository.PersonRepositoryImpl
import org.welvitra.diary.appcore.data.repository.PhotoRepositoryImpl
import org.welvitra.diary.appcore.data.repository.PlaceRepositoryImpl
import org.welvitra.diary.appcore.data.repository.ProgressRepositoryImpl
import org.welvitra.diary.appcore.data.repository.ReminderRepositoryImpl
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.RepositoriesImpl
import org.welvitra.diary.appcore.data.repository.TagRepositoryImpl
import org.welvitra.diary.appcore.data.repository.TemplateRepositoryImpl
import org.welvitra.diary.appcore.data.repository.TodoRepositoryImpl
import org.welvitra.diary.appcore.data.repository.TodoSectionRepositoryImpl
import org.welvitra.diary.appcore.data.repository.base.FBRepositoryHelper
import org.welvitra.diary.appcore.data.repository.base.OBRepositoryHelper
import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.data.userInfo.UserDAOImpl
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
import org.welvitra.diary.dagger2.scope.UserScope
import org.welvitra.diary.data.repository.OldRemoveAdsChallengeDAOImpl
import org.welvitra.diary.data.repository.photo.compressor.PhotoCompressorImpl
import org.welvitra.diary.utils.extensionFunction.schedulers

@Module
class RepositoryModule {
    /**
     * Combines local files, remote storage, compression and connectivity state behind one
     * PhotoStorage; the downloader below and the import and export providers receive this same
     * scoped instance.
     */
    @Provides
    @UserScope
    fun photoStorage(localStorage: PhotoLocalStorage,
                     remoteStorage: PhotoRemoteStorage,
                     photoCompressor: PhotoCompressor,
                     connectivity: Connectivity): PhotoStorage =
            PhotoStorageImpl(localStorage, remoteStorage, photoCompressor, connectivity)

    /**
     * Wraps the shared scoped PhotoStorage rather than building a second one.
     */
    @Provides
    @UserScope
    fun photosDownloader(storage: PhotoStorage): PhotosDownloader = PhotosDownloader(storage)

    /**
     * Local photo storage is backed by the Android object.
     */
    @Provides
    @UserScope
    fun photoLocalStorage(): PhotoLocalStorage = PhotoLocalStorageImpl(Android)

    /**
     * The compressor receives the Application.
     */
    @Provides
    @UserScope
    fun compressor(app: Application): PhotoCompressor = PhotoCompressorImpl(app)

    /**
     * The store name comes from the "newUid" binding, so each user id gets its own ObjectBox
     * database, and a different uid opens a separate store instead of sharing data.
     */
    @Provides
    @UserScope
    fun boxStore(context: Application, @Named("newUid") uid: String): BoxStore {
        // maxReaders(500) sets the upper limit of concurrent read transactions, which matters
        // because many repositories and the user DAO read from this single store.
        val store = MyObjectBox.builder()
                .name(uid)
                .maxReaders(500)
                .androidContext(context).build()
        // Runs once per store creation, since the scope caches the returned store for the lifetime
        // of the user component.
        LoggerImpl.e { "RepositoryModule boxStore: with uid: $uid"}
        return store
    }

    /**
     * The mapper shares the scoped BoxStore and converts entities with the injected
     * EncryptorProvider.
     */
    @Provides
    @UserScope
    fun entityMapper(boxStore: BoxStore, encryptorProvider: EncryptorProvider): EntityMapper = EntityMapperImpl(boxStore, encryptorProvider)


    /**
     * RepositoriesImpl takes its arguments by position, so a new repository must be inserted at
     * the index its constructor expects. Each of the eighteen repositories gets its own helper
     * from createHelper, built from the same store, Firebase, mapper and decryptor, but typed by
     * its entity model; for example, EntryModel yields a RepositoryHelper for entries. The
     * idGenerator argument is the Firebase instance returned by idGenerator(), and
     * encryptionHelper is passed last.
     */
    @Provides
    @UserScope
    fun repositoryProvider(
            boxStore: BoxStore,
            entityMapper: EntityMapper,
            firebase: Firebase,
            idGenerator: IdGenerator,
            decryptorProvider: DecryptorProvider,
            encryptionHelper: EncryptionHelper
    ): Repositories = RepositoriesImpl(
            idGenerator,
            EntryRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, EntryModel)),
            ProgressRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, ProgressModel)),
            TagRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, TagModel)),
            CategoryRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, CategoryModel)),
            PhotoRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, PhotoModel)),
            PersonRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, PersonModel)),
            TodoRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, TodoModel)),
            TodoSectionRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, TodoSectionModel)),
            PlaceRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, PlaceModel)),
            ActivityRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, ActivityModel)),
            ReminderRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, ReminderModel)),
            TemplateRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, TemplateModel)),
            NoteRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, NoteModel)),
            NoteItemRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, NoteItemModel)),
            CommentRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, CommentModel)),
            HabitRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, HabitModel)),
            HabitRecordRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, HabitRecordModel)),
            FeelRepositoryImpl(createHelper(boxStore, firebase, entityMapper, decryptorProvider, FeelModel)),
            encryptionHelper
    )

    /**
     * Not a provider, so Dagger never caches its result; each call builds a fresh helper, and it
     * is only called from repositoryProvider, once per model. The ObjectBox side is bound to the
     * given model, the Firebase side to Android.deviceId, and work runs on schedulers.sync, with
     * the generic bound T : Entity tying the model to the helper's type.
     */
    private fun <T : Entity> createHelper(store: BoxStore,
                                          firebase: Firebase,
                                          mapper: EntityMapper,
                                          provider: DecryptorProvider,
                                          model: EntityModel<T>): RepositoryHelper<T> = RepositoryHelper(
            OBRepositoryHelper(store, model),
            FBRepositoryHelper(firebase, Android.deviceId),
            mapper,
            schedulers.sync,
            provider
    )

    /**
     * DAO backed only by Firebase, with no local store.
     */
    @Provides
    @UserScope
    fun removeAdsChallengeDAO(firebase: Firebase): OldRemoveAdsChallengeDAO = OldRemoveAdsChallengeDAOImpl(firebase)

    /**
     * The user DAO reads both Firebase and the same per-user BoxStore, keyed by Android.deviceId
     * like the repository helpers.
     */
    @Provides
    @UserScope
    fun userDAO(firebase: Firebase, boxStore: BoxStore): UserDAO = UserDAOImpl(firebase, boxStore, Android.deviceId)

    /**
     * The Firebase object itself implements IdGenerator, so ids come from the same instance used
     * for remote sync.
     */
    @Provides
    @UserScope
    fun idGenerator(firebase: Firebase): IdGenerator = firebase
}
