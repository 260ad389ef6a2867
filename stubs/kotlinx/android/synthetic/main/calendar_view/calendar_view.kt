// Stand-in for the Kotlin Android Extensions properties of layout calendar_view
// (kotlinx.android.synthetic.main.calendar_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.calendar_view

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import org.welvitra.diary.R
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout

val Activity.back: ImageButton get() = findViewById<ImageButton>(R.id.back)!!
val Activity.contextualToolbar: Toolbar get() = findViewById<Toolbar>(R.id.contextualToolbar)!!
val Activity.dragDismissFrame: MyElasticDragDismissFrameLayout get() = findViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)!!
val Activity.fabMenu: FloatingActionsMenu get() = findViewById<FloatingActionsMenu>(R.id.fabMenu)!!
val Activity.fabOverlay: View get() = findViewById<View>(R.id.fabOverlay)!!
val Activity.menu: ImageButton get() = findViewById<ImageButton>(R.id.menu)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.space: View get() = findViewById<View>(R.id.space)!!
