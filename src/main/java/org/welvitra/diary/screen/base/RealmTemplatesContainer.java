/*
 * Narrows getTemplatesLocal to return a RealmList instead of any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Template;

public interface RealmTemplatesContainer extends TemplatesContainer {
    RealmList<Template> getTemplatesLocal();
}
