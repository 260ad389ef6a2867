// Stand-in for the Kotlin Android Extensions properties of layout add_photos_view
// (kotlinx.android.synthetic.main.add_photos_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.add_photos_view

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import android.widget.LinearLayout
import org.welvitra.diary.R

val Fragment.actionBar: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.actionBar)!!
val Fragment.added: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.added)!!
val Fragment.done: ImageButton get() = view!!.findViewById<ImageButton>(R.id.done)!!
val Fragment.gallery: ImageButton get() = view!!.findViewById<ImageButton>(R.id.gallery)!!
val Fragment.recentPhotos: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recentPhotos)!!
val Fragment.tabLayout: TabLayout get() = view!!.findViewById<TabLayout>(R.id.tabLayout)!!
val Fragment.takePhoto: ImageButton get() = view!!.findViewById<ImageButton>(R.id.takePhoto)!!
