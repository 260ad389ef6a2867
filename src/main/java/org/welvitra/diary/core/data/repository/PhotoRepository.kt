/*
 * Declares the Photo repository contract, adding no members beyond Repository.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Photo

interface PhotoRepository : Repository<Photo> {

}
