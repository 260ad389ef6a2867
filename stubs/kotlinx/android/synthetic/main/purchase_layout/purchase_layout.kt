// Stand-in for the Kotlin Android Extensions properties of layout purchase_layout
// (kotlinx.android.synthetic.main.purchase_layout; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.purchase_layout

import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import org.welvitra.diary.R

/**
 * A fragment with no view, before onCreateView or after onDestroyView, or a missing id throws
 * NullPointerException, where the Kotlin Android Extensions properties give null; nothing is
 * cached, so every access searches the view again.
 */
val Fragment.back: ImageButton get() = view!!.findViewById<ImageButton>(R.id.back)!!
val Fragment.lifetimeButton: Button get() = view!!.findViewById<Button>(R.id.lifetimeButton)!!
val Fragment.lifetimeCard: CardView get() = view!!.findViewById<CardView>(R.id.lifetimeCard)!!
val Fragment.lifetimeDescription: TextView get() = view!!.findViewById<TextView>(R.id.lifetimeDescription)!!
val Fragment.lifetimeSale: TextView get() = view!!.findViewById<TextView>(R.id.lifetimeSale)!!
val Fragment.lifetimeSpecialOfferDescription: TextView get() = view!!.findViewById<TextView>(R.id.lifetimeSpecialOfferDescription)!!
val Fragment.lifetimeSpecialOfferTimeLeft: TextView get() = view!!.findViewById<TextView>(R.id.lifetimeSpecialOfferTimeLeft)!!
val Fragment.lifetimeSpecialOfferTitle: TextView get() = view!!.findViewById<TextView>(R.id.lifetimeSpecialOfferTitle)!!
val Fragment.monthlyButton: Button get() = view!!.findViewById<Button>(R.id.monthlyButton)!!
val Fragment.monthlyCard: CardView get() = view!!.findViewById<CardView>(R.id.monthlyCard)!!
val Fragment.monthlyDescription: TextView get() = view!!.findViewById<TextView>(R.id.monthlyDescription)!!
val Fragment.yearlyButton: Button get() = view!!.findViewById<Button>(R.id.yearlyButton)!!
val Fragment.yearlyCard: CardView get() = view!!.findViewById<CardView>(R.id.yearlyCard)!!
val Fragment.yearlyDescription: TextView get() = view!!.findViewById<TextView>(R.id.yearlyDescription)!!
val Fragment.yearlySale: TextView get() = view!!.findViewById<TextView>(R.id.yearlySale)!!
val Fragment.yearlySpecialOfferDescription: TextView get() = view!!.findViewById<TextView>(R.id.yearlySpecialOfferDescription)!!
val Fragment.yearlySpecialOfferTimeLeft: TextView get() = view!!.findViewById<TextView>(R.id.yearlySpecialOfferTimeLeft)!!
val Fragment.yearlySpecialOfferTitle: TextView get() = view!!.findViewById<TextView>(R.id.yearlySpecialOfferTitle)!!
