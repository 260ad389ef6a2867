/*
 * Contract for the Firebase sign-in flows. Each flow is exposed as an Rx Single, or as a
 * Completable for logout.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Completable
import io.reactivex.Single

interface FirebaseAuthHelper {

    fun logInAnonymously(): Single<LogInResult>

    fun logIn(): Single<LogInResult>

    fun logOut(): Completable

    fun linkAnonymous(): Single<LinkAnonymousResult>

}
