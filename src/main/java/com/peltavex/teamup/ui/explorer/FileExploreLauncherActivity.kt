/*
 * Opens a file picker and returns the chosen file or files to its caller as SelectedFile extras. A
 * caller gets the launch Intent from singleSelect or multiSelect, which set the static request
 * code and mode. onCreate then starts the system document picker on API 30 (R) and up, or
 * LocalFileExplorerActivity below that. It launches only when there is no saved state, so a
 * recreated activity does not open a second picker. onActivityResult turns the returned Uris, or
 * the path and type extras, into SelectedFile objects, sets the result and finishes on every path.
 */
package com.peltavex.teamup.ui.explorer

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import com.peltavex.teamup.data.model.SelectedFile
import com.peltavex.teamup.util.AndroidUtilities
import java.util.Locale
import kotlin.random.Random

class FileExploreLauncherActivity : AppCompatActivity() {

    enum class ExploreType {SAF, LOCAL_FILE_EXPLORE}
    enum class ExploreMode {
        SINGLE_SELECT,
        MULTI_SELECT
    }

    /**
     * makeFileExploreIntent sets this on every onCreate, including after recreation, so
     * onActivityResult parses the reply by the same branch that launched the picker.
     */
    private var exploreType = ExploreType.LOCAL_FILE_EXPLORE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the process was killed, the static fields are back at their defaults (10,
        // SINGLE_SELECT). Restoring them makes the incoming request code and mode match the ones
        // used at launch.
        if (savedInstanceState != null) {
            REQUEST_FILE_EXPLORE = savedInstanceState.getInt("request_file_explore", REQUEST_FILE_EXPLORE)
            // The index is an ordinal written by onSaveInstanceState, so it falls within values().
            exploreMode = ExploreMode.values()[savedInstanceState.getInt("explore_mode", exploreMode.ordinal)]
        }
        // The intent is built even when it is not launched, because this call also sets
        // exploreType.
        val intent = makeFileExploreIntent()
        if (savedInstanceState == null) {
            startActivityForResult(intent, REQUEST_FILE_EXPLORE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("request_file_explore", REQUEST_FILE_EXPLORE)
        outState.putInt("explore_mode", exploreMode.ordinal)
    }

    private fun makeFileExploreIntent(): Intent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            exploreType = ExploreType.SAF
            makeSAFIntent()
        } else {
            exploreType = ExploreType.LOCAL_FILE_EXPLORE
            makeLocalFileExploreIntent()
        }
    }

