// Stand-in for the Kotlin Android Extensions properties of layout layout_entry_detail_item_entries
// (kotlinx.android.synthetic.main.layout_entry_detail_item_entries; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.layout_entry_detail_item_entries

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import org.welvitra.diary.R

val Fragment.contextualToolbar: Toolbar get() = view!!.findViewById<Toolbar>(R.id.contextualToolbar)!!
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
