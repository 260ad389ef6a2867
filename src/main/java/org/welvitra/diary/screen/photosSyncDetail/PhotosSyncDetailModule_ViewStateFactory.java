/*
 * Supplies PhotosSyncDetailViewState by forwarding each get() to
 * PhotosSyncDetailModule.viewState() and rejecting a null result.
 */
package org.welvitra.diary.screen.photosSyncDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotosSyncDetailModule_ViewStateFactory
    implements Factory<PhotosSyncDetailViewState> {
  private final PhotosSyncDetailModule module;

  public PhotosSyncDetailModule_ViewStateFactory(PhotosSyncDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotosSyncDetailViewState get() {
    // A new call to the module on every get(). The component wraps this factory in DoubleCheck so
    // that coordinator and view share one view state.
    return
        Preconditions.checkNotNull(
            module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosSyncDetailViewState> create(PhotosSyncDetailModule module) {
    return new PhotosSyncDetailModule_ViewStateFactory(module);
  }
}
