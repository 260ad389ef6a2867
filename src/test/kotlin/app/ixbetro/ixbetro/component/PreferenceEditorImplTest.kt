/*
 * Checks that PreferenceEditorImpl's change observable stops delivering keys once its subscription
 * is disposed. It also checks that disposing removes the listener it registered, leaving the
 * editor's listeners list empty.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.MyApplication
import com.badoo.reaktive.observable.subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The change stream of the 9.6.6 preference editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PreferenceEditorImplTest {

    @Test
    fun aDisposedSubscriptionUnregistersItsListener() {
        val editor = PreferenceEditorImpl(RuntimeEnvironment.getApplication())
        val changed = mutableListOf<String>()
        val subscription = editor.onChangeObservable().subscribe { changed += it }
        editor.setString("theme", "dark")
        subscription.dispose()
        editor.setString("theme", "light")

        // Only the write made while subscribed is delivered; the second "theme" write comes after
        // dispose and adds nothing.
        assertEquals(listOf("theme"), changed)
        assertEquals(0, editor.listeners.size)
    }
}
