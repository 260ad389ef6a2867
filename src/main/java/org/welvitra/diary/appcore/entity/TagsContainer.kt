/*
 * Entity contract that exposes a reassignable list of tag strings.
 */
package org.welvitra.diary.appcore.entity

interface TagsContainer: Entity {
    var tags: List<String>
}