    private fun makeSAFIntent(): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Asks the picker to offer only documents stored on the device.
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            if (exploreMode == ExploreMode.MULTI_SELECT) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            type = "*/*"
        }
    }

    private fun makeLocalFileExploreIntent(): Intent {
        val intent = Intent(this, LocalFileExplorerActivity::class.java)
        when(exploreMode){
            // Mode 1 marks single select and 2 marks multi select for the local explorer.
            ExploreMode.SINGLE_SELECT -> intent.putExtra("Mode", 1)
            ExploreMode.MULTI_SELECT -> intent.putExtra("Mode", 2)
        }
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A wrong request code, a cancel or null data sets no result, so the caller sees the
        // default RESULT_CANCELED.
        if (requestCode == REQUEST_FILE_EXPLORE && resultCode == RESULT_OK) {
            when (exploreMode) {
                ExploreMode.SINGLE_SELECT -> {
                    if (data != null) {
                        singleSelectActivityResult(data)
                    }
                }
                ExploreMode.MULTI_SELECT -> {
                    if (data != null) {
                        multiSelectActivityResult(data)
                    }
                }
            }
        }
        // finish runs whether or not a result was set, so this activity never stays on screen
        // after the picker returns.
        finish()
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun singleSelectActivityResult(intent: Intent) {
        // Any failure in parsing, taking the permission or looking up the path is printed and
        // swallowed; no result is set, so the caller sees a cancel.
        try {
            val file = intentToSingleSelectedFile(intent)
            if (file != null) {
                setSingleSelectedFileResult(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun multiSelectActivityResult(intent: Intent) {
        try {
            val list = intentToMultiSelectedFile(intent)
            if (list != null) {
                setMultiSelectedFileResult(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun intentToSingleSelectedFile(intent: Intent): SelectedFile? {
        // The document picker returns one Uri in data; the local explorer returns a "data" path
        // string and a "type" mime string.
        return when (exploreType){
            ExploreType.SAF -> {
                val uri = intent.data
                if (uri != null)
                    makeSelectedFileFromSAFUri(uri)
                else
                    null
            }
            ExploreType.LOCAL_FILE_EXPLORE -> {
                val path = intent.getStringExtra("data") ?: throw RuntimeException("Can not get path from intent $intent")
                val mimeType = intent.getStringExtra("type") ?: throw RuntimeException("Can not get mime type from intent $intent")
                SelectedFile(path, mimeType)
            }
        }
    }

    private fun intentToMultiSelectedFile(intent: Intent): MutableList<SelectedFile>? {
        return when (exploreType){
            ExploreType.SAF -> {
                val uri = intent.data
                val clipData = intent.clipData
                // A single pick can arrive as the data Uri, which is checked first; several picks
                // arrive as clipData. Three picked files give itemCount 3 and a list of three.
                when {
                    uri != null -> {
                        mutableListOf(makeSelectedFileFromSAFUri(uri))
                    }
                    clipData != null -> {
                        val list = mutableListOf<SelectedFile>()
                        for (i in 0 until clipData.itemCount) {
                            val uriAt = clipData.getItemAt(i).uri
                            list.add(makeSelectedFileFromSAFUri(uriAt))
                        }
                        list
                    }
                    else -> {
                        null
                    }
                }
            }
            ExploreType.LOCAL_FILE_EXPLORE -> {
                val pathList = intent.getStringArrayListExtra("data") ?: throw RuntimeException("Can not get path from intent: $intent")
                val typeList = intent.getStringArrayListExtra("type") ?: throw RuntimeException("Can not get mime type from intent: $intent")
                // Pairs path i with type i, so the two lists are read in the same order.
                pathList.mapIndexed { index, path ->
                    val mimeType = typeList[index] ?: throw RuntimeException("Can not get mime type indexed: $index")
                    SelectedFile(path, mimeType)
                }.toMutableList()
            }
        }
    }

    private fun makeSelectedFileFromSAFUri(uri: Uri): SelectedFile {
        // The persistable read grant lets the Uri be opened after this activity finishes. It is
        // taken before path lookup, so the grant stays even if that lookup throws.
        takeUriPermission(uri)
        return makeSelectedFileFromUri(uri)
    }

    private fun takeUriPermission(uri: Uri) {
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun makeSelectedFileFromUri(uri: Uri): SelectedFile {
        val path = AndroidUtilities.getPath(this, uri) ?: throw RuntimeException("Can not get path from uri: $uri")
        val mimeType = getMimeTypeFromUri(uri) ?: throw RuntimeException("Can not get mime type from uri: $uri")
        return SelectedFile(path, mimeType)
    }

    private fun getMimeTypeFromUri(uri: Uri): String? {
        // Content Uris ask their provider for the type. Other Uris use the file extension,
        // lowercased: ".../a.PNG" gives "png", then "image/png". An unknown extension yields null,
        // which makes the caller throw.
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
        }
    }

    private fun setSingleSelectedFileResult(selectedFile: SelectedFile) {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra(SINGLE_SELECTED_FILE, selectedFile)
            }
        )
    }

    private fun setMultiSelectedFileResult(selectedFileList: MutableList<SelectedFile>) {
        setResult(
            RESULT_OK, Intent().apply {
                // The copy into an ArrayList is needed because putParcelableArrayListExtra takes
                // an ArrayList.
                putParcelableArrayListExtra(MULTI_SELECTED_FILES, ArrayList(selectedFileList))
            }
        )
    }

    companion object {
        const val SINGLE_SELECTED_FILE = "single_selected_file"
        const val MULTI_SELECTED_FILES = "multi_selected_files"
        /**
         * Shared static state, set by singleSelect and multiSelect and restored from the saved
         * instance state. One of them must run
         * before this activity starts, and the latest call wins for every instance.
         */
        private var REQUEST_FILE_EXPLORE = 10
        private var exploreMode: ExploreMode = ExploreMode.SINGLE_SELECT
        /**
         * Random.nextInt(32767) gives a new non-negative code from 0 to 32766 on each call.
         */
        fun singleSelect(context: Context): Intent {
            REQUEST_FILE_EXPLORE = Random.nextInt(Short.MAX_VALUE.toInt())
            exploreMode = ExploreMode.SINGLE_SELECT
            return Intent(context, FileExploreLauncherActivity::class.java)
        }
        fun multiSelect(context: Context): Intent {
            REQUEST_FILE_EXPLORE = Random.nextInt(Short.MAX_VALUE.toInt())
            exploreMode = ExploreMode.MULTI_SELECT
            return Intent(context, FileExploreLauncherActivity::class.java)
        }
    }
}
