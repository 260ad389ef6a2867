/*
 * Builds a per-user Kodein container layered on top of the app-scope container. getKodein extends
 * the app-scope DirectDI and imports the optional platform module. It then binds the user-scoped
 * services: photo storage, repositories read from Repositories, the uid as a plain String, and a
 * coordinator and view controller that share one UserViewState. Creating the UserDAO and the
 * EncryptionHelper is delegated to the initializer. getRepositoryHelper separately assembles a
 * RepositoryHelperCommon from local, Firebase, mapping and decryption parts.
 */
package org.welvitra.diary.core.component.di

import app.ixbetro.ixbetro.screen.user.UserViewController
import org.welvitra.diary.appcore.business.user.UserCoordinator
import org.welvitra.diary.appcore.business.user.UserEventComposer
import org.welvitra.diary.appcore.business.user.UserResultComposer
import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.EncryptorProvider
import org.welvitra.diary.core.component.PhotoStorageImpl
import org.welvitra.diary.core.data.DecryptorProvider
import org.welvitra.diary.core.data.EntityToFBMapper
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.LocalRepositoryHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.RepositoryHelperCommon
import org.welvitra.diary.core.data.firebase.FBRepositoryHelper
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.PlaceRepository
import org.welvitra.diary.core.data.repository.RepositoryHelper
import org.welvitra.diary.core.data.repository.TodoRepository
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * uid becomes the untagged String binding, initializer creates UserDAO and EncryptionHelper,
 * appScopeKodein is extended, and platformModule is imported only when non-null.
 */
class UserScopeKodeinProvider(val uid: String,
                              internal val initializer: UserScopeDependenciesInitializer,
                              internal val appScopeKodein: DirectDI,
                              val platformModule: DI.Module?) {

    /**
     * Pairs a local database helper for the model with a Firebase helper tagged by deviceId;
     * encryptorProvider feeds the entity-to-Firebase mapper while decryptorProvider goes straight
     * to RepositoryHelperCommon.
     */
    internal fun <T : Entity> getRepositoryHelper(model: EntityModel<T>,
                                                 database: LocalDatabase,
                                                 firebase: Firebase,
                                                 encryptorProvider: EncryptorProvider,
                                                 decryptorProvider: DecryptorProvider,
                                                 deviceId: String): RepositoryHelper<T> {
        return RepositoryHelperCommon(
                LocalRepositoryHelper(database, model),
                FBRepositoryHelper(firebase, deviceId),
                EntityToFBMapper(encryptorProvider),
                decryptorProvider
        ) as RepositoryHelper<T>
    }

    /**
     * Each call builds a new container, so the singletons bound here are shared only within one
     * returned DirectDI, never across calls.
     */
    fun getKodein(): DirectDI = DI.direct {
        val kodeinProvider = this@UserScopeKodeinProvider
        // The app-scope bindings and the optional platform module are resolvable from this
        // container, so the bindings below can take their dependencies.
        extend(kodeinProvider.appScopeKodein)
        kodeinProvider.platformModule?.let { import(it) }

        // All four constructor arguments are resolved by type from this container, including the
        // extended app scope, and one PhotoStorageImpl is created per container.
        bind<PhotoStorage>() with singleton { PhotoStorageImpl(instance(), instance(), instance(), instance()) }
        bind<PlaceRepository>() with provider { instance<Repositories>().places }
        bind<TodoRepository>() with provider { instance<Repositories>().todos }
        // Any untagged String request in this container yields the uid, so other String
        // dependencies resolved here need a tag.
        bind<String>() with provider { kodeinProvider.uid }

        // The three resolved arguments are handed to the initializer, which runs once per
        // container on first request.
        bind<UserDAO>() with singleton { kodeinProvider.initializer.userDAO(instance(), instance(), instance()) }
        // One UserViewState per container, shared by the coordinator, both composers and the view
        // controller, so all of them read and write the same state.
        bind<UserViewState>() with singleton { UserViewState() }
        // The composers are built inline rather than bound, so they exist only inside this
        // coordinator; reminderScheduler, swatchExtractor and preference are not bound here and
        // must resolve from the app scope or platform module.
        bind<UserCoordinator>() with singleton {
            UserCoordinator(
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = UserEventComposer(
                            repositories = instance(),
                            reminderScheduler = instance(),
                            photoStorage = instance(),
                            swatchExtractor = instance(),
                            preference = instance(),
                            userDAO = instance(),
                            viewState = instance()
                    ),
                    resultComposer = UserResultComposer(
                            viewState = instance()
                    )
            )
        }
        // Receives the same coordinator and view state singletons bound above.
        bind<UserViewController>() with singleton {
            UserViewController(
                    coordinator = instance(),
                    viewState = instance()
            )
        }
        // Delegated to the initializer with one resolved argument and created lazily, once per
        // container.
        bind<EncryptionHelper>() with singleton { kodeinProvider.initializer.encryptionHelper(instance()) }

    }
}
