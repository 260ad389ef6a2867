/*
 * Firebase whose only write, updating a value at a path, does nothing.
 */
package org.welvitra.diary.core.component.demo

import org.welvitra.diary.core.data.firebase.Firebase

class DemoFirebase : Firebase {
    override suspend fun updateValueForPathFromDatabaseRoot(path: String, value: String) {
        // no-op
    }
}
