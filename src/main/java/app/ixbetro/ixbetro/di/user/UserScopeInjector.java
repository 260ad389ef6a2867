/*
 * Declares the per-user Dagger component, marked @UserScope, which adds bindings from UserModule,
 * DriveModule, RepositoryModule and ImportAndBackupModule on top of AppScopeInjector. Because
 * AppScopeInjector is a component dependency, only the objects it exposes through provision
 * methods are available here from the app level. Building this component also requires an
 * AppScopeInjector instance. Each method here is a provision method, and any binding scoped
 * @UserScope keeps one instance per component.
 */
package app.ixbetro.ixbetro.di.user;

import android.content.SharedPreferences;

import app.ixbetro.ixbetro.component.AnalyticsImpl;
import app.ixbetro.ixbetro.component.AppEvent;
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl;
import org.welvitra.diary.dagger2.scope.UserScope;
import app.ixbetro.ixbetro.di.app.AppScopeInjector;
import app.ixbetro.ixbetro.screen.user.UserViewController;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Component;

import io.objectbox.BoxStore;

import javax.inject.Named;

import org.welvitra.diary.appcore.architecture.Logger;
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider;
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper;
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider;
import org.welvitra.diary.appcore.component.Analytics;
import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.CoordinateProvider;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.NewItemResourceStorage;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.component.Preference;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.component.backupAndRestore.Importer;
import org.welvitra.diary.appcore.component.photo.PhotoCompressor;
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage;
import org.welvitra.diary.appcore.component.photo.PhotosUploader;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator;
import org.welvitra.diary.appcore.component.sync.JobScheduler;
import org.welvitra.diary.appcore.component.sync.Sync;
import org.welvitra.diary.appcore.component.sync.UserEntity;
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper;
import org.welvitra.diary.appcore.data.Exporter;
import org.welvitra.diary.appcore.data.IdGenerator;
import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.dagger2.user.DriveModule;
import org.welvitra.diary.dagger2.user.ImportAndBackupModule;
import org.welvitra.diary.dagger2.user.RepositoryModule;
import org.welvitra.diary.dagger2.user.UserModule;

@UserScope
@Component(
        dependencies = AppScopeInjector.class,
    modules = {
            UserModule.class,
            DriveModule.class,
            RepositoryModule.class,
            ImportAndBackupModule.class
    }
)
public interface UserScopeInjector {
        // The @Named qualifier is part of the binding key. The binding must carry
        // @Named("newUid"), and an unqualified String binding would not satisfy this method.
        @Named("newUid")
        String uid();
        // Qualified in the same way. Another boolean binding needs a different name, or the two
        // keys clash.
        @Named("isAnonymous")
        boolean isAnonymous();
        UserEntity userEntity();
        // Logger, ProcessKeeper, SharedPreferences, JobScheduler, Preference, PreferenceEditor,
        // Environment, DetailItemWidgetHelper, SwatchExtractor, AnalyticsImpl, PermissionHelper,
        // RecentPhotosProviderImpl, Schedulers and PublishRelay<AppEvent> match keys that
        // AppScopeInjector exposes. Dagger therefore takes them from that dependency as the app's
        // singletons. Binding any of them again in a user module would be reported as a duplicate
        // binding.
        Logger logger();
        DatabaseReference userRef();
        CoordinateProvider coordinateProvider();
        EncryptionHelper encryptionHelper();
        BoxStore boxStore();
        EncryptorProvider encryptorProvider();
        DecryptorProvider decryptorProvider();
        ProcessKeeper processkeeper();
        // Same key as AppScopeInjector.sharedPreference(). Dagger matches by type and qualifier,
        // not by method name.
        SharedPreferences shared();
        Sync sync();
        SubscriptionHandler subscriptionHandler();
        UserDAO userDAO();
        OldRemoveAdsChallengeDAO removeAdsChallengeDAO();
        Firebase firebase();
        UserViewController userViewController();
        PhotosDownloader photosDownloader();
        PhotosUploader photosUploader();
        InitialDataGenerator initialDataGenerator();
        Connectivity connectivity();
        ReminderScheduler reminderScheduler();
        JobScheduler jobScheduler();
        Preference preference();
        PreferenceEditor preferenceEditor();
        Environment environment();
        DetailItemWidgetHelper widgetHelper();
        IdGenerator idGenerator();
        // Analytics and AnalyticsImpl are distinct keys, and only AnalyticsImpl comes from
        // AppScopeInjector, so Analytics needs its own binding.
        Analytics analytics();
        SwatchExtractor swatchExtractor();
        PlaceFinder placeFinder();
        Exporter exporter();
        Importer importer();
        // Returns a Repositories object directly, not a Provider, despite the method name.
        Repositories repositoryProvider();
        AnalyticsImpl analyticsManager();
        PhotoStorage photoStorage();
        PhotoRemoteStorage photoRemoteStorage();
        NewItemResourceStorage newItemResourceStorage();
        PhotoCompressor photoCompressor();
        // Qualified key, so an unqualified GoogleApiClient binding would not satisfy this method.
        @Named("googleAPIClientForDrive")
        GoogleApiClient googleApiClientForDrive();
        PermissionHelper permissionHelper();
        RecentPhotosProviderImpl recentPhotosProvider();
        Schedulers schedulers();
        // Same key as AppScopeInjector.appEventBus(), so subscribers here see the one app-wide
        // relay.
        PublishRelay<AppEvent> appEvent();
}
