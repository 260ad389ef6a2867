/*
 * Marker interface over Entity that declares no members of its own.
 */
package org.welvitra.diary.appcore.entity

interface Commentable: Entity{
}
