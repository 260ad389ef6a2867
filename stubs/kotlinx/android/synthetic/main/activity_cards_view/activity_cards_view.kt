// Stand-in for the Kotlin Android Extensions properties of layout activity_cards_view
// (kotlinx.android.synthetic.main.activity_cards_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.activity_cards_view

import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.widget.Button
import com.dinuscxj.refresh.RecyclerRefreshLayout
import org.welvitra.diary.R

val Fragment.gotIt: Button get() = view!!.findViewById<Button>(R.id.gotIt)!!
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
val Fragment.showSuggestion: Button get() = view!!.findViewById<Button>(R.id.showSuggestion)!!
val Fragment.suggestionsCard: CardView get() = view!!.findViewById<CardView>(R.id.suggestionsCard)!!
val Fragment.swipeToSearch: RecyclerRefreshLayout get() = view!!.findViewById<RecyclerRefreshLayout>(R.id.swipeToSearch)!!
