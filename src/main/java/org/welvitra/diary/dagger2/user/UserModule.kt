/*
 * Builds the per-user object graph, with every provider marked @UserScope so a component built
 * from this module reuses one instance of each type for the signed-in user. The user id passed at
 * construction is read by userRef, firebase and the @Named("newUid") provider when they first run.
 * One UserViewState instance is shared by the coordinator, its two composers and the view
 * controller. A single EncryptionHelper serves as both EncryptorProvider and DecryptorProvider.
 * Some providers pass platform objects such as Android, LoggerImpl and AndroidStringResource
 * directly instead of injecting them.
 */
package org.welvitra.diary.dagger2.user

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore
import io.reactivex.subjects.PublishSubject

import javax.inject.Named

import org.welvitra.diary.UserViewController
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.purchase.SubscriptionHandlerImpl
import org.welvitra.diary.appcore.business.encryption.Decryptor
import org.welvitra.diary.appcore.business.encryption.DecryptorImpl
import org.welvitra.diary.appcore.business.encryption.DecryptorNoEncryption
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.business.encryption.Encryptor
import org.welvitra.diary.appcore.business.encryption.EncryptorImpl
import org.welvitra.diary.appcore.business.encryption.EncryptorNoEncryption
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider
import org.welvitra.diary.appcore.business.user.UserCoordinator
import org.welvitra.diary.appcore.business.user.UserEventComposer
import org.welvitra.diary.appcore.business.user.UserResultComposer
import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.appcore.component.Analytics
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.CoordinateProvider
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.RandomString
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.mapper.EntityMapper
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.business.placeFinder.AddressFinder
import org.welvitra.diary.business.placeFinder.AddressFinderImpl
import org.welvitra.diary.business.placeFinder.GooglePlacesFinder
import org.welvitra.diary.business.placeFinder.GooglePlacesFinderImpl
import org.welvitra.diary.business.placeFinder.PlaceFinderImpl
import org.welvitra.diary.business.remindersControlCenter.ReminderSchedulerImpl
import org.welvitra.diary.dagger2.scope.UserScope
import org.welvitra.diary.data.AnalyticsImpl
import org.welvitra.diary.data.place.CoordinateProviderImpl
import org.welvitra.diary.data.place.NearbyPlacesProvider
import org.welvitra.diary.data.place.NearbyPlacesProviderImpl
import org.welvitra.diary.data.repository.FirebaseImpl
import org.welvitra.diary.models.AppAction
import org.welvitra.diary.ui.AndroidStringResource

@Module
class UserModule(uid: String) {

    /**
     * Backing field for the user id; providers read it when they execute, not when the module is
     * created.
     */
    private var userId: String = uid

    /**
     * Replacing the id changes what providers return only if they have not yet run in the
     * component, since scoped results are kept.
     */
    internal var uid: String
        get() = userId
        set(value) {
            this.userId = value
        }

    @Provides
    @UserScope
    fun coordinator(
        viewState: UserViewState,
        repositories: Repositories,
        reminderScheduler: ReminderScheduler,
        userDAO: UserDAO,
        photoStorage: PhotoStorage,
        swatchExtractor: SwatchExtractor,
        preferenceEditor: PreferenceEditor
    ): UserCoordinator {
        // The same viewState goes to the coordinator and both composers, so events and results act
        // on one shared state; only the event composer gets the storage, reminder, swatch and
        // preference dependencies.
        return UserCoordinator(
            repositories,
            viewState,
            UserEventComposer(viewState, repositories, reminderScheduler, photoStorage, swatchExtractor, preferenceEditor, userDAO),
            UserResultComposer(viewState))
    }

    /**
     * Both this and decryptorProvider return the one scoped EncryptionHelper, so encryption and
     * decryption always use the same key source.
     */
    @Provides
    @UserScope
    fun encryptorProvider(encryptorHelper: EncryptionHelper): EncryptorProvider = encryptorHelper

    @Provides
    @UserScope
    fun decryptorProvider(encryptorHelper: EncryptionHelper): DecryptorProvider = encryptorHelper

    @Provides
    @UserScope
    fun encryptionHelper(preference: PreferenceEditor): EncryptionHelper {
        return object : EncryptionHelper {
            /**
             * All three conditions must hold: a premium user with encryption enabled but no stored
             * key gets false.
             */
            override val shouldEncrypt: Boolean
                get() = preference.premium && preference.encryptionEnabled && encryptionKey != null

            /**
             * Read from preferences on every access, so a key written by
             * generateAndStoreEncryptionKey is visible immediately, with no cached copy.
             */
            override val encryptionKey: String?
                get() = preference.encryptionKey

            /**
             * Chooses the implementation by key presence alone, not by shouldEncrypt; with no key
             * it falls back to the pass-through EncryptorNoEncryption.
             */
            override val encryptor: Encryptor
                get() = encryptionKey?.let { EncryptorImpl(it) } ?: EncryptorNoEncryption

            /**
             * Mirrors encryptor: DecryptorImpl when a key is stored, otherwise
             * DecryptorNoEncryption.
             */
            override val decryptor: Decryptor
                get() = encryptionKey?.let { DecryptorImpl(it) } ?: DecryptorNoEncryption

            override fun generateAndStoreEncryptionKey(): String {
                // Creates a 32-character random string and overwrites any key already in
                // preferences, so data encrypted with the old key can't be read unless the caller
                // kept that key.
                val newEncryptionKey = RandomString().newString(32)
                preference.encryptionKey = newEncryptionKey

                return newEncryptionKey
            }
        }
    }


