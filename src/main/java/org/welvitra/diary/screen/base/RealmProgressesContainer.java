/*
 * Narrows getProgressesLocal so it returns a RealmList rather than any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Progress;

public interface RealmProgressesContainer extends ProgressesContainer {
    RealmList<Progress> getProgressesLocal();
}
