/*
 * Produces the encryption coordinator by passing the current view state and repositories to the
 * module's coordinator method. Both providers are resolved only when get runs. The shown injector
 * wraps it in DoubleCheck, so the module is asked once per injector.
 */
package org.welvitra.diary.screen.encryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class EncryptionModule_CoordinatorFactory implements Factory<EncryptionCoordinator> {
    private final EncryptionModule module;
    private final Provider<EncryptionViewState> viewStateProvider;
    private final Provider<Repositories> repositoriesProvider;

    public EncryptionModule_CoordinatorFactory(EncryptionModule module,
                                                Provider<EncryptionViewState> viewStateProvider, Provider<Repositories> repositoriesProvider) {
        // Effective only with assertions enabled; otherwise a null provider surfaces later as an
        // exception inside get.
        assert module != null;
        this.module = module;
        assert viewStateProvider != null;
        this.viewStateProvider = viewStateProvider;
        assert repositoriesProvider != null;
        this.repositoriesProvider = repositoriesProvider;
    }

    /**
     * Resolves the view state first, then the repositories, then calls the module. A null
     * coordinator throws NullPointerException instead of being returned.
     */
    @Override
    public EncryptionCoordinator get() {
        return Preconditions.checkNotNull(
                module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EncryptionCoordinator> create(EncryptionModule module,
                                                        Provider<EncryptionViewState> viewStateProvider, Provider<Repositories> repositoriesProvider) {
        return new EncryptionModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
    }
}
