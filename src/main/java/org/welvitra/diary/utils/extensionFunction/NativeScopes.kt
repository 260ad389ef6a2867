package org.welvitra.diary.utils.extensionFunction

import io.realm.Realm
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * The app's schedulers, from the app scope of the native app.
 */
val schedulers: Schedulers
    get() = org.welvitra.diary.MyApplication.getContext().appScopeInjector.schedulers()

/**
 * The signed-in user's scope of the native app; null when nobody is signed in.
 */
val injectorNullable: UserScopeInjector? get() = org.welvitra.diary.MyApplication.getContext().userScopeInjector

/**
 * The signed-in user's scope; throws when nobody is signed in.
 */
val injector: UserScopeInjector get() = checkNotNull(injectorNullable) { "no user scope" }

val repositories: Repositories get() = injector.repositoryProvider()

/** A Realm of its own, to be closed by the caller. */
val newRealm: Realm get() = Realm.getDefaultInstance()
