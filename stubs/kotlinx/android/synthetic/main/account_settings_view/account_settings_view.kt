// Stand-in for the Kotlin Android Extensions properties of layout account_settings_view
// (kotlinx.android.synthetic.main.account_settings_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.account_settings_view

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import org.welvitra.diary.R

val Activity.account_des: TextView get() = findViewById<TextView>(R.id.account_des)!!
val Activity.encryption: LinearLayout get() = findViewById<LinearLayout>(R.id.encryption)!!
val Activity.joinFacebookGroup: LinearLayout get() = findViewById<LinearLayout>(R.id.joinFacebookGroup)!!
val Activity.logout: LinearLayout get() = findViewById<LinearLayout>(R.id.logout)!!
val Activity.manageSubscription: LinearLayout get() = findViewById<LinearLayout>(R.id.manageSubscription)!!
val Activity.setPassword: LinearLayout get() = findViewById<LinearLayout>(R.id.setPassword)!!
val Activity.sync_all: LinearLayout get() = findViewById<LinearLayout>(R.id.sync_all)!!
val Activity.wifi_only: LinearLayout get() = findViewById<LinearLayout>(R.id.wifi_only)!!
val Activity.wifi_only_switch: Switch get() = findViewById<Switch>(R.id.wifi_only_switch)!!
