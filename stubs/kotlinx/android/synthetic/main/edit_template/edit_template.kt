// Stand-in for the Kotlin Android Extensions properties of layout edit_template
// (kotlinx.android.synthetic.main.edit_template; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.edit_template

import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import org.welvitra.diary.R
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout

/**
 * Every access searches the hierarchy again, with no view cache, and a missing id throws
 * NullPointerException, where the Kotlin Android Extensions property gives null.
 */
val Activity.addItemParent: LinearLayout get() = findViewById<LinearLayout>(R.id.addItemParent)!!
val Activity.back: ImageButton get() = findViewById<ImageButton>(R.id.back)!!
val Activity.detailParent: LinearLayout get() = findViewById<LinearLayout>(R.id.detailParent)!!
val Activity.dragDismissFrame: MyElasticDragDismissFrameLayout get() = findViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)!!
val Activity.edit: ImageButton get() = findViewById<ImageButton>(R.id.edit)!!
val Activity.entriesCount: TextView get() = findViewById<TextView>(R.id.entriesCount)!!
val Activity.entryTextEditText: EditText get() = findViewById<EditText>(R.id.entryTextEditText)!!
val Activity.entryTextTextView: TextView get() = findViewById<TextView>(R.id.entryTextTextView)!!
val Activity.entryTitle: EditText get() = findViewById<EditText>(R.id.entryTitle)!!
val Activity.fab: ImageButton get() = findViewById<ImageButton>(R.id.fab)!!
val Activity.markdownBold: ImageButton get() = findViewById<ImageButton>(R.id.markdownBold)!!
val Activity.markdownBullet: ImageButton get() = findViewById<ImageButton>(R.id.markdownBullet)!!
val Activity.markdownItalic: ImageButton get() = findViewById<ImageButton>(R.id.markdownItalic)!!
val Activity.markdownQuote: ImageButton get() = findViewById<ImageButton>(R.id.markdownQuote)!!
val Activity.markdownStrikethrough: ImageButton get() = findViewById<ImageButton>(R.id.markdownStrikethrough)!!
val Activity.menu: ImageButton get() = findViewById<ImageButton>(R.id.menu)!!
val Activity.scroll_view: ScrollView get() = findViewById<ScrollView>(R.id.scroll_view)!!
val Activity.templateTitle: EditText get() = findViewById<EditText>(R.id.templateTitle)!!
