/*
 * Supplies ProgressesListModel by forwarding each get() to the module's
 * progressesListModel$app_normalRelease() method, rejecting a null result.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.progressesList.ProgressesListModel;

public final class MainModule_ProgressesListModel$app_normalReleaseFactory
    implements Factory<ProgressesListModel> {
  private final MainModule module;

  public MainModule_ProgressesListModel$app_normalReleaseFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressesListModel get() {
    // Each call asks the module again, so any reuse of one model instance depends on the module or
    // on a caching wrapper around this factory.
    return
        Preconditions.checkNotNull(
            module.progressesListModel$app_normalRelease(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressesListModel> create(MainModule module) {
    return new MainModule_ProgressesListModel$app_normalReleaseFactory(module);
  }
}
