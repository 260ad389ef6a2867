/*
 * Kodein module named "user" that builds the object graph for one user: view state, coordinator
 * and controller, encryption, Firebase access, place lookup, reminders, and backup import/export.
 * Every binding is a singleton, so each object is built on its first request and then shared for
 * the life of the container. Most constructors pull their arguments from the same container
 * through instance(), so one binding here often feeds several others. DatabaseReference and
 * Firebase need a String bound under the tag "uid", and Connectivity and Importer take the Boolean
 * bound under "isAnonymous".
 */
package app.ixbetro.ixbetro

import app.ixbetro.ixbetro.component.AddressFinderImpl
import app.ixbetro.ixbetro.component.AndroidExif
import app.ixbetro.ixbetro.component.AndroidStringResource
import app.ixbetro.ixbetro.component.AnalyticsImpl
import app.ixbetro.ixbetro.component.CoordinateProviderImpl
import app.ixbetro.ixbetro.component.FirebaseImpl
import app.ixbetro.component.GooglePlacesFinderImpl
import app.ixbetro.ixbetro.component.NearbyPlacesProvider
import app.ixbetro.ixbetro.component.NearbyPlacesProviderImpl
import app.ixbetro.ixbetro.component.PlaceFinderImpl
import app.ixbetro.ixbetro.component.ReminderSchedulerImpl
import app.ixbetro.ixbetro.component.SubscriptionHandlerImpl
import app.ixbetro.ixbetro.screen.user.UserViewController

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import org.welvitra.diary.appcore.business.user.UserCoordinator
import org.welvitra.diary.appcore.business.user.UserEventComposer
import org.welvitra.diary.appcore.business.user.UserResultComposer
import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.component.sync.UserEntityImpl
import org.welvitra.diary.core.CryptLibImpl
import org.welvitra.diary.core.component.AddressFinder
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.EncryptorImpl
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.component.EncryptorProvider
import org.welvitra.diary.core.component.ExporterImpl
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.NewItemResourceStorage
import org.welvitra.diary.core.component.NewItemResourceStorageImpl
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.PlaceFinder
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.RandomString
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.core.component.SubscriptionHandler
import org.welvitra.diary.core.component.anonymous
import org.welvitra.diary.core.component.encryptionEnabled
import org.welvitra.diary.core.component.encryptionKey
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.component.backupAndRestore.Importer
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.DecryptorImpl
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.DecryptorProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DI as Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Exposes the module as a property so a container can import it.
 */
class UserKodeinModule {

