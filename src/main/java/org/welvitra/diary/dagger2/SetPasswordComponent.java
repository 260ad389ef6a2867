/*
 * Activity-scoped component that injects a SetPasswordViewController from SetPasswordModule's
 * bindings, with the database reference, preferences and Firebase inputs those bindings need
 * coming from the UserScopeInjector dependency or other sources outside that module.
 */
package org.welvitra.diary.dagger2;

import dagger.Component;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordViewController;

@Component (dependencies = UserScopeInjector.class, modules = SetPasswordModule.class)
@ActivityScope
public interface SetPasswordComponent {
    void inject(SetPasswordViewController view);
}
