/*
 * Describes one upload: id, description, target URL, headers, raw body bytes and an optional
 * content type.
 */
package app.upload

import java.util.Arrays

data class UploadRequest(
    val id: String,
    val description: String,
    val url: String,
    val headers: Map<*, *>,
    val body: ByteArray,
    val contentType: String?
) {
  /**
   * Arrays.toString lists each body byte, which a ByteArray's own toString would not; the output
   * is labelled Request.
   */
  override fun toString(): String {
    return "Request(id=$id, description=$description, url=$url, headers=$headers, body=${
      Arrays.toString(
          body
      )
    }, contentType=$contentType)"
  }
}
