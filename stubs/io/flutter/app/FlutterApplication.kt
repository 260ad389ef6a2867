// Stand-in for Flutter's io.flutter.app.FlutterApplication (the Flutter engine is not served).
package io.flutter.app

import android.app.Application

/**
 * A plain Application: the real one loads the Flutter engine's native code and Dart snapshot, of
 * which there are none here.
 */
open class FlutterApplication : Application()
