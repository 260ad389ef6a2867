package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PhotoRemoteStorageBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgSimpleBindingKodein<*>) -> PhotoRemoteStorage {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): PhotoRemoteStorage {
        // The initializer builds remote photo storage from the Environment resolved here; no uid
        // is passed, unlike Firebase.
        return outer.provider.initializer.photoRemoteStorage(
            kodein.dkodein.Instance(ClassTypeToken(Environment::class.java), null)
        )
    }
}
