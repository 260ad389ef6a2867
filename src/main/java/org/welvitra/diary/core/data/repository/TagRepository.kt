/*
 * Declares the Tag repository type, adding no members beyond Repository<Tag>.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.core.entity.Tag

interface TagRepository : Repository<Tag> {

}
