/*
 * Declares an activity-scoped Dagger component that fills an AccountSettingsViewController's
 * injected members from AccountSettingsModule plus the bindings that UserComponent exposes.
 */
package org.welvitra.diary.dagger2;

import dagger.Component;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.screen.settings.account.AccountSettingsViewController;

@ActivityScope
@Component(modules = {AccountSettingsModule.class}, dependencies = {UserComponent.class})
public interface AccountSettingComponent {
    void inject(AccountSettingsViewController target);
}
