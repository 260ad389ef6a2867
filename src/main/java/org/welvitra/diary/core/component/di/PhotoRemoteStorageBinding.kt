package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getSignInProvider
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class PhotoRemoteStorageBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgBindingDI<*>) -> PhotoRemoteStorage {
    override fun invoke(kodein: NoArgBindingDI<*>): PhotoRemoteStorage {
        // The initializer builds remote photo storage for the sign-in provider stored for this
        // uid, with the file helper and drive apis resolved here (as UserModule does).
        return outer.provider.initializer.photoRemoteStorage(
            kodein.instance<Preferences>().getSignInProvider(outer.provider.uid),
            kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance()
        )
    }
}
