/*
 * Keeps DeclarationVisite objects as Gson JSON files in a declarations folder under the app's
 * private files directory, one file per declaration, named by the decimal string of idDecla.
 * Saving writes or overwrites that file, loading by id reads it back, listing parses every plain
 * file in the folder, and deleting removes one file. The folder is the only shared state, and each
 * call builds its own Gson instance. Caught I/O and parse exceptions are printed and not rethrown.
 */
package com.teldatec.smh.storage

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.teldatec.smh.domain.DeclarationVisite

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException

import kotlin.jvm.JvmStatic

object DeclarationVisiteManager {
    /**
     * Name of the subfolder of filesDir that holds one JSON file per declaration.
     */
    const val DECLA_FOLDER = "declarations"

    /**
     * Builds the list by parsing each non-directory file in the folder. The result follows the
     * order listFiles returns and is not sorted.
     */
    fun getListDeclarationVisite(appContext: Context): List<DeclarationVisite> {
        val gson = Gson()
        val listDeclaVisite = java.util.ArrayList<DeclarationVisite>()
        val mydir = File(appContext.filesDir, DECLA_FOLDER)
        // Creates the folder on first use so that the listing below runs on a directory that
        // exists.
        mydir.mkdirs()

        for(file in mydir.listFiles()) {
            if(!file.isDirectory) {
                var reader: JsonReader? = null
                try {
                    reader = JsonReader(FileReader(file))
                    // A file that is empty or does not parse as JSON is skipped.
                    val visite: DeclarationVisite? =  gson.fromJson(reader, object: TypeToken<DeclarationVisite>() {}.type)
                    if (visite != null) listDeclaVisite.add(visite)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                } finally {
                    try {
                        reader!!.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return listDeclaVisite
    }

    @JvmStatic
    fun loadDeclaration(appContext: Context, idDecla: Long): DeclarationVisite? {
        val mydir = File(appContext.filesDir, DECLA_FOLDER)
        val target = File(mydir, idDecla.toString())
        if(!target.exists()) {
            return null
        }
        val gson = Gson()
        var reader: JsonReader? = null
        return try {
            reader = JsonReader(FileReader(target))
            val visite: DeclarationVisite? = gson.fromJson(reader, object: TypeToken<DeclarationVisite>() {}.type)
            visite
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } finally {
            try {
                reader!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun saveDeclarationVisite(appContext: Context, visite: DeclarationVisite) {
        val json = Gson().toJson(visite)

        val mydir = File(appContext.filesDir, DECLA_FOLDER)
        mydir.mkdirs()
        val file = File(mydir, visite.idDecla.toString())
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            // Kotlin's toByteArray encodes the JSON string as UTF-8.
            outputStream.write(json.toByteArray())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the file for idDecla when it exists. A missing file is a no-op, and the Boolean
     * result of delete is ignored.
     */
    fun delete(appContext: Context, idDecla: Long) {
        val mydir = File(appContext.filesDir, DECLA_FOLDER)
        val file = File(mydir, idDecla.toString())
        if(!file.exists()) {
            return
        }
        file.delete()
    }
}
