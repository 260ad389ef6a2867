/*
 * Dagger factory that supplies the photo viewer's ElasticDragDismissFrameLayout.DismissDialog by
 * calling PhotosViewerModule.provideDismissListener. Each get builds a new dialog listener and
 * throws NullPointerException if the module returns null. proxyDismissListener calls the module
 * directly without that check. Any single instance per activity comes from the component's
 * scoping, not from this class.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.ui.ElasticDragDismissFrameLayout;

public final class PhotosViewerModule_DismissListenerFactory
    implements Factory<ElasticDragDismissFrameLayout.DismissDialog> {
  private final PhotosViewerModule module;

  public PhotosViewerModule_DismissListenerFactory(PhotosViewerModule module) {
    // Only enforced when assertions are enabled; otherwise a null module fails later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ElasticDragDismissFrameLayout.DismissDialog get() {
    return Preconditions.checkNotNull(
        module.provideDismissListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ElasticDragDismissFrameLayout.DismissDialog> create(PhotosViewerModule module) {
    return new PhotosViewerModule_DismissListenerFactory(module);
  }

  /** Proxies {@link PhotosViewerModule#provideDismissListener()}. */
  public static ElasticDragDismissFrameLayout.DismissDialog proxyDismissListener(PhotosViewerModule instance) {
    return instance.provideDismissListener();
  }
}
