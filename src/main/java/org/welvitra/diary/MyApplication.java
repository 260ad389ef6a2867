/*
 * Sets up the application's dependency graphs and global hooks at process start. An app-wide graph
 * is always built, and a per-user graph is built when a user id is stored in the default
 * preferences. The user graph wires sync-status tracking, reminder click handling, database error
 * logging and widget observation, and releaseUserScope tears all of these down again. onCreate
 * also installs a global RxJava error handler and counts live activities so the lock screen can
 * refresh the app start time. The app graph must exist before any user graph, because building a
 * user graph reads appScopeInjector and preferenceEditor.
 */
package org.welvitra.diary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.FirebaseApp;

import io.objectbox.exception.DbExceptionListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import org.welvitra.diary.android.AppEventBus;
import org.welvitra.diary.android.LoggerImpl;
import org.welvitra.diary.android.ReminderUserActionTakenEvent;
import org.welvitra.diary.android.crashReporter.CrashReporter;
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider;
import org.welvitra.diary.appcore.component.BillingException;
import org.welvitra.diary.appcore.component.DI;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.sync.SyncStatus;
import org.welvitra.diary.appcore.entity.support.ReminderUserAction;
import org.welvitra.diary.dagger2.app.AppModule;
import org.welvitra.diary.dagger2.app.AppScopeInjector;
import org.welvitra.diary.dagger2.app.DaggerAppScopeInjector;
import org.welvitra.diary.dagger2.user.DaggerUserScopeInjector;
import org.welvitra.diary.dagger2.user.DriveModule;
import org.welvitra.diary.dagger2.user.FirebaseModule;
import org.welvitra.diary.dagger2.user.UserModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.data.AnalyticsImpl;
import org.welvitra.diary.screen.widgets.WidgetUpdateObserver;
import org.welvitra.diary.utils.LanguageHelper;
import org.welvitra.diary.utils.extensionFunction.NativeScopesKt;

import timber.log.Timber;

