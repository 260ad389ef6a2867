// Stand-in for the Kotlin Android Extensions properties of layout vc_encryption
// (kotlinx.android.synthetic.main.vc_encryption; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.vc_encryption

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import org.welvitra.diary.R

val Activity.enable: LinearLayout get() = findViewById<LinearLayout>(R.id.enable)!!
val Activity.enableSwitch: Switch get() = findViewById<Switch>(R.id.enableSwitch)!!
val Activity.encryptAll: LinearLayout get() = findViewById<LinearLayout>(R.id.encryptAll)!!
val Activity.passphrase: LinearLayout get() = findViewById<LinearLayout>(R.id.passphrase)!!
val Activity.passphraseInfo: TextView get() = findViewById<TextView>(R.id.passphraseInfo)!!
val Activity.percentageEncrypted: TextView get() = findViewById<TextView>(R.id.percentageEncrypted)!!
val Activity.reverseAndDisable: LinearLayout get() = findViewById<LinearLayout>(R.id.reverseAndDisable)!!
