// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine (the Flutter engine is not served).
package io.flutter.embedding.engine

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * An engine without renderer or Dart VM; it holds the messenger through which the activity's
 * channels talk to whatever plays the Dart side.
 */
class FlutterEngine {
    val dartExecutor: DartExecutor = DartExecutor()
}
