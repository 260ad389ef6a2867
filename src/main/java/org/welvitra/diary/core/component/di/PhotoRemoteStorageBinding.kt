package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

class PhotoRemoteStorageBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgBindingDI<*>) -> PhotoRemoteStorage {
    override fun invoke(kodein: NoArgBindingDI<*>): PhotoRemoteStorage {
        // The initializer builds remote photo storage from the Environment resolved here; no uid
        // is passed, unlike Firebase.
        return outer.provider.initializer.photoRemoteStorage(
            kodein.directDI.Instance(erased(Environment::class.java), null)
        )
    }
}
