// Stand-in for Flutter's io.flutter.embedding.android.FlutterActivity (the Flutter engine is not served).
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

/**
 * A plain Activity that makes a new engine in onCreate and hands it to [configureFlutterEngine],
 * as the real activity does before any screen is drawn. Nothing is drawn here.
 */
open class FlutterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureFlutterEngine(FlutterEngine())
    }

    /** Called once per activity with its engine; subclasses register channels and plugins here. */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    }
}
