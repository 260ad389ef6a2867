/*
 * Declares the Person repository contract, adding nothing beyond Repository.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Person

interface PersonRepository : Repository<Person> {

}
