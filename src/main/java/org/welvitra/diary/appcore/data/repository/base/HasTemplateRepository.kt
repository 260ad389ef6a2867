/*
 * Marker repository type for TemplateContainer entities that adds nothing beyond NewRepository.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.core.entity.TemplateContainer

interface HasTemplateRepository<T : TemplateContainer> : NewRepository<T>
