package entity

interface HasSingleTodoSectionOB<T: Entity>: EntityOB<T> {
	/**
	 * The field name is plural although the interface says single.
	 */
	val todoSections: String
}
