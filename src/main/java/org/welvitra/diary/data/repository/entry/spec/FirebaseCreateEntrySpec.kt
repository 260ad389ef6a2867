/*
 * Carries one Entry model for a Firebase entry-creation request.
 */
package org.welvitra.diary.data.repository.entry.spec

import org.welvitra.diary.models.Entry

class FirebaseCreateEntrySpec(
        val firebaseEntry: Entry
)
