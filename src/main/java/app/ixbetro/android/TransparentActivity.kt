package app.ixbetro.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ixbetro.os.ActivityRequestCode
import app.ixbetro.os.OSImpl
import component.platform.OS
import org.kodein.di.instance
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator

/**
 * A see-through activity that opens the system picker for photos and videos over the app and
 * hands its result to OSImpl as a PICK_PHOTOS result (which OSImpl.pickPhoto waits for), then
 * closes.
 */
class TransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the picker is already open; its result still arrives here.
        if (savedInstanceState == null) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                .addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, ActivityRequestCode.PICK_PHOTOS.ordinal)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val os = AppCoordinator.injectorProvider.kodein.instance<OS>() as OSImpl
        os.onActivityResult(requestCode, resultCode, data, this)
        finish()
    }
}
