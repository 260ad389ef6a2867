/*
 * Checks that when shared preferences hold no stored user, the module's user reference provider
 * gives null, and the tags list reference built from that user is null too, instead of an
 * exception.
 */
package org.welvitra.diary.dagger2.user

import android.app.Application
import android.content.Context
import javax.inject.Provider
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseModuleTest {

    @Test
    fun noStoredUserGivesNoReferencesInsteadOfThrowing() {
        // A fresh Robolectric application has stored nothing, so this preferences file holds no
        // user.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("preference_default", Context.MODE_PRIVATE)
        val module = FirebaseModule()
        val user = FirebaseModule_ProvidesUserFirebaseReferenceFactory.create(module, Provider { preferences })

        assertNull(user.get())
        // The tags list factory gets its user from the user factory above, so the null has to
        // carry through to it.
        assertNull(FirebaseModule_TagsListRefFactory.create(module, user).get())
    }
}
