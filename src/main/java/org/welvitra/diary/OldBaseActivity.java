/*
 * A base activity that routes users with no stored "current_user" to the intro or login screen and
 * finishes; users with one get dependency injection, retained data, a layout and a presenter.
 * Retained data lives in a RetainFragment keyed by the concrete class name, so a recreated
 * activity of the same class finds it again. While started, the activity listens to Firebase auth
 * state and sends signed-out users to login. onDestroy decides from destroyedBySystem whether to
 * keep the retained data or drop it. The class also retries failed GoogleApiClient connections,
 * shows a lock dialog, and gives empty ViewController defaults that subclasses can override.
 */
package org.welvitra.diary;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.welvitra.diary.appcore.architecture.Event;
import org.welvitra.diary.screen.base.mvp.ViewController;
import org.welvitra.diary.core.component.architecture.ViewState;
import org.welvitra.diary.appcore.architecture.ViewsProvider;
import org.welvitra.diary.screen.base.mvp.BasePresenter;
import org.welvitra.diary.screen.intro.MyAppIntro;
import org.welvitra.diary.screen.lock.LockPresenter;
import org.welvitra.diary.screen.lock.LockViewController;
import org.welvitra.diary.screen.login.LogInViewController;
import org.welvitra.diary.utils.RetainFragment;
import org.welvitra.diary.utils.Utils;
import org.jetbrains.annotations.NotNull;

/**
 * T is the type of data kept in the retain fragment across recreation, and P is the presenter type
 * that the members injector supplies.
 */
public abstract class OldBaseActivity<T, P extends BasePresenter> extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, FirebaseAuth.AuthStateListener, ViewController, LockPresenter.PassLockListener {
    private static final String TAG = OldBaseActivity.class.getSimpleName();
    /**
     * Request code for connection resolution; onActivityResult reconnects the client only when a
     * result with this code comes back OK.
     */
    public static final int RESOLVE_CONNECTION_REQUEST_CODE = 32;
    /**
     * Runs once when the class loads, before any instance exists, so every subclass can use vector
     * drawables from resources through AppCompat.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Key for RetainFragment.findOrCreate; instances of the same subclass share it across
     * recreation, while different subclasses get separate fragments.
     */
    String canonicalName = getClass().getCanonicalName();
    protected RetainFragment<T> retainFragment;
    /**
     * Set in onSaveInstanceState and cleared in onResume, so it is true in onDestroy only if state
     * was saved after the last resume.
     */
    protected boolean destroyedBySystem;
    protected GoogleApiClient googleApiClient;
    private FirebaseAuth firebaseAuth;
    protected boolean lockShown;
    protected LockViewController lockView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The same preference file and keys are read again by onAuthStateChanged and getUserEmail.
        SharedPreferences preferences = getSharedPreferences("preference_default", MODE_PRIVATE);

