/*
 * Downloads a translation file in the background and, when the server sends a new copy, stores it
 * under the app's files directory and notifies LanguageSetting. execute runs doDownloadFile on
 * GlobalScope with the URI given at construction. doDownloadFile sends a conditional request based
 * on the stored last-update value, streams the body into a temporary file, renames it over the
 * current language's file and records the Last-Modified header. Only a true result triggers
 * onTranslationFileChanged, and streams and the connection are released on every exit path.
 */
package com.teldatec.smh.language

import android.content.Context

import com.teldatec.basemvparchitecture.mvp.MVPInteractor
import com.teldatec.smh.utils.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class DownloadTranslationFileInteractor(
    var context: Context,
    var translationFileUri: String
) : MVPInteractor() {

    private val TAG = "DlTranslationFile"

    /**
     * Returns true only when a 200 response was fully written and renamed into place; an empty URI
     * returns false without touching the network.
     */
    fun doDownloadFile(fileUri: String): Boolean {
        if (fileUri.isEmpty()) {
            return false
        }

        var output: OutputStream? = null
        var input: InputStream? = null
        var conn: HttpURLConnection? = null
        try {
            val url = URL(fileUri)
            conn = url.openConnection() as HttpURLConnection
            // Let the server answer with something other than 200 when the file is unchanged
            val lastupdate = LanguageSetting.getLastUpdate(context, fileUri)
            conn!!.setRequestProperty("If-Modified-Since", lastupdate)
            // Any other code, including a 304 answer to the conditional request, counts as no
            // update and returns false.
            if (conn!!.responseCode != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "Server returned HTTP " + conn!!.responseCode + " "
                        + conn!!.responseMessage + " when trying to download "
                        + fileUri)
                conn!!.disconnect()
                return false
            }

            // Read before the body so it can become the next If-Modified-Since value;
            // getHeaderField yields null if the server omits it.
            val modif = conn!!.getHeaderField("Last-Modified")

            input = conn!!.inputStream
            val filename = LanguageSetting.getFileNameForCurrentLanguage(context)
            val dir = File(context!!.filesDir, "translations")
            dir.mkdirs()
            val file = File(dir, filename)
            // The copy goes to a temporary file, so a failed copy leaves the current file intact.
            val tmpFile = File(dir, filename + ".tmp")
            output = FileOutputStream(tmpFile)

            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            val buffer = ByteArray(4096)
            var n = input!!.read(buffer)
            while (n != -1) {
                output!!.write(buffer, 0, n)
                n = input!!.read(buffer)
            }
            output!!.close()
            // A failed rename becomes an IOException, so the method returns false and the stored
            // last-update value stays unchanged.
            if (!tmpFile.renameTo(file)) {
                throw IOException("Could not replace translations file " + file.path)
            }

            // Saved only after the rename succeeds, so a failed download is requested in full
            // again next time.
            LanguageSetting.setLastUpdate(context, fileUri, modif)

            closeQuietly(output, input)
            conn!!.disconnect()
            return true
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            closeQuietly(output, input)
            conn?.disconnect()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            closeQuietly(output, input)
            conn?.disconnect()
            return false
        } catch (e: Throwable) {
            closeQuietly(output, input)
            conn?.disconnect()
            throw e
        }
    }

    private fun closeQuietly(output: OutputStream?, input: InputStream?) {
        try {
            if (output != null) {
                output!!.close()
            }
        } catch (ignore: IOException) {
        }

        try {
            if (input != null) {
                input!!.close()
            }
        } catch (ignore: IOException) {
        }

    }

    /**
     * The Deferred from async is not kept, so nothing waits on, cancels or sees errors from the
     * download.
     */
    override fun execute() {
        GlobalScope.async {
            if (doDownloadFile(translationFileUri)) {
                LanguageSetting.getInstance().onTranslationFileChanged(this@DownloadTranslationFileInteractor.context)
            }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
