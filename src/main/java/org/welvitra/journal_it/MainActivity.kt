/*
 * Activity that hosts the Flutter UI and adds no behaviour of its own.
 */
package org.welvitra.journal_it

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity()
