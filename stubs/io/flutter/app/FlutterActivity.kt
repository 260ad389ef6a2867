// Stand-in for Flutter's io.flutter.app.FlutterActivity (v1 embedding; the Flutter engine is not served).
package io.flutter.app

import android.app.Activity
import io.flutter.view.FlutterView

/**
 * A plain Activity with its [flutterView], the messenger on which its method channels are made.
 */
open class FlutterActivity : Activity() {
    val flutterView: FlutterView = FlutterView()
}
