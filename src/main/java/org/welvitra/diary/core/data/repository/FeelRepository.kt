/*
 * Declares the Feel repository type, adding no members of its own.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.feel.Feel

interface FeelRepository: Repository<Feel>
