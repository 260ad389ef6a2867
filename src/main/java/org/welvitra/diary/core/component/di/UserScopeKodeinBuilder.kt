/*
 * Builds the per-user dependency container by layering user-scoped bindings on top of the app-wide
 * container. The class is a function over a Kodein builder, so it can be passed directly where a
 * builder lambda is expected. Every binding is a singleton, so each object is created lazily on
 * first lookup and then shared for the life of this container. Several interfaces resolve to the
 * same object: Firebase also serves as the id generator, and one encryption helper serves as both
 * encryptor and decryptor.
 */
package org.welvitra.diary.core.component.di

import app.ixbetro.component.GooglePlacesFinderImpl
import app.ixbetro.ixbetro.component.AddressFinderImpl
import app.ixbetro.ixbetro.component.CoordinateProviderImpl
import app.ixbetro.ixbetro.component.DriveClientProviderImpl
import app.ixbetro.ixbetro.component.FirebaseImpl
import app.ixbetro.ixbetro.component.NearbyPlacesProvider
import app.ixbetro.ixbetro.component.NearbyPlacesProviderImpl
import app.ixbetro.ixbetro.component.PhotoCompressorImpl
import app.ixbetro.ixbetro.component.PlaceFinderImpl
import app.ixbetro.ixbetro.component.ReminderSchedulerImpl
import app.ixbetro.ixbetro.component.SubscriptionHandlerImpl
import app.ixbetro.ixbetro.screen.user.UserViewController
import org.welvitra.diary.appcore.business.user.UserCoordinator
import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.component.sync.UserEntityImpl
import org.welvitra.diary.core.component.AddressFinder
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.EncryptorProvider
import org.welvitra.diary.core.component.ExporterImpl
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.NewItemResourceStorage
import org.welvitra.diary.core.component.NewItemResourceStorageImpl
import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.core.component.PhotoLocalStorage
import org.welvitra.diary.core.component.PhotoLocalStorageImpl
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.PhotoRemoteStorageRESTImpl
import org.welvitra.diary.core.component.PhotoStorageImpl
import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.PlaceFinder
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.core.component.SubscriptionHandler
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.component.backupAndRestore.Importer
import org.welvitra.diary.core.data.DecryptorProvider
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.RepositoriesImpl
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.welvitra.diary.core.data.repository.EntryRepository
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.PlaceRepository
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.welvitra.diary.core.data.repository.TodoRepository
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.new
import org.kodein.di.singleton

