/*
 * Module for the set-password screen that provides an activity-scoped presenter and model. The
 * model combines a Firebase DatabaseReference, SharedPreferences and the app's Firebase wrapper,
 * none of which this module provides, so the component must supply them. Dagger then passes the
 * resolved model into providePresenter.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import dagger.Provides;

import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordModel;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordPresenter;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordViewController;

@dagger.Module
public class SetPasswordModule {
    SetPasswordViewController view;

    public SetPasswordModule(SetPasswordViewController view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    SetPasswordPresenter providePresenter ( SetPasswordModel model) {
        return new SetPasswordPresenter(model);
    }

    @Provides
    @ActivityScope
    SetPasswordModel provideModel(DatabaseReference rootRef, SharedPreferences pref, Firebase firebase) {
        return new SetPasswordModel(rootRef, pref, firebase);
    }
}
