package com.teldatec.basemvparchitecture.maps

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.teldatec.basemvparchitecture.R
import com.teldatec.basemvparchitecture.contract.BaseMapsV2Contract
import com.teldatec.basemvparchitecture.mvp.BaseFragment
import com.teldatec.basemvparchitecture.mvp.MVPPresenter

/**
 * Presenter which defines basics to start Google Maps V2 with GPS or not.
 *
 * @param T Type of maps v2's Fragment host running the Google Maps V2
 */
abstract class BaseMapsV2Presenter<T : BaseMapsV2Contract.View> protected constructor(view: T) : MVPPresenter<T>(
    view
), BaseMapsV2Contract.Presenter,
    OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMarkerClickListener {
    /**
     * Instance of map which will be fulfill on [onMapReady] callback, used to add
     * [com.google.android.gms.maps.model.Marker] and set up other features of Maps V2 API.
     */
    protected var map: GoogleMap? = null
    /**
     * Flag to know if the GPS service is enabled (system part) to center the map on the user's position.
     */
    protected var isGpsOn = false
        /**
         * Writable only here, and refreshed only in onConnected, so it can be stale after the user
         * changes settings.
         */
        private set
    /**
     * Indicates if the Google API Client is connected by [onConnected] and disconnected by
     * [onConnectionSuspended].
     */
    protected var isConnectedToFusedApi = false
        private set
    private var locationRequest: LocationRequest? = null
    private var alert: AlertDialog? = null
    /**
     * Interval between requests [Location] sent by [LocationServices.FusedLocationApi].
     */
    var intervalBetweenLocationRequests = 10000
    /**
     * Fastest interval between requests [Location] sent by [LocationServices.FusedLocationApi].
     */
    var fastestIntervalBetweenLocationRequests = 1000
    /**
     * Flag to know if the map is ready to use.
     */
    var isMapReady = false
        private set
    /**
     * Flag to know if a location has already been received or not.
     */
    private var firstLocationReceived = true

    override fun onMapReady(googleMap: GoogleMap) {
        Log.d(TAG, "Google Maps V2: ready")

        this.map = googleMap
        isMapReady = true

        // Show the map only when the network is on, and connect to the location services if needed
        if (view.isNetworkOn()) {
            view.hideNoNetworkLayout()
            view.showMapLayout()

            if (view.isLocationNeeded) {
                view.connectGoogleApi()
            }
            // The flag passed is true only when the no network layout is shown.
            onMapCooked(false)
        } else {
            view.hideMapLayout()
            view.showNoNetworkLayout()
            onMapCooked(true)
        }
    }

    override fun onCameraIdle() {
        Log.d(TAG, "Camera stopped moving")
    }

    override fun onCameraMove() {
        Log.d(TAG, "Camera is moving...")
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        Log.d(
            TAG,
            "Marker clicked (name=" + marker.title + ", lat=" + marker.position.latitude + ", lng=" + marker.position.longitude + ")"
        )
        return false
    }

    override fun onConnected(bundle: Bundle?) {
        Log.d(TAG, "Google API Client: connected")
        isConnectedToFusedApi = true

        // Built on the first connection only, so changing the interval fields afterwards has no
        // effect. Defaults give updates about every 10 s, never faster than 1 s.
        if (locationRequest == null) {
            locationRequest = LocationRequest.create()
            locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            locationRequest!!.setInterval(intervalBetweenLocationRequests.toLong())
            locationRequest!!.setFastestInterval(fastestIntervalBetweenLocationRequests.toLong())
        }

        // Updates are requested if either permission is held; with neither, the request is made
        // and updates wait until a later onConnected.
        if (!view.isPermissionFineGranted() && !view.isPermissionCoarseGranted()) {
            view.requestLocationPermissions()
        } else {
            // Relies on the view still holding the client that just connected, and on map being
            // set, since connection starts only from onMapReady.
            LocationServices.FusedLocationApi.requestLocationUpdates(view.googleApiClient!!, locationRequest!!, this)

            isGpsOn = view.isGpsEnabled()
            // A dialog already showing suppresses a second one; that branch then enables my
            // location even with GPS off and drops the reference.
            if (alert == null && !isGpsOn) {
                map!!.isMyLocationEnabled = false
                buildAlertMessageNoGps()
            } else {
                map!!.isMyLocationEnabled = true
                alert = null
            }
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        Log.d(TAG, "Google API Client: suspended")
        isConnectedToFusedApi = false
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        val errorCode = connectionResult.errorCode
        Log.e(
            TAG, ("\n" +
                    "     Google API Client: failed to connect (Code: $errorCode)\n" +
                    "     " + connectionResult.errorMessage + "\n" +
                    "     ").trimIndent()
        )
        val apiAvailability = GoogleApiAvailability.getInstance()
        // Assumes the view is a BaseFragment attached to an activity; getErrorDialog may return
        // null, in which case no dialog is shown.
        val errorDialog = apiAvailability.getErrorDialog((view as BaseFragment<*>).activity!!, errorCode, GOOGLE_API_AVAILABILITY)
        errorDialog?.show()
        isConnectedToFusedApi = false
    }

    override fun onLocationChanged(location: Location) {
        Log.d(TAG, "Location changed: lat=" + location.latitude + ", lng=" + location.longitude)

        // Cleared after the call, so an exception in onFirstLocationReceived leaves it set and the
        // next fix retries.
        if (firstLocationReceived) {
            onFirstLocationReceived(location)
            firstLocationReceived = false
        }
    }

    override fun onFirstLocationReceived(location: Location) {
        Log.d(TAG, "First location received")
    }

    /**
     * Insert Google Maps V2 Fragment into the [mapLayout] given from the View.
     *
     * @param fragment       Original fragment which contains maps v2 to insert.
     * @param idMap          Id of layout of View which should receive the Google Maps V2 fragment.
     * @param nestedFragment Flag to know if maps Host Fragment is included into another [Fragment].
     */
    override fun insertMapsFragment(fragment: Fragment, idMap: Int, nestedFragment: Boolean) {
        val api = GoogleApiAvailability.getInstance()
        // Shown before inserting the map; the map fragment is added whatever Play Services
        // availability is reported.
        api.showErrorDialogFragment(
            fragment.requireActivity(),
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fragment.requireContext()),
            GOOGLE_API_AVAILABILITY
        )

        val mapFragment = SupportMapFragment.newInstance()
        val fragmentManager: FragmentManager?
        if (nestedFragment) {
            fragmentManager = fragment.childFragmentManager
        } else {
            // Without nesting the host's own manager is used, which can be null when the fragment
            // is detached.
            fragmentManager = fragment.fragmentManager
        }

        if (fragmentManager != null) {
            fragmentManager
                .beginTransaction()
                .add(idMap, mapFragment)
                .commitAllowingStateLoss()
            // Requested only after the transaction is queued; onMapReady then sets map and the
            // layouts.
            mapFragment.getMapAsync(this)
        } else {
            Log.e(TAG, "Error inserting Maps V2. Cannot get the FragmentManager.")
        }
    }

    /**
     * Center the map to the specified location.
     *
     * @param location Location to center the map to.
     */
    override fun centerMapOn(location: LatLng) {
        // Fixed zoom level 15; throws if the map is not ready yet.
        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }

    /**
     * Center the map to the specified location.
     * Zoom is animated to the specified level.
     *
     * @param location Location to center the map to.
     * @param zoom     Zoom level to animate from the previous one.
     */
    override fun centerMapOn(location: LatLng, zoom: Int) {
        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoom.toFloat()))
    }

    /**
     * Build and show an alert asking the user to activate the GPS system.
     */
    private fun buildAlertMessageNoGps() {
        val context: Context = (view as BaseFragment<*>).activity!!
        val builder = AlertDialog.Builder(context)
        // Not cancelable, so only the two buttons close it; dismissing clears alert and lets a
        // later connection show it again.
        builder.setMessage(context.getString(R.string.alert_msg_no_gps)).setCancelable(false)
            .setPositiveButton(context.getText(R.string.alert_msg_no_gps_ok)) { _, _ -> context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            .setNegativeButton(context.getText(R.string.alert_msg_no_gps_ko)) { di, _ -> di.cancel() }
            .setOnDismissListener { alert = null }

        alert = builder.create()
        // Button colors are applied on show because getButton returns the buttons only after the
        // dialog is shown.
        alert!!.setOnShowListener {
            val positiveButton = alert!!.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(context, R.color.color_text_validate))
            val negativeButton = alert!!.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(context, R.color.color_text_cancel))
        }
        alert!!.show()
    }

    override fun setLocationNeverReceived() {
        // Call before reinserting the map so the next fix is treated as the first again.
        firstLocationReceived = true
    }

    companion object {
        private val TAG = "BaseMapsV2Presenter"
        /**
         * Request code for Google API availability dialogs.
         */
        private const val GOOGLE_API_AVAILABILITY = 1
    }
}
