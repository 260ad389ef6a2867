/*
 * Produces a UserEntity from repositories, a preference editor and the ObjectBox BoxStore. get()
 * resolves the three providers in that order, passes them to UserModule.userEntity() and throws if
 * the result is null.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.sync.UserEntity;
import org.welvitra.diary.appcore.data.repository.Repositories;

public final class UserModule_UserEntityFactory implements Factory<UserEntity> {
  private final UserModule module;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * The BoxStore is fetched on each get() call, like the other two inputs, because the factory
   * holds only the Provider.
   */
  private final Provider<BoxStore> boxStoreProvider;

  public UserModule_UserEntityFactory(UserModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<BoxStore> boxStoreProvider) {
    // These asserts run only with JVM assertions enabled; otherwise nulls are accepted here and
    // fail in get().
    assert module != null;
    this.module = module;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert boxStoreProvider != null;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public UserEntity get() {
    // An exception from an earlier provider prevents the later ones from being called, and a null
    // UserEntity makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.userEntity(repositoriesProvider.get(), preferenceEditorProvider.get(), boxStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserEntity> create(UserModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<BoxStore> boxStoreProvider) {
    return new UserModule_UserEntityFactory(module, repositoriesProvider, preferenceEditorProvider, boxStoreProvider);
  }
}
