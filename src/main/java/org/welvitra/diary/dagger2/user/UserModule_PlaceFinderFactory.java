/*
 * Builds a PlaceFinder from repositories, an AddressFinder and a GooglePlacesFinder. get()
 * resolves the three providers in order, passes the values to UserModule.placeFinder() and throws
 * if the module returns null.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.business.placeFinder.AddressFinder;
import org.welvitra.diary.business.placeFinder.GooglePlacesFinder;

public final class UserModule_PlaceFinderFactory implements Factory<PlaceFinder> {
  private final UserModule module;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<AddressFinder> addressFinderProvider;

  /**
   * It is typed Provider<GooglePlacesFinder>, the same type UserModule_GooglePlacesFinderFactory
   * produces, so that factory can be wired in here.
   */
  private final Provider<GooglePlacesFinder> googlePlacesFinderProvider;

  public UserModule_PlaceFinderFactory(UserModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<AddressFinder> addressFinderProvider,
      Provider<GooglePlacesFinder> googlePlacesFinderProvider) {
    // These asserts apply only when the JVM runs with assertions on; otherwise a null reaches the
    // field and shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert addressFinderProvider != null;
    this.addressFinderProvider = addressFinderProvider;
    assert googlePlacesFinderProvider != null;
    this.googlePlacesFinderProvider = googlePlacesFinderProvider;
  }

  @Override
  public PlaceFinder get() {
    // The order of resolution is repositories, then the address finder, then the Google places
    // finder, and an exception from an earlier provider means the later ones are never asked.
    return Preconditions.checkNotNull(module.placeFinder(repositoriesProvider.get(), addressFinderProvider.get(), googlePlacesFinderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceFinder> create(UserModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<AddressFinder> addressFinderProvider,
      Provider<GooglePlacesFinder> googlePlacesFinderProvider) {
    return new UserModule_PlaceFinderFactory(module, repositoriesProvider, addressFinderProvider, googlePlacesFinderProvider);
  }
}
