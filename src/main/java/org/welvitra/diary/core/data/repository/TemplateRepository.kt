/*
 * Declares the Template repository type, adding no members beyond Repository<Template>.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.core.entity.Template

interface TemplateRepository : Repository<Template> {

}
