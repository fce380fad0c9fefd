/*
 * Wraps one AppDataHelper instance in a read-only repository property.
 */
package app.session

import app.datasource.AppDataHelper

public class RepositoryWrapper(
    val repository: AppDataHelper
)
