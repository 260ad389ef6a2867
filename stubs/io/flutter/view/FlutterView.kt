// Stand-in for Flutter's io.flutter.view.FlutterView (v1 embedding; the Flutter engine is not served).
package io.flutter.view

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger

/**
 * The v1 embedding's view is also the messenger of its activity's channels. Nothing is drawn; the
 * messenger is [dartExecutor], whose hooks play the Dart side.
 */
class FlutterView(val dartExecutor: DartExecutor = DartExecutor()) : BinaryMessenger by dartExecutor
