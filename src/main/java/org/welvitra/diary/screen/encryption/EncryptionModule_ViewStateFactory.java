/*
 * Produces the encryption view state from the module's viewState method and rejects null with
 * NullPointerException. Memoized by the injector, it is the instance shared by the coordinator and
 * the view controller.
 */
package org.welvitra.diary.screen.encryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionModule_ViewStateFactory implements Factory<EncryptionViewState> {
    private final EncryptionModule module;

    public EncryptionModule_ViewStateFactory(EncryptionModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EncryptionViewState get() {
        return Preconditions.checkNotNull(
                module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EncryptionViewState> create(EncryptionModule module) {
        return new EncryptionModule_ViewStateFactory(module);
    }
}
