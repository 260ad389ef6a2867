// Stand-in for the Kotlin Android Extensions properties of layout entries_collection_view
// (kotlinx.android.synthetic.main.entries_collection_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.entries_collection_view

import android.app.Activity
import android.support.v4.view.ViewPager
import org.welvitra.diary.R

val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
