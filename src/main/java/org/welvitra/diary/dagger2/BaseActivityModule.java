/*
 * Dagger module that builds one GoogleApiClient per Singleton-scoped component for the given
 * activity, set up for Google sign-in and for Drive file and app-folder access.
 */
package org.welvitra.diary.dagger2;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;

import dagger.Provides;

import javax.inject.Singleton;

import org.welvitra.diary.OldBaseActivity;
import org.welvitra.diary.R;

@dagger.Module
public class BaseActivityModule {
    OldBaseActivity activity;

    public BaseActivityModule(OldBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    GoogleApiClient provideGoogleApiClient() {
        // The sign-in options request an ID token for the web client id string resource, the
        // user's email and the two Drive scopes.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.web_clien_id))
                .requestEmail()
                .requestScopes(Drive.SCOPE_FILE)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build();
        // The activity is registered as both the connection-failed listener and the connection
        // callbacks, so it must implement both interfaces. build() creates the client but does not
        // connect it.
        return new GoogleApiClient.Builder(activity)
                .addOnConnectionFailedListener(activity)
                .addConnectionCallbacks(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addApi(Drive.API)
                .build();
    }

}
