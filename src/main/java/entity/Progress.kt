package entity

/**
 * The older name of the project entity: its model ProgressModel is ProjectModel, an EntityModel of
 * Project.
 */
typealias Progress = Project
