/*
 * Helpers for runtime permissions and connectivity. requestPermission either asks the system
 * directly or first shows RationaleDialog, whose OK button issues the same request with the same
 * code. The outcome then reaches the activity's permission-result callback, where
 * isPermissionGranted checks a single permission. PermissionDeniedDialog shows a message after a
 * refusal, and isNetworkAvailable reports whether the default network is connected.
 */
package com.teldatec.basemvparchitecture.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.teldatec.basemvparchitecture.R

object PermissionsUtils {
    /**
     * Distinct request codes let the result callback tell location and camera requests apart.
     */
    const val LOCATION_PERMISSION_REQUEST_CODE = 100
    const val CAMERA_PERMISSION_REQUEST_CODE = 101
    const val FINE = Manifest.permission.ACCESS_FINE_LOCATION
    const val COARSE = Manifest.permission.ACCESS_COARSE_LOCATION

    fun requestPermission(
        activity: AppCompatActivity, requestId: Int, permission: String,
        dialogRermissionRationaleText: String?
    ) {
        // The system returns true here once the user has declined this permission without blocking
        // further prompts, so an explanation is shown before asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            RationaleDialog.newInstance(requestId, arrayOf(permission), dialogRermissionRationaleText)
                .show(activity.supportFragmentManager, "dialog")
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestId)
        }
    }

    class RationaleDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The arguments must come from newInstance; the fragment framework keeps them across
            // recreation, unlike constructor parameters.
            val arguments = this.arguments!!
            val requestCode = arguments.getInt(ARGUMENT_PERMISSION_REQUEST_CODE)
            val permissions = arguments.getStringArray(ARGUMENT_PERMISSIONS_ARRAY)
            val dialogText = arguments.getString(ARGUMENT_DIALOG_RATIONAL_TEXT)
            // Cancel only dismisses; the permission is requested again only from the OK button.
            val alertDialog = AlertDialog.Builder(activity!!)
                .setMessage(dialogText)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ActivityCompat.requestPermissions(
                        activity!!, permissions!!, requestCode
                    )
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            // Button colors are set in the show listener because the dialog's buttons exist only
            // after it is shown.
            alertDialog.setOnShowListener {
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(
                    ContextCompat.getColor(
                        activity!!, R.color.color_text_validate
                    )
                )
                val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(ContextCompat.getColor(activity!!, R.color.color_text_cancel))
            }
            return alertDialog
        }

        companion object {
            private const val ARGUMENT_PERMISSION_REQUEST_CODE = "requestCode"
            private const val ARGUMENT_PERMISSIONS_ARRAY = "permissions"
            private const val ARGUMENT_DIALOG_RATIONAL_TEXT = "dialog_text"

            /**
             * The request code, permissions and text go into the arguments bundle that
             * onCreateDialog reads.
             */
            fun newInstance(requestCode: Int, permission: Array<String>?, dialogText: String?): RationaleDialog {
                val arguments = Bundle()
                arguments.putInt(ARGUMENT_PERMISSION_REQUEST_CODE, requestCode)
                arguments.putStringArray(ARGUMENT_PERMISSIONS_ARRAY, permission)
                arguments.putString(ARGUMENT_DIALOG_RATIONAL_TEXT, dialogText)
                val dialog = RationaleDialog()
                dialog.arguments = arguments
                return dialog
            }
        }
    }

    class PermissionDeniedDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Only an OK button is added, and it just dismisses.
            val alertDialog = AlertDialog.Builder(activity!!)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .create()
            alertDialog.setOnShowListener {
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(
                    ContextCompat.getColor(
                        activity!!, R.color.color_text_validate
                    )
                )
                val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(ContextCompat.getColor(activity!!, R.color.color_text_cancel))
            }
            return alertDialog
        }

        companion object {
            /**
             * Shared by every instance: the message from the latest newInstance call is the one
             * any PermissionDeniedDialog shows when its dialog is built.
             */
            private var msg: String? = null
            fun newInstance(context: Context, message: String?): PermissionDeniedDialog {
                msg = message
                // A null or empty message falls back to the location-denied string resource.
                msg = if (msg == null || msg!!.isEmpty()) context.getString(R.string.location_permission_denied) else msg
                val arguments = Bundle()
                val dialog = PermissionDeniedDialog()
                dialog.arguments = arguments
                return dialog
            }
        }
    }

    fun isNetworkAvailable(context: Context?): Boolean
    {
        if (context == null) return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which yields false.
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Finds the first position of permission in the request array and reports the result at that
     * position. For example, FINE,COARSE with GRANTED,DENIED gives false for COARSE, and an empty
     * array, as after a cancelled request, gives false.
     */
    fun isPermissionGranted(grantPermissions: Array<String>, grantResults: IntArray, permission: String): Boolean {
        for (i in grantPermissions.indices) {
            if (permission == grantPermissions[i]) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED
            }
        }
        return false
    }
}
