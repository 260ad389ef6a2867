/*
 * Declares the Template repository contract as NewRepository specialised to Template, adding no
 * members of its own.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.Template

interface TemplateRepository : NewRepository<Template>