        if (preferences.getString("current_user", null) == null) {
            // A missing "first_start" reads as true, so a fresh install goes to the intro rather
            // than to login.
            if (preferences.getBoolean("first_start", true)) {
                Log.e(TAG, "onCreate: start intro");
                Intent intent = new Intent(this, MyAppIntro.class);
                startActivity(intent);
            } else {
                navigateToLoginView(true);
            }
            if (Utils.isBuildHigherThanKitkat()) {
                finishAfterTransition();
            } else {
                finish();
            }

        } else {
            // Injection must come before attachToPresenter; otherwise presenter is still null and
            // attachToPresenter skips the attach.
            inject();
            retainFragment = RetainFragment.findOrCreate(getSupportFragmentManager(), canonicalName);
            // Subclass hook; it runs after retainFragment is assigned, so getData can be used
            // inside it.
            getDataFromRetainFragment();
            setContentView(getLayoutRes());
            attachToPresenter();
        }
    }


    public void onDestroyBySystem() {


    }

    public void onDestroyByUser() {
        if (retainFragment != null) {
            retainFragment.remove(getSupportFragmentManager());
            retainFragment.data = null;
            retainFragment = null;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        firebaseAuth = FirebaseAuth.getInstance();
        // Registered in onStart and removed in onStop, so auth changes are handled only while the
        // activity is started.
        firebaseAuth.addAuthStateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (firebaseAuth != null) {
            firebaseAuth.removeAuthStateListener(this);
        }
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        destroyedBySystem = false;
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        destroyedBySystem = true;
    }


    protected abstract int getLayoutRes();

    @CallSuper
    @Override
    protected void onDestroy() {
        if (firebaseAuth != null) {
            firebaseAuth.removeAuthStateListener(this);
        }
        // The client is disconnected and cleared before the presenter detaches and the retained
        // data is handled.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
            googleApiClient = null;
        }
        detachFromPresenter();
        // True means the system may recreate the activity, so retained data is kept; otherwise
        // onDestroyByUser drops the fragment and its data.
        if (destroyedBySystem) {
            onDestroyBySystem();
        } else {
            onDestroyByUser();
        }

        super.onDestroy();

    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        Log.e(TAG, "onAuthStateChanged: user == null " + (firebaseAuth.getCurrentUser() == null));
        if (firebaseAuth.getCurrentUser() == null) {
            // The listener is removed first so that later signed-out callbacks do not start login
            // again.
            FirebaseAuth.getInstance().removeAuthStateListener(this);
            SharedPreferences preferences = getSharedPreferences("preference_default", MODE_PRIVATE);

            // While "first_start" is still true (or unset), a missing user does not cause sign-out
            // or navigation.
            if (!preferences.getBoolean("first_start", true)) {
                this.firebaseAuth.signOut();
                MyApplication.get(this).releaseUserScope();
                navigateToLoginView(false);
            }
        }
    }

    /**
     * isSignIn picks the sign-in or sign-out login intent; either way this activity finishes after
     * starting it.
     */
    public void navigateToLoginView(boolean isSignIn) {
        Intent intent;
        if (isSignIn) {
            intent = LogInViewController.Companion.signIn(this);
        } else {
            intent = LogInViewController.Companion.signOut(this);
        }
        startActivity(intent);
        finish();
    }

    public void navigateToLoginAndLinkAnonymousAccount() {
        Intent intent = LogInViewController.Companion.linkAnonymous(this);
        startActivity(intent);
        finish();
    }

    public String getUserEmail() {
        SharedPreferences preferences = getSharedPreferences("preference_default", MODE_PRIVATE);
        return preferences.getString("current_user", null);
    }

    public abstract void inject();

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public void getDataFromRetainFragment() {

    }

    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: on connect fail");
        if (connectionResult.hasResolution()) {
            try {
                // The result of the resolution comes back to onActivityResult under
                // RESOLVE_CONNECTION_REQUEST_CODE.
                connectionResult.startResolutionForResult(this, RESOLVE_CONNECTION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "onConnectionFailed: resolution intent could not be sent", e);
                // If the resolution intent cannot be sent, the client tries to connect again
                // straight away.
                getGoogleApiClient().connect();
            }
        } else {
            // With no resolution available, the Play services error dialog for this error code is
            // shown, using request code 0.
            GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 0).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESOLVE_CONNECTION_REQUEST_CODE && resultCode == RESULT_OK) {
            getGoogleApiClient().connect();
        }
    }
    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG, "onConnectionSuspended: GoogleApiClient connection suspended");
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e(TAG, "onConnected: GoogleApiClient connected");
        // Subclass hook for work that needs a connected GoogleApiClient.
        onGoogleApiClientConnected();
    }

    public void onGoogleApiClientConnected() {

    }

    @Override
    public void bindView(@NotNull ViewsProvider viewsProvider) {

    }

    @Override
    public void unbindView() {

    }

    @Override
    public void render(@NotNull ViewState viewState) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void showProgress(@NotNull String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void handleError(Throwable t) {

    }

    @Override
    public boolean handleBackPress() {
        // Returning false reports the back press as not consumed by this view.
        return false;
    }

    @Override
    public void viewVisible() {

    }

    @Override
    public void viewInvisible() {

    }

    @Override
    @NotNull
    public ArrayList<Observable<? extends Event>> mapViewEventsToObservables() {
        return null;
    }

    /**
     * Set by OldBaseActivity_MembersInjector through the subclass's inject().
     */
    @Inject
    protected P presenter;

    protected void attachToPresenter() {

        if (presenter != null) {
            presenter.onViewAttached(this);
        }
    }

    protected void detachFromPresenter() {

        if (presenter != null) {
            presenter.onViewDetached();
        }

    }

    /**
     * Requires that onCreate took the signed-in branch and that onDestroyByUser has not yet
     * cleared retainFragment.
     */
    public T getData() {
        return retainFragment.data;
    }

    public void setData(T data) {
        retainFragment.data = data;
    }


    public void showLockScreen() {
        lockView = LockViewController.Companion.newInstance();
        // Not cancelable, so the dialog stays up until the lock controller calls onPassLock
        // through the listener set below.
        lockView.setCancelable(false);
        lockView.setListener(this);
        lockView.show(getSupportFragmentManager(), "Lock");
        lockShown = true;
    }


    /**
     * Called by the lock controller; clears lockShown and the reference set in showLockScreen.
     */
    @Override
    public void onPassLock() {
        lockShown = false;
        lockView = null;
    }

}
