// Stand-in for the SAP mobile SDK's FileUploadProgressRequestBody (not served by any registry): a
// request body that sends a file and reports the percentage sent.
package com.sap.cloud.mobile.foundation.networking

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileUploadProgressRequestBody(
    private val file: File,
    private val contentType: MediaType?,
    private val progress: (Int) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        var sent = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, SEGMENT)
                if (read == -1L) break
                sent += read
                sink.flush()
                progress(if (total == 0L) 100 else (sent * 100 / total).toInt())
            }
        }
    }

    private companion object {
        private const val SEGMENT = 8192L
    }
}
