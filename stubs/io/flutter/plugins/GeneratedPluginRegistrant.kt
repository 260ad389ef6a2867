// Stand-in for the Flutter tool's generated io.flutter.plugins.GeneratedPluginRegistrant.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

/**
 * The Flutter tool writes this class from the Dart project's plugin list. The Dart project is not in
 * the repository, so the list is empty and there is nothing to register, as in the file Flutter
 * writes for a project without plugins.
 */
object GeneratedPluginRegistrant {
    @JvmStatic
    fun registerWith(flutterEngine: FlutterEngine) {
    }

    @JvmStatic
    fun registerWith(registry: io.flutter.app.FlutterActivity) {
    }
}
