/*
 * Declares the Dagger graph that lives for one user scope. It depends on AppComponent, whose
 * exposed objects become bindings here, and it combines the bindings of UserModule, DriveModule,
 * RepositoryModule and ImportAndBackupModule. Dagger builds the implementation, and each
 * no-argument method hands out one object from that graph. Objects bound in @UserScope are shared
 * by every caller of the same component instance. The inject method fills the application's
 * injected members from this graph, so those members are only available once a component has been
 * created.
 */
package org.welvitra.diary.dagger2.user;

import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Component;

import io.realm.Realm;

import javax.inject.Named;

import org.welvitra.diary.MyApplication;
import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.Connectivity;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.RecentPhotosProvider;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.android.purchase.SubscriptionHandler;
import org.welvitra.diary.business.InitialDataGenerator;
import org.welvitra.diary.business.UserEntity;
import org.welvitra.diary.business.importAndBackup.export.Exporter;
import org.welvitra.diary.business.importAndBackup.foreignImport.Importer;
import org.welvitra.diary.business.placeFinder.PlaceFinder;
import org.welvitra.diary.business.remindersControlCenter.ReminderScheduler;
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO;
import org.welvitra.diary.business.user.UserDAO;
import org.welvitra.diary.business.widget.WidgetHelper;
import org.welvitra.diary.dagger2.app.AppComponent;
import org.welvitra.diary.dagger2.scope.UserScope;
import org.welvitra.diary.data.Analytics;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.place.CoordinateProvider;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Firebase;
import org.welvitra.diary.data.repository.IdGenerator;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface;
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface;
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository;
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository;
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository;
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository;
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository;
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository;
import org.welvitra.diary.data.repository.entry.EntryFirebaseRepositoryImpl;
import org.welvitra.diary.data.repository.entry.EntryRealmRepositoryImpl;
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapperInterface;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoRemoteStorage;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todo.TodoRepository;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.data.sync.Sync;

/**
 * UserScope ties scoped bindings to this component instance, so building another UserComponent
 * yields fresh instances of them rather than reusing those of the previous one.
 */
@UserScope
@Component(dependencies = {AppComponent.class}, modules = {UserModule.class, DriveModule.class, RepositoryModule.class, ImportAndBackupModule.class})
public interface UserComponent {
    // Members injection: Dagger sets every @Inject field and method of MyApplication from this
    // graph and returns nothing.
    void inject(MyApplication myApplication);

    Realm realm();

    // The qualifier must match the @Named value on the providing method exactly, because a plain
    // String binding is a different key.
    @Named("newUid") String uid();

    // Qualified with @Named, so this boolean binding is keyed apart from any unqualified boolean
    // in the graph.
    @Named("isAnonymous") boolean isAnonymous();

    EntryRepository entryRepository();

    ProgressRepository progressRepository();

    ActivityRepository activityRepository();

    CategoryRepository categoryRepository();

    Repositories repositoryProvider();

    IdGenerator idGenerator();

    // The Named key selects one specific GoogleApiClient binding, and asking for an unqualified
    // GoogleApiClient would not resolve to it.
    @Named("googleAPIClientForDrive") GoogleApiClient googleApiClientForDrive();

    Connectivity connectivity();

    PhotoStorage photoStorage();

    PhotoRemoteStorage photoRemoteStorage();

    PhotoRepository photoRepository();

    CoordinateProvider coordinateProvider();

    PlaceRepository placeRepository();

    Firebase firebase();

    Sync sync();

    UserDAO userDAO();

    UserEntity userEntity();

    // Exposed without a qualifier, so the graph may hold only one unqualified DatabaseReference
    // binding.
    DatabaseReference userRef();

    SharedPreferences shared();

    FirebaseUpdateMapperInterface firebaseMapper();

    // Both concrete entry repository classes are exposed next to the EntryRepository type, so
    // callers can reach each implementation class directly instead of through that type.
    EntryFirebaseRepositoryImpl firebaseEntryRepository();

    EntryRealmRepositoryImpl realmEntryRepository();

    PersonRepository personRepository();

    SubscriptionHandler subscriptionHandler();

    PreferenceEditor preference();

    Importer importer();

    Exporter exporter();

    RemoveAdsChallengeDAO removeAdsChallengeDAO();

    PlaceFinder placeFinder();

    ToRealmConverterInterface toRealmConverter();

    ToFirebaseConverterInterface toFirebaseConverter();

    ProcessKeeper processkeeper();

    PermissionHelper permissionHelper();

    RecentPhotosProvider recentPhotosProvider();

    // PublishRelay delivers only the values accepted after a subscriber attaches and, unlike a
    // subject, never terminates.
    PublishRelay<AppEvent> appEvent();

    Schedulers schedulers();

    TagRepository tagRepository();

    PhotosDownloader photosDownloader();

    InitialDataGenerator initialDataGenerator();

    WidgetHelper widgetHelper();

    TodoRepository todoRepository();

    TodoSectionRepository todoSectionRepository();

    ReminderScheduler reminderScheduler();

    Analytics analyticsManager();
}
