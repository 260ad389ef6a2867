/*
 * Sign-in operations exposed as Reaktive streams; results say whether login or anonymous linking
 * succeeded, collided or was canceled.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single

interface FirebaseAuthHelper {
    fun logIn(): Single<LogInResult>
    fun logInAnonymously(): Single<LogInResult>
    fun linkAnonymous(): Single<LinkAnonymousResult>
    fun logOut(): Completable
}