internal class UserScopeKodeinBuilder(private val provider: UserScopeKodeinProvider): (DI.MainBuilder) -> Unit {
    override operator fun invoke(builder: DI.MainBuilder) {
        with(builder) {
            // Extending the app container makes its bindings resolvable from here; it runs first
            // so that the later bindings can depend on them.
            extend(provider.appScopeKodein)

            // The platform module is optional; when the provider has none, only the shared
            // bindings below are registered.
            provider.platformModule?.let { import(it) }
            
            bind<PhotoStorage>() with singleton {
                // new(::X) resolves each constructor parameter through instance(), so adding a
                // parameter needs a matching binding here or in the extended container.
                new(::PhotoStorageImpl)
            }
            bind<PhotoRemoteStorage>() with singleton {
                // The remaining constructor argument is inferred from the parameter type and
                // resolved from the container.
                PhotoRemoteStorageRESTImpl(DriveClientProviderImpl, instance())
            }
            bind<PhotosDownloader>() with singleton {
                new(::PhotosDownloader)
            }
            bind<PhotoLocalStorage>() with singleton {
                new(::PhotoLocalStorageImpl)
            }
            bind<PhotoCompressor>() with singleton {
                // The object itself is returned rather than a new instance.
                PhotoCompressorImpl
            }
            bind<Repositories>() with singleton {
                new(::RepositoriesImpl)
            }
            bind<EntryRepository>() with singleton {
                new(::EntryRepository)
            }
            bind<PhotoRepository>() with singleton {
                new(::PhotoRepository)
            }
            bind<PlaceRepository>() with singleton {
                new(::PlaceRepository)
            }

            bind<TodoRepository>() with singleton {
                new(::TodoRepository)
            }
            bind<IdGenerator>() with singleton {
                // Aliases the Firebase singleton, so id generation and Firebase calls share one
                // object instead of creating a second client.
                instance<Firebase>()
            }
            bind<String>("uid") with singleton {
                // Read once on first lookup and cached, so a later change of the current user is
                // not reflected in this tagged value.
                instance<Firebase>().getCurrentUserId()
            }
            bind<UserDAO>() with singleton {
                val db = instance<LocalDatabase>()
                // The DAO comes from the shared LocalDatabase singleton, with createDAO's
                // parameters resolved like a constructor's.
                new(db::createDAO)
            }
            bind<RemoveAdsChallengeDAO>() with singleton {
                // The same UserDAO object also serves as RemoveAdsChallengeDAO, so both types
                // share its state.
                instance<UserDAO>()
            }
            bind<UserViewState>() with singleton {
                new(::UserViewState)
            }
            bind<UserCoordinator>() with singleton {
                new(::UserCoordinator)
            }
            bind<UserViewController>() with singleton {
                new(::UserViewController)
            }
            bind<EncryptionHelper>() with singleton {
                new(::EncryptionHelper)
            }
            bind<EncryptorProvider>() with singleton {
                // Together with the next binding, this hands out one EncryptionHelper for both
                // directions, so encryption and decryption use the same state.
                instance<EncryptionHelper>()
            }
            bind<DecryptorProvider>() with singleton {
                instance<EncryptionHelper>()
            }

            bind<Firebase>() with singleton {
                // Built from the provider's uid, while the "uid" binding above is read back from
                // this object. Bindings resolve lazily, so it does not matter that this comes
                // after the bindings that use it.
                FirebaseImpl(provider.uid, instance())
            }
            bind<LocalDatabase>() with singleton {
                new(::LocalDatabase)
            }
            bind<Boolean>("isAnonymous") with singleton {
                // Like "uid", this is evaluated once and then cached for the container's lifetime.
                instance<Firebase>().isAnonymous()
            }
            bind<Connectivity>() with singleton {
                // Constructed directly with no arguments, so it takes nothing from the container.
                Connectivity()
            }
            bind<SubscriptionHandler>() with singleton {
                new(::SubscriptionHandlerImpl)
            }
            bind<CoordinateProvider>() with singleton {
                new(::CoordinateProviderImpl)
            }
            bind<NearbyPlacesProvider>() with singleton {
                new(::NearbyPlacesProviderImpl) 
            }
            bind<PlaceFinder>() with singleton {
                new(::PlaceFinderImpl) 
            }
            bind<AddressFinder>() with singleton {
                new(::AddressFinderImpl) 
            }
            bind<GooglePlacesFinder>() with singleton {
                new(::GooglePlacesFinderImpl) 
            }
            bind<InitialDataGenerator>() with singleton {
                new(::InitialDataGenerator)
            }
            bind<ReminderScheduler>() with singleton {
                new(::ReminderSchedulerImpl) 
            }
            bind<UserEntity>() with singleton {
                new(::UserEntityImpl) 
            }
            bind<PhotosUploader>() with singleton {
                new(::PhotosUploader) 
            }
            bind<NewItemResourceStorage>() with singleton {
                // The object itself is returned rather than a new instance.
                NewItemResourceStorageImpl
            }
            // A function binding retrieved by its "toExif" tag; it converts an ItemImage by
            // calling toExif on it.
            bind<(ItemImage) -> PhotoEntityParcelable>("toExif") with singleton {
                { it.toExif() }
            }
            bind<Importer>() with singleton {
                new(::Importer)
            }
            bind<Exporter>() with singleton {
                // The five instance() arguments are inferred from ExporterImpl's constructor
                // parameter types. The scheduler comes from a separate global DI object, not from
                // this container.
                ExporterImpl(instance(), instance(), instance(), instance(), instance(), org.welvitra.diary.core.component.DI.schedulers.sync)
            }
        }
    }
}
