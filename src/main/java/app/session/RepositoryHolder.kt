/*
 * Holds one AppDataHelper, exposed as the read-only repository property.
 */
package app.session

import app.datasource.AppDataHelper

public class RepositoryHolder(val repository : AppDataHelper)
