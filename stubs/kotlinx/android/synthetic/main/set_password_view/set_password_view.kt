// Stand-in for the Kotlin Android Extensions properties of layout set_password_view
// (kotlinx.android.synthetic.main.set_password_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.set_password_view

import android.support.v4.app.Fragment
import android.widget.TextView
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockView
import org.welvitra.diary.R

val Fragment.indicatorDots: IndicatorDots get() = view!!.findViewById<IndicatorDots>(R.id.indicatorDots)!!
val Fragment.middleText: TextView get() = view!!.findViewById<TextView>(R.id.middleText)!!
val Fragment.pinlockView: PinLockView get() = view!!.findViewById<PinLockView>(R.id.pinlockView)!!
val Fragment.topText: TextView get() = view!!.findViewById<TextView>(R.id.topText)!!
