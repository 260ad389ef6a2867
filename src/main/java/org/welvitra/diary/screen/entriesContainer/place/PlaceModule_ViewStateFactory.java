/*
 * Adapts PlaceModule.viewState() to a Factory; each get() calls the module again and throws
 * NullPointerException on a null result, with caching left to the DoubleCheck wrapper in
 * DaggerPlaceComponent.
 */
package org.welvitra.diary.screen.entriesContainer.place;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceModule_ViewStateFactory implements Factory<PlaceViewState> {
  private final PlaceModule placeModule;

  public PlaceModule_ViewStateFactory(PlaceModule placeModule) {
    assert placeModule != null;
    this.placeModule = placeModule;
  }

  @Override
  public PlaceViewState get() {
    return Preconditions.checkNotNull(
        placeModule.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceViewState> create(PlaceModule placeModule) {
    return new PlaceModule_ViewStateFactory(placeModule);
  }
}
