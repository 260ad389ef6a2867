/*
 * Android activity that runs the app's Flutter UI with default behaviour.
 */
package app.ixbetro.journal_it

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity()
