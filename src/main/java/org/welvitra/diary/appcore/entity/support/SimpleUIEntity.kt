/*
 * Empty sealed base class, so its subclasses must be declared in this package and module.
 */
package org.welvitra.diary.appcore.entity.support

sealed class SimpleUIEntity
