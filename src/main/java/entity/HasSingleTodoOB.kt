package entity

interface HasSingleTodoOB<T: Entity>: EntityOB<T> {
	/**
	 * The field name is plural although the interface says single.
	 */
	val todos: String
}
