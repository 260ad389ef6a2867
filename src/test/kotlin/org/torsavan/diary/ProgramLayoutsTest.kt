/*
 * Inflates every layout resource of the program under Robolectric with NormalTheme, so any layout
 * that fails to build fails the test, and checks that the app name string is not empty.
 */
package org.torsavan.diary

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramLayoutsTest {

    @Test
    fun everyLayoutOfTheProgramInflatesByItsFixedId() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is set before inflating so that theme attributes used by the layouts resolve.
        context.setTheme(R.style.NormalTheme)
        val inflater = LayoutInflater.from(context)
        // Reflection over the generated R.layout fields lists each layout id.
        val layouts = R.layout::class.java.fields
        // Stops an empty list from passing the loop without checks.
        assertTrue(layouts.isNotEmpty())
        for (field in layouts) {
            // The FrameLayout supplies layout params, and false keeps the view unattached.
            val view = inflater.inflate(field.getInt(null), FrameLayout(context), false)
            // The field name in the message names the layout that failed.
            assertNotNull(field.name, view)
        }
        assertTrue(context.getString(R.string.app_name).isNotEmpty())
    }
}
