/*
 * Empty marker over Entity that declares nothing; only its type sets implementers apart.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.Entity

interface HasNote: Entity
