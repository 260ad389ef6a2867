/*
 * Dagger module that supplies the account settings presenter, once per ActivityScope component,
 * built from the injected SharedPreferences.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import dagger.Provides;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.screen.base.mvp.BaseModel;
import org.welvitra.diary.screen.settings.account.AccountSettingsPresenter;
import org.welvitra.diary.screen.settings.account.AccountSettingsViewController;

@dagger.Module
public class AccountSettingsModule {
    AccountSettingsViewController viewController;

    public AccountSettingsModule(AccountSettingsViewController viewController) {
        this.viewController = viewController;
    }

    @Provides
    @ActivityScope
    AccountSettingsPresenter providePresenter(SharedPreferences preferences) {
        // The presenter gets an inline BaseModel whose clear() is empty, so clearing this model
        // has no effect.
        return new AccountSettingsPresenter(new BaseModel() {
            @Override
            public void clear() {

            }
        }, preferences);
    }
}
