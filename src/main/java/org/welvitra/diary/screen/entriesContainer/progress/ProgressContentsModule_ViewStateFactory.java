/*
 * Supplies a ProgressViewState by calling the module's viewState() on every get(), and throws
 * NullPointerException if that returns null. Caching is left to the caller, which wraps this
 * factory in DoubleCheck.
 */
package org.welvitra.diary.screen.entriesContainer.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressContentsModule_ViewStateFactory implements Factory<ProgressViewState> {
  private final ProgressContentsModule module;

  public ProgressContentsModule_ViewStateFactory(ProgressContentsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressViewState> create(ProgressContentsModule module) {
    return new ProgressContentsModule_ViewStateFactory(module);
  }
}
