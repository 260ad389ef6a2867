/*
 * Declares the user-scoped dependency graph: it takes app-wide objects from AppScopeInjector and
 * user, drive, repository and import/backup bindings from its four modules, then exposes the
 * listed objects to components that depend on it. Downstream injectors receive an instance of this
 * interface and pull bindings through its accessors; DaggerDetailItemPhotosInjector, for example,
 * reads repositoryProvider() this way. Bindings marked @UserScope are shared within one built
 * instance, so that instance has to be kept and reused for the objects to stay shared.
 */
package org.welvitra.diary.dagger2.user;

import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Component;

import io.objectbox.BoxStore;

import javax.inject.Named;

import org.welvitra.diary.UserViewController;
import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.RecentPhotosProviderImpl;
import org.welvitra.diary.appcore.architecture.Logger;
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider;
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper;
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider;
import org.welvitra.diary.appcore.component.Analytics;
import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.CoordinateProvider;
import org.welvitra.diary.appcore.component.Environment;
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
import org.welvitra.diary.dagger2.app.AppScopeInjector;
import org.welvitra.diary.dagger2.scope.UserScope;
import org.welvitra.diary.data.AnalyticsImpl;

/**
 * Only the types returned by the methods below are visible to components that list this interface
 * as a dependency; a binding held inside the modules but not exposed here cannot be reached from
 * them.
 */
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
    BoxStore boxStore();
    Firebase firebase();
    // The qualifier keeps this String apart from any other String binding, so a consumer must ask
    // for the same @Named value to receive it.
    @Named("newUid")
    String uid();
    Exporter exporter();
    Importer importer();
    DatabaseReference userRef();
    // Named so this client is kept apart from any other GoogleApiClient binding in the graph.
    @Named("googleAPIClientForDrive")
    GoogleApiClient googleApiClientForDrive();
    DetailItemWidgetHelper widgetHelper();
    UserViewController userViewController();
    // Downstream injectors reach repositories only through this method;
    // DaggerDetailItemPhotosInjector wraps it in a Provider and rejects a null result.
    Repositories repositoryProvider();
    Connectivity connectivity();
    IdGenerator idGenerator();
    UserEntity userEntity();
    PermissionHelper permissionHelper();
    PhotosDownloader photosDownloader();
    PhotosUploader photosUploader();
    JobScheduler jobScheduler();
    InitialDataGenerator initialDataGenerator();
    Preference preference();
    PreferenceEditor preferenceEditor();
    ReminderScheduler reminderScheduler();
    // Named so it does not clash with other boolean bindings; consumers must use the same
    // qualifier.
    @Named("isAnonymous")
    boolean isAnonymous();
    Environment environment();
    Sync sync();
    EncryptionHelper encryptionHelper();
    DecryptorProvider decryptorProvider();
    EncryptorProvider encryptorProvider();
    ProcessKeeper processkeeper();
    Analytics analytics();
    PlaceFinder placeFinder();
    SubscriptionHandler subscriptionHandler();
    SwatchExtractor swatchExtractor();
    CoordinateProvider coordinateProvider();
    UserDAO userDAO();
    RecentPhotosProviderImpl recentPhotosProvider();
    Schedulers schedulers();
    SharedPreferences shared();
    PhotoStorage photoStorage();
    PhotoRemoteStorage photoRemoteStorage();
    // The generic type is part of the binding key, so only a PublishRelay<AppEvent> binding
    // satisfies this method, not a relay of another event type.
    PublishRelay<AppEvent> appEvent();
    AnalyticsImpl analyticsManager();
    Logger logger();
    OldRemoveAdsChallengeDAO removeAdsChallengeDAO();
}
