/*
 * Supplies the screen-scoped objects for the reminders list. It wraps a generic entities-list
 * module for reminders, reuses that module's view controller and coordinator, and builds a
 * reminders coordinator on top of them. One view state is created per screen component. That same
 * instance goes to the coordinator and to its event and result composers, so all of them read and
 * write the same state.
 */
package app.ixbetro.ixbetro.screen.remindersList

import android.content.SharedPreferences
import app.ixbetro.ixbetro.component.AnalyticsImpl
import app.ixbetro.ixbetro.component.AppEvent
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl
import app.ixbetro.ixbetro.di.EntitiesListModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import app.ixbetro.ixbetro.screen.user.UserViewController
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.database.DatabaseReference
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Named
import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider
import org.welvitra.diary.appcore.component.Analytics
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.CoordinateProvider
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.NewItemResourceStorage
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.backupAndRestore.Importer
import org.welvitra.diary.appcore.component.photo.PhotoCompressor
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.component.sync.JobScheduler
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper
import org.welvitra.diary.appcore.data.Exporter
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListCoordinator
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListEventComposer
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListResultComposer
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListViewState

@Module
class RemindersListModule(val injector: UserScopeInjector,
                          val entitiesListModule: EntitiesListModule<Reminder>): UserScopeInjector by injector {

    @Provides
    @ScreenScope
    fun entitiesListVC(): EntitiesListViewController<Reminder> = entitiesListModule.viewController

    @Provides
    @ScreenScope
    fun viewState(): RemindersListViewState = RemindersListViewState()

    @Provides
    @ScreenScope
    fun coordinator(viewState: RemindersListViewState, repositories: Repositories): RemindersListCoordinator {
        // The generic entities-list coordinator becomes the parent that the reminders coordinator
        // builds on.
        val parentCoordinator = entitiesListModule.coordinator
        // Comes through the delegated UserScopeInjector rather than a provider parameter, so it is
        // the user-scope component's scheduler.
        val reminderScheduler = reminderScheduler()
        // The event composer gets the view state, repositories and scheduler, while the result
        // composer gets only the view state. Both hold the same view state passed to the
        // coordinator, so a change made through one is visible to the other.
        return RemindersListCoordinator(entitiesListCoordinator = parentCoordinator,
                repositories = repositories,
                viewState = viewState,
                eventComposer = RemindersListEventComposer(viewState, repositories, reminderScheduler),
                resultComposer = RemindersListResultComposer(viewState))
    }
}
