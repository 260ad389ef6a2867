/*
 * Function forms of the shared scope properties, each read anew on every call.
 */
package org.welvitra.diary.utils.extensionFunction

import io.realm.Realm
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.user.UserScopeInjector

fun getInjector(): UserScopeInjector = injector

fun getRepositories(): Repositories = repositories

fun getSchedulers(): Schedulers = schedulers

/**
 * Each call opens another Realm, which the caller must close.
 */
fun getNewRealm(): Realm = newRealm
