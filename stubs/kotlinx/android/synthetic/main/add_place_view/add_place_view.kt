// Stand-in for the Kotlin Android Extensions properties of layout add_place_view
// (kotlinx.android.synthetic.main.add_place_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.add_place_view

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import org.welvitra.diary.R

val Fragment.pickPlaceButton: ImageButton get() = view!!.findViewById<ImageButton>(R.id.pickPlaceButton)!!
val Fragment.progressBar: ProgressBar get() = view!!.findViewById<ProgressBar>(R.id.progressBar)!!
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
val Fragment.searchEditText: EditText get() = view!!.findViewById<EditText>(R.id.searchEditText)!!
