/*
 * Accepts only a file whose path string exactly equals the given path.
 */
package app.checklist.images

import java.io.File
import java.io.FileFilter

class TempImageFilter(private val tempImagePath: String) : FileFilter {
	override fun accept(pathname: File): Boolean {
		return pathname.path == tempImagePath
	}
}
