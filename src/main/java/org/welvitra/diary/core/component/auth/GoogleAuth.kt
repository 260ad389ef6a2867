/*
 * Abstracts Google sign-in as fetching an ID token, which may be absent, and logging out.
 */
package org.welvitra.diary.core.component.auth

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe

interface GoogleAuth {
    fun getIdToken(): Maybe<String>
    fun logout(): Completable
}
