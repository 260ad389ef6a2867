/*
 * Contract for checking whether the user may create another template.
 */
package org.welvitra.diary.appcore.component.sync

interface UserEntity {
    fun canAddNewTemplate(): Boolean
}