    @Provides
    @UserScope
    fun viewState(): UserViewState {
        // Created once per user scope and injected into both coordinator and viewController, which
        // is how they stay in sync.
        return UserViewState()
    }

    @Provides
    @UserScope
    fun viewController(viewState: UserViewState, coordinator: UserCoordinator): UserViewController {
        return UserViewController(coordinator, viewState)
    }

    @Provides
    @UserScope
    fun userRef(): DatabaseReference {
        val dbRef = FirebaseDatabase.getInstance().reference
        // Points at users/<userId> under the root of the default database instance.
        return dbRef.child("users").child(userId)
    }

    @Provides
    @UserScope
    fun firebase(
            userRef: DatabaseReference
    ): Firebase {
        // Receives the id and the reference already scoped to that id.
        return FirebaseImpl(userId, userRef)
    }

    @Provides
    @UserScope
    @Named("newUid")
    fun uid(): String {
        // Exposed under the name "newUid" so it doesn't clash with other String bindings.
        return userId
    }

    @Provides
    @UserScope
    fun actionPublishSJ(): PublishSubject<AppAction> {
        // A new subject per user scope; subscribers receive only actions emitted after they
        // subscribe.
        return PublishSubject.create<AppAction>()
    }

    @Provides
    @UserScope
    @Named("isAnonymous")
    fun isAnonymous(shared: SharedPreferences): Boolean {
        // Read once when first injected and kept for the scope, so later changes to "is_anonymous"
        // are not seen here; a missing key yields false.
        return shared.getBoolean("is_anonymous", false)
    }

    @Provides
    @UserScope
    fun connectivity(
        preference: PreferenceEditor,
        @Named("isAnonymous") isAnonymous: Boolean
    ): Connectivity {
        // Connectivity receives the anonymous flag resolved above together with the Android
        // platform object.
        return Connectivity(preference, Android, isAnonymous)
    }

    @Provides
    @UserScope
    fun analytics(): Analytics {
        return AnalyticsImpl
    }

    @Provides
    @UserScope
    fun subscriptionHandler(preference: PreferenceEditor, analyticManager: Analytics): SubscriptionHandler {
        // The handler is given the application event bus relay in addition to preferences and
        // analytics.
        return SubscriptionHandlerImpl(preference, analyticManager, AppEventBus.asRelay())
    }

    @Provides
    @UserScope
    fun sync(
        repositories: Repositories,
        photoStorage: PhotoStorage,
        firebase: Firebase,
        connectivity: Connectivity,
        preference: PreferenceEditor,
        userDAO: UserDAO,
        entityMapper: EntityMapper,
        boxStore: BoxStore,
        decryptorProvider: DecryptorProvider
    ): Sync {
        // Argument order differs from this method's parameters, and Android and LoggerImpl are
        // inserted between entityMapper and the remaining arguments.
        return Sync(
            repositories,
            photoStorage,
            firebase,
            connectivity,
            preference,
            userDAO,
            entityMapper,
            Android,
            boxStore,
            LoggerImpl,
            decryptorProvider
        )
    }

    @Provides
    @UserScope
    fun coordinateProvider(context: Context): CoordinateProvider {
        return CoordinateProviderImpl(context)
    }

    @Provides
    @UserScope
    fun nearbyPlacesProvider(context: Context): NearbyPlacesProvider {
        return NearbyPlacesProviderImpl(context)
    }

    @Provides
    @UserScope
    fun placeFinder(repositories: Repositories, addressFinder: AddressFinder, googlePlacesFinder: GooglePlacesFinder): PlaceFinder {
        // Only the places repository is passed, not the whole Repositories object.
        return PlaceFinderImpl(repositories.places, addressFinder, googlePlacesFinder)
    }

    @Provides
    @UserScope
    fun addressFinder(context: Context): AddressFinder {
        return AddressFinderImpl(context)
    }

    @Provides
    @UserScope
    fun googlePlacesFinder(context: Context): GooglePlacesFinder {
        return GooglePlacesFinderImpl(context)
    }

    @Provides
    @UserScope
    fun initialDataGenerator(repositories: Repositories): InitialDataGenerator {
        // Uses AndroidStringResource for text in the generated starter data.
        return InitialDataGenerator(repositories, AndroidStringResource)
    }

    @Provides
    @UserScope
    fun reminderScheduler(): ReminderScheduler = ReminderSchedulerImpl()

    @Provides
    @UserScope
    fun userEntity(
        repositories: Repositories,
        preference: PreferenceEditor,
        boxStore: BoxStore
    ): UserEntity {
        // Android is passed directly and is not injected.
        return UserEntity(preference, repositories, boxStore, Android)
    }

    @Provides
    @UserScope
    fun photosUploader(
        photoStorage: PhotoStorage,
        repositories: Repositories,
        connectivity: Connectivity,
        processKeeper: ProcessKeeper
    ): PhotosUploader {
        // Constructor order is storage, connectivity, repositories, process keeper, which differs
        // from the parameter order above.
        return PhotosUploader(photoStorage, connectivity, repositories, processKeeper)
    }
}
