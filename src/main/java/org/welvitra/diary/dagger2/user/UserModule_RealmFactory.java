/*
 * Adapts UserModule.realm() to Dagger's Factory<Realm>, so the graph can ask for a Realm through a
 * uniform factory object.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class UserModule_RealmFactory implements Factory<Realm> {
    private final UserModule module;

    public UserModule_RealmFactory(UserModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Realm get() {
        // Calls module.realm() on every get; a null result raises NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.realm(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Realm> create(UserModule module) {
        return new UserModule_RealmFactory(module);
    }
}