public class MyApplication extends MultiDexApplication implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static final int RESOLVE_CONNECTION_REQUEST_CODE = 11;
    private final static String TAG = "MyApplication";


    /**
     * Assigned in the constructor, so getContext returns the application as soon as the framework
     * creates it, even before onCreate has run.
     */
    private static MyApplication instance;

    private AppScopeInjector appScopeInjector;
    private UserScopeInjector userScopeInjector;
    /**
     * Stays null until onCreate assigns it, so getSharedPreferences returns null before then.
     */
    SharedPreferences defaultPreferences;
    @Inject AnalyticsImpl analytics;

    /**
     * Holds the last value pushed by the user scope's sync status stream; releaseUserScope does
     * not reset it.
     */
    private boolean syncAllOnProgress = false;
    /**
     * Holds the user-scope subscriptions. releaseUserScope clears it rather than disposing it, so
     * the same container can take the next user's subscriptions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject PreferenceEditor preferenceEditor;
    /**
     * Number of activities created minus activities destroyed. The lock-screen callbacks use it to
     * detect the first and the last activity.
     */
    private int activityCount = 0;

    public MyApplication() {
        instance = this;
    }

    /**
     * Works from any Context of this app, because the application context of this process is this
     * class.
     */
    public static MyApplication get(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    public static MyApplication getContext() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        DI.INSTANCE.setLogger(LoggerImpl.INSTANCE);
        JodaTimeAndroid.init(this);
        initPhaseOne();
        initPhaseTwo();
        FirebaseApp.initializeApp(this);
        defaultPreferences = getSharedPreferences("preference_default", MODE_PRIVATE);
        // When current_user is missing or empty, no user graph is built and getUserScopeInjector
        // stays null.
        String currentUser = defaultPreferences.getString("current_user", "");
        // Must run before createUserScopeInjector and handleAppLifeCycleForLockScreen, since both
        // read preferenceEditor and the user graph also reads appScopeInjector.
        initAppScopeInjector();

        if (!TextUtils.isEmpty(currentUser)) createUserScopeInjector(currentUser);

        setRxJavaErrorHandling();
        // Depends on preferenceEditor being set by initAppScopeInjector above; otherwise it
        // registers no callbacks.
        handleAppLifeCycleForLockScreen();
    }



    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so it reads the same preference file straight
        // from the base context instead of defaultPreferences.
        Long start = System.currentTimeMillis();
        SharedPreferences preferences = base.getSharedPreferences("preference_default", Context.MODE_PRIVATE);
        String language = preferences.getString("language", null);
        // When a language is saved, the base context is wrapped with resources for that language;
        // otherwise it is attached unchanged.
        if (language != null) {
            super.attachBaseContext(LanguageHelper.INSTANCE.updateResources(base, language));
        } else {
            super.attachBaseContext(base);
        }
        Log.e(TAG, "attachBaseContext: " + (System.currentTimeMillis() - start));
    }


    /**
     * UndeliverableExceptions are sent to the crash reporter unless their cause is a
     * BillingException, and they are always logged locally. Any other throwable is reported and
     * then rethrown wrapped in an IllegalArgumentException, so it is not silently swallowed.
     */
    public void setRxJavaErrorHandling() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UndeliverableException) {
                    // Undeliverable exceptions are logged instead of crashing the app
                    if (!(throwable.getCause() instanceof BillingException)) {
                        CrashReporter.INSTANCE.logException(throwable);

                    }

                    Timber.e("Exception on rxJava UndeliverableException " + throwable);
                } else {
                    CrashReporter.INSTANCE.logException(new Exception("RxJavaPlugins uncaught exception: " + throwable.getClass().getSimpleName(), throwable));
                    throw new IllegalArgumentException(throwable);
                }
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }



    private void initPhaseOne() {

    }

    private void initPhaseTwo() {

    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Builds the app graph, injects this object's fields, and then sets preferenceEditor and
     * analytics again from the graph's own accessors.
     */
    private void initAppScopeInjector() {
        appScopeInjector = DaggerAppScopeInjector.builder()
                .appModule(new AppModule(this))
                .firebaseModule(new FirebaseModule())
                .build();
        appScopeInjector.inject(this);
        preferenceEditor = appScopeInjector.preferenceEditor();
        analytics = appScopeInjector.analyticsManager();

    }

    /**
     * Stores the uid in preferenceEditor first, then builds a user graph on top of
     * appScopeInjector. Each call overwrites userScopeInjector and adds its subscriptions to
     * disposables.
     */
    public UserScopeInjector createUserScopeInjector(String uid) {

        preferenceEditor.setUserUID(uid);
        userScopeInjector = DaggerUserScopeInjector.builder()
                .appScopeInjector(appScopeInjector)
                .userModule(new UserModule(uid))
                .driveModule(new DriveModule(this))
                .build();
        // Binds the view controller to an empty view provider, so it has a view even when no
        // screen is attached.
        userScopeInjector.userViewController().bindView(EmptyViewsProvider.INSTANCE);
        disposables.addAll(
               userScopeInjector.sync().getSyncStatus().subscribe(new Consumer<SyncStatus>() {
                   @Override
                   public void accept(SyncStatus syncStatus) throws Exception {
                       // Mirrors whether a full sync is running, so isSyncAllOnProgress can answer
                       // without querying the sync component.
                       syncAllOnProgress = syncStatus.isSyncingAllInProgress();
                   }
               }),
                createReminderSubscription()
        );

        // Database exceptions are only logged here, not rethrown.
        userScopeInjector.boxStore().setDbExceptionListener(new DbExceptionListener() {
            @Override
            public void onDbException(Exception exception) {
                Log.e(TAG, "onDbException: " + exception);
            }
        });
        WidgetUpdateObserver.INSTANCE.startObserve(preferenceEditor);
        return userScopeInjector;
    }

    /**
     * Closes the box store and its thread resources, clears the photo downloader and uploader, and
     * destroys the view controller. With no user graph it only logs, but it still clears the uid,
     * the encryption key, the subscriptions and the widget observer.
     */
    public void releaseUserScope() {
        if (userScopeInjector != null) {
            userScopeInjector.boxStore().close();
            userScopeInjector.boxStore().closeThreadResources();
            userScopeInjector.photosDownloader().clear();
            userScopeInjector.photosUploader().clear();
            userScopeInjector.userViewController().unbindAndDestroy();
        } else Log.e(TAG, "releaseUserscope: userScope already null");
        userScopeInjector = null;
        preferenceEditor.setUserUID(null);
        preferenceEditor.setEncryptionKey(null);
        // Stops the sync-status and reminder subscriptions, so they no longer write to
        // syncAllOnProgress or read the user graph.
        disposables.clear();
        WidgetUpdateObserver.INSTANCE.clear();

    }

    public AppScopeInjector getAppScopeInjector() {
        return appScopeInjector;
    }

    public UserScopeInjector getUserScopeInjector() {
        return userScopeInjector;
    }


    public SharedPreferences getSharedPreferences() {
        return defaultPreferences;
    }

    public boolean isSyncAllOnProgress() {
        return syncAllOnProgress;
    }

    /**
     * Updates the app start time immediately, then again whenever the activity count rises from 0
     * or falls back to 0. For example: A is created (count 0 to 1, update), B is created (2), B is
     * destroyed (1), A is destroyed (0, update).
     */
    public void handleAppLifeCycleForLockScreen() {
        if (preferenceEditor != null) {
            preferenceEditor.updateAppStartTime();

            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activityCount == 0) preferenceEditor.updateAppStartTime();
                    activityCount++;
                    Timber.e("created activity: " + activity.getComponentName() + " new activity count = " + activityCount);
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    activityCount--;
                    Timber.e("destroy activity count = " + activityCount);
                    if (activityCount == 0) {
                        preferenceEditor.updateAppStartTime();
                    }
                }
            });
        }

    }

    /**
     * Events are handled on the io scheduler. A click is logged against the reminder only while a
     * user graph exists, but the analytics event is sent in every case. Errors are reported
     * together with the current uid, or null if there is none.
     */
    private Disposable createReminderSubscription() {
        return AppEventBus.INSTANCE.onEventOf(ReminderUserActionTakenEvent.class)
                .observeOn(NativeScopesKt.getSchedulers().getIos())
                .subscribe(new Consumer<ReminderUserActionTakenEvent>() {
                    @Override
                    public void accept(ReminderUserActionTakenEvent reminderUserActionTakenEvent) throws Exception {
                        // Reads the field once into a local, so a release happening on another
                        // thread cannot null it between the check and its use.
                        UserScopeInjector userScope = userScopeInjector;
                        if (userScope != null) userScope.repositoryProvider().getReminders().logActionTaken(reminderUserActionTakenEvent.getReminderId(), ReminderUserAction.Click.INSTANCE).subscribe();
                        AnalyticsImpl.INSTANCE.notificationClicked(reminderUserActionTakenEvent.getReminderType());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UserScopeInjector userScope = userScopeInjector;
                        CrashReporter.INSTANCE.logException(new RuntimeException("log user action for reminder, uid = " + (userScope != null ? userScope.uid() : null), throwable));
                    }
                });
    }
}
