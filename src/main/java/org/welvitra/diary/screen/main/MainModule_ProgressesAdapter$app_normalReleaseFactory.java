/*
 * Supplies the progress list adapter to the dependency graph by forwarding each get() to
 * MainModule.progressesAdapter$app_normalRelease(), and create() is the static way to build the
 * factory.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.models.Progress;
import org.welvitra.diary.screen.base.EntriesContainerRecyclerAdapter;

public final class MainModule_ProgressesAdapter$app_normalReleaseFactory implements Factory<EntriesContainerRecyclerAdapter<Progress>> {
  private final MainModule module;

  public MainModule_ProgressesAdapter$app_normalReleaseFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntriesContainerRecyclerAdapter<Progress> get() {
    // Nothing is cached here, so every get() calls the module method again; a null result throws
    // NullPointerException with this message instead of reaching the caller.
    return
        Preconditions.checkNotNull(
            module.progressesAdapter$app_normalRelease(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesContainerRecyclerAdapter<Progress>> create(MainModule module) {
    return new MainModule_ProgressesAdapter$app_normalReleaseFactory(module);
  }
}