    val userModule = Kodein.Module(name = "user") {
        bind<UserViewState>() with singleton {
            UserViewState()
        }
        bind<UserCoordinator>() with singleton {
            // The second argument is the shared UserViewState singleton, so the coordinator and
            // anything else that asks for UserViewState work on the same state object.
            UserCoordinator(
                    instance(), instance<UserViewState>(),
                    UserEventComposer(
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance()
                    ),
                    UserResultComposer(
                            instance()
                    )
            )
        }
        bind<UserViewController>() with singleton {
            UserViewController(
                    instance(),
                    instance()
            )
        }
        // The helper reads PreferenceEditor on every property access instead of caching values. A
        // key stored later, for example by generateAndStoreEncryptionKey, is therefore used on the
        // next access without rebuilding the singleton.
        bind<EncryptionHelper>() with singleton {
            val editor = instance<PreferenceEditor>()
            object: EncryptionHelper {
                // Builds a new Encryptor on each access. It uses the stored key when there is one
                // and falls back to EncryptorNoEncryption otherwise. It does not consult
                // shouldEncrypt.
                override val encryptor: Encryptor
                    get() {
                        loge { "UserModule getEncryptor: hasEncryptionKey: ${encryptionKey != null}" }
                        // The key is copied to a local because encryptionKey has a custom getter,
                        // so Kotlin cannot smart-cast it after the null check. The copy also makes
                        // the check and the constructor use the same value.
                        val key = encryptionKey
                        return if (key != null) EncryptorImpl(key, ::CryptLibImpl) else EncryptorNoEncryption
                    }
                // Mirrors the encryptor: a key gives DecryptorImpl, and no key gives
                // DecryptorNoEncryption.
                override val decryptor: Decryptor
                    get() {
                        val key = encryptionKey
                        return if (key != null) DecryptorImpl(key, ::CryptLibImpl) else DecryptorNoEncryption
                    }
                override val encryptionKey: String?
                    get() = editor.encryptionKey
                // True only when all three hold: premium, encryption enabled, and a stored key.
                // For example, a premium user with encryption enabled but no key yet gets false.
                override val shouldEncrypt: Boolean
                    get() = if (editor.premium && editor.encryptionEnabled && editor.encryptionKey != null) true else false

                // Stores a new 32-character RandomString as the key, replacing any earlier one,
                // before returning it. Because the key is saved first, later encryptor and
                // decryptor reads pick it up.
                override fun generateAndStoreEncryptionKey(): String {
                    val key = RandomString().newString(32)
                    editor.encryptionKey = key
                    return key
                }
            }
        }
        // Both provider interfaces resolve to the single EncryptionHelper instance, so encryption
        // and decryption always see the same key source.
        bind<EncryptorProvider>() with singleton { instance<EncryptionHelper>() }
        bind<DecryptorProvider>() with singleton { instance<EncryptionHelper>() }
        // Points at the users/<uid> node. The uid is read once when the reference is first built,
        // and the singleton keeps it from then on.
        bind<DatabaseReference>() with singleton {
            FirebaseDatabase.getInstance().getReference()
                    .child("users").child(instance("uid"))
        }
        bind<Firebase>() with singleton { FirebaseImpl(instance("uid"),instance()) }
        // The anonymous flag is read from preferences only on first request. Later preference
        // changes do not reach this binding or the Connectivity and Importer instances that
        // received it.
        bind<Boolean>("isAnonymous") with singleton {
            instance<PreferenceEditor>().anonymous
        }
        bind<Connectivity>() with singleton {
            Connectivity(instance(), instance(), instance("isAnonymous"))
        }
        // AnalyticsImpl is used as an object instance and is bound directly, without construction.
        bind<Analytics>() with singleton { AnalyticsImpl }
        bind<SubscriptionHandler>() with singleton {
            SubscriptionHandlerImpl(instance())
        }
        bind<CoordinateProvider>() with singleton {
            CoordinateProviderImpl(instance())
        }
        bind<NearbyPlacesProvider>() with singleton {
            NearbyPlacesProviderImpl(instance())
        }
        bind<PlaceFinder>() with singleton {
            PlaceFinderImpl(instance(), instance(), instance())
        }

        bind<AddressFinder>() with singleton {
            AddressFinderImpl(instance())
        }

        bind<GooglePlacesFinder>() with singleton { GooglePlacesFinderImpl(instance()) }


        bind<InitialDataGenerator>() with singleton {
            InitialDataGenerator(instance(), AndroidStringResource, instance())
        }
        bind<ReminderScheduler>() with singleton { ReminderSchedulerImpl() }

        bind<UserEntity>() with singleton { UserEntityImpl(instance(), instance(), instance()) }
        bind<PhotosUploader>() with singleton { PhotosUploader(instance(), instance(), instance(), instance()) }
        // NewItemResourceStorageImpl is also bound as an existing object.
        bind<NewItemResourceStorage>() with singleton { NewItemResourceStorageImpl }
        bind<Importer>() with singleton {
            // The third argument is a factory, so Importer gets a fresh AndroidExif.FromFile
            // reader for each file it handles.
            Importer(instance(), instance(), { file -> AndroidExif.FromFile(file) }, instance(), instance(), instance(), instance("isAnonymous"))
        }
        bind<Exporter>() with singleton {
            // Only the photos repository is taken from Repositories. The export work is given the
            // sync scheduler from DI.schedulers.
            ExporterImpl(
                    instance(),
                    instance<Repositories>().photos,
                    instance(),
                    instance(),
                    instance(),
                    DI.schedulers.sync)
        }
    }
}
