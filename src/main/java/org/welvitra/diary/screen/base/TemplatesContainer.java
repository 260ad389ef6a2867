/*
 * Model holding templates as a string-keyed HashMap and an ordered Realm collection, changed
 * through addRealmTemplate and removeRealmTemplate.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Template;

public interface TemplatesContainer extends BaseModel {
    HashMap<String, Object> getTemplates();
    void setTemplates(HashMap<String, Object> templates) ;
    OrderedRealmCollection<Template> getTemplatesLocal();
    void addRealmTemplate(Template template);
    void removeRealmTemplate(Template template);
}
