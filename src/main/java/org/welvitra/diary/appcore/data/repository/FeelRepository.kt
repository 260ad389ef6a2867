/*
 * Declares the repository type for Feel entities, adding nothing beyond NewRepository<Feel>.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.feel.Feel

interface FeelRepository: NewRepository<Feel> {
}
