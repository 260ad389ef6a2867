/*
 * Marker interface that adds no members to Entity beyond its type.
 */
package org.welvitra.diary.core.entity

interface TimelineItem : Entity
