/*
 * Supplies AllPhotosViewState by calling AllPhotosModule.viewState on each get and turning a null
 * result into a NullPointerException; the injector wraps this factory so that one instance is
 * shared.
 */
package org.welvitra.diary.screen.allPhotos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllPhotosModule_ViewStateFactory implements Factory<AllPhotosViewState> {
  private final AllPhotosModule module;

  public AllPhotosModule_ViewStateFactory(AllPhotosModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllPhotosViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllPhotosViewState> create(AllPhotosModule module) {
    return new AllPhotosModule_ViewStateFactory(module);
  }
}
