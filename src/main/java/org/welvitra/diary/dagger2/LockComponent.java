/*
 * Dagger component interface for the lock screen that combines ActivityScope bindings from
 * LockModule with values exported by a UserScopeInjector, and has a single method that injects a
 * LockViewController.
 */
package org.welvitra.diary.dagger2;

import dagger.Component;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.lock.LockViewController;

@ActivityScope
@Component(modules = LockModule.class, dependencies = UserScopeInjector.class)
public interface LockComponent {
    void inject(LockViewController lockViewController);
}
