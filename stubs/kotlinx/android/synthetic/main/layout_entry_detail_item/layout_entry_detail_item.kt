// Stand-in for the Kotlin Android Extensions properties of layout layout_entry_detail_item
// (kotlinx.android.synthetic.main.layout_entry_detail_item; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.layout_entry_detail_item

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.getbase.floatingactionbutton.FloatingActionsMenu
import org.welvitra.diary.R
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout

val Activity.dragDismissFrame: MyElasticDragDismissFrameLayout get() = findViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)!!
val Activity.fabMenu: FloatingActionsMenu get() = findViewById<FloatingActionsMenu>(R.id.fabMenu)!!
val Activity.fabOverlay: View get() = findViewById<View>(R.id.fabOverlay)!!
val Activity.navigation: BottomNavigationBar get() = findViewById<BottomNavigationBar>(R.id.navigation)!!
val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
