package com.teldatec.basemvparchitecture.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.teldatec.basemvparchitecture.R
import com.teldatec.basemvparchitecture.contract.BaseMapsV2Contract
import com.teldatec.basemvparchitecture.mvp.BaseFragment
import com.teldatec.basemvparchitecture.utils.PermissionsUtils

/**
 * Fragment which contains a default implementation of maps v2.
 *
 * @param T Type of the Presenter managed by this View.
 */
abstract class BaseMapsV2Fragment<T : BaseMapsV2Presenter<*>> protected constructor() : BaseFragment<T>(),
    BaseMapsV2Contract.View {
    /**
     * Flag to know if the fragment is visible to the user.
     */
    private var visible = false
    /**
     * Flag to know if the map fragment was already inserted into the current view.
     */
    private var mapInserted = false
    /**
     * Google API client used for the location, or null when not connected.
     */
    override var googleApiClient: GoogleApiClient? = null
    /**
     * Flag used to know if the GPS feature should be used or not.
     */
    override var isLocationNeeded = false
    /**
     * Runs during construction, so enableLocation must not rely on arguments, context or views,
     * none of which exist yet.
     */
    init {
        this.isLocationNeeded = enableLocation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val contentView = super.onCreateView(inflater, container, savedInstanceState)

        Log.d(
            "MapsFragment",
            "OnCreateView isFragment visible ? $visible"
        )
        // Only insert the map when the page was already marked visible; otherwise
        // setUserVisibleHint does it once the view exists.
        if (visible) insertMap()

        return contentView
    }

    private fun insertMap() {
        presenterInstance.insertMapsFragment(this, mapId, isNestedFragment)
        presenterInstance.setLocationNeverReceived()
        mapInserted = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapInserted = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // With no view yet only the flag is set, and onCreateView performs the insertion later.
        // The map fragment is added once per view; later visible calls only reconnect.
        if (isVisibleToUser) {
            if (view != null) {
                if (!mapInserted) insertMap() else if (!visible && isLocationNeeded) connectGoogleApi()
            }
            visible = true
        } else if (visible) {
            disconnectGoogleApi()
            visible = false
        }
    }

    /**
     * Array of [Manifest] permissions needed to get the user's location.
     *
     * @return Returns [Manifest.permission.ACCESS_FINE_LOCATION]
     */
    override val locationPermissionsNames: Array<String>
        get() = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Id used to recognize the permissions request intent.
     *
     * @return Fixed int value of permissions request.
     */
    override val locationPermissionsRequest: Int
        get() = PermissionsUtils.LOCATION_PERMISSION_REQUEST_CODE

    override fun showMapLayout() {
        mapLayout!!.visibility = View.VISIBLE
    }

    override fun hideMapLayout() {
        mapLayout!!.visibility = View.GONE
    }

    override fun showNoNetworkLayout() {
        noNetworkLayout!!.visibility = View.VISIBLE
    }

    override fun hideNoNetworkLayout() {
        noNetworkLayout!!.visibility = View.GONE
    }

    override fun connectGoogleApi() {
        // The client is built lazily and rebuilt after every disconnect, with the presenter as its
        // callbacks.
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(requireContext())
                .addConnectionCallbacks(presenterInstance)
                .addOnConnectionFailedListener(presenterInstance)
                .addApi(LocationServices.API)
                .build()
        }
        googleApiClient!!.connect()
    }

    override fun disconnectGoogleApi() {
        if (googleApiClient != null) {
            googleApiClient!!.disconnect()
            // Clearing the reference makes the next connect build a fresh client instead of
            // reusing a disconnected one.
            googleApiClient = null
        }
    }

    override fun isPermissionCoarseGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun isPermissionFineGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Looked up again on each access, and it throws if the fragment is not attached to an
     * activity.
     */
    override val locationManager: LocationManager
        get() = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun isNetworkOn(): Boolean {
        return PermissionsUtils.isNetworkAvailable(activity)
    }

    override fun requestLocationPermissions() {
        // Asks once per entry in locationPermissionsNames; with the default list that is a single
        // fine location request using code 100.
        for (permission in locationPermissionsNames) {
            PermissionsUtils.requestPermission(
                requireActivity() as AppCompatActivity,
                locationPermissionsRequest,
                permission,
                activity!!.resources.getString(R.string.permission_rationale_location)
            )
        }
    }
}
