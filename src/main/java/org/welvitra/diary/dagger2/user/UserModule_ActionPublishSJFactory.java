/*
 * Returns the PublishSubject<AppAction> made by UserModule.actionPublishSJ, which needs no inputs.
 * Each get() calls the module again, so whether subscribers share one subject depends on the
 * module method or the scoping around this factory. A null subject throws a NullPointerException.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import org.welvitra.diary.models.AppAction;

public final class UserModule_ActionPublishSJFactory
    implements Factory<PublishSubject<AppAction>> {
  private final UserModule module;

  public UserModule_ActionPublishSJFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishSubject<AppAction> get() {
    return Preconditions.checkNotNull(
        module.actionPublishSJ(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishSubject<AppAction>> create(UserModule module) {
    return new UserModule_ActionPublishSJFactory(module);
  }
}
