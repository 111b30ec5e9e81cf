package com.teldatec.basemvparchitecture.contract

import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng

/**
 * Contract to provide maps v2 capabilities to Views (Fragments/Activities) and Presenters.
 */
interface BaseMapsV2Contract {

    /**
     * Contract to provide basic maps v2 features with GPS needs to Views (activities/fragments).
     */
    interface View : MVP.View {
        /**
         * Layout id of a container which should show maps v2 fragment.
         */
        val mapId: Int

        /**
         * Layout which should be displayed when network is OK.
         */
        val mapLayout: ViewGroup?

        /**
         * Layout which should be displayed when network is off.
         */
        val noNetworkLayout: ViewGroup?

        /**
         * Flag that indicates if maps v2 now needs GPS.
         */
        val isLocationNeeded: Boolean

        /**
         * Id which will be used to recognize the permission request in OnRequestPermissionsResult method.
         */
        val locationPermissionsRequest: Int

        /**
         * Location manager if GPS Permissions are well granted (see [isPermissionFineGranted] and [isPermissionCoarseGranted]).
         */
        val locationManager: LocationManager

        /**
         * Google Api Client used to maps v2 if GPS capabilities are needed (see [isLocationNeeded]).
         */
        val googleApiClient: GoogleApiClient?

        /**
         * Flag used to indicate if the view is into a fragment or not.
         */
        val isNestedFragment: Boolean

        /**
         * List of permissions names to get the user's permissions for location.
         */
        val locationPermissionsNames: Array<String>

        /**
         * Get status of given permission to know if necessary for maps v2.
         *
         * @return True if [Manifest.permission.ACCESS_FINE_LOCATION] is authorized, false otherwise.
         */
        fun isPermissionFineGranted(): Boolean

        /**
         * Get status of given permission to know if necessary for GPS capabilities of maps v2.
         *
         * @return True if [Manifest.permission.ACCESS_COARSE_LOCATION] is authorized, false otherwise.
         */
        fun isPermissionCoarseGranted(): Boolean

        /**
         * Ask user to allow the given permissions to know if necessary for GPS capabilities of maps v2.
         */
        fun requestLocationPermissions()

        /**
         * Get status of internal GPS receivers if necessary for GPS capabilities of maps v2.
         *
         * @return True of GPS is well configured, false otherwise.
         */
        fun isGpsEnabled(): Boolean

        /**
         * Get status of mobile networks or WIFI if necessary for GPS capabilities and retrieve map into maps v2.
         *
         * @return True if the network is available, false otherwise.
         */
        fun isNetworkOn(): Boolean

        /**
         * Hide view which should contain maps v2 fragment.
         */
        fun hideMapLayout()

        /**
         * Show view which should contain maps v2 fragment.
         */
        fun showMapLayout()

        /**
         * Viewer to display if the device is not connected to the network.
         */
        fun showNoNetworkLayout()

        /**
         * Hide the viewer to display if the device is not connected to the network.
         */
        fun hideNoNetworkLayout()

        /**
         * Connect the Google API Client to FusedAPI if GPS is needed.
         */
        fun connectGoogleApi()

        /**
         * Disconnect the Google API Client to from FusedAPI if GPS was needed.
         */
        fun disconnectGoogleApi()

        /**
         * Enable the feature of geolocalisation of maps v2.
         *
         * @return True if geolocalisation is enabled.
         */
        fun enableLocation(): Boolean
    }

    /**
     * Contract to provide basic maps v2 features with GPS needs to Presenters.
     */
    interface Presenter {
        /**
         * Center the map to the specified location.
         *
         * @param location Location to center the map to.
         */
        fun centerMapOn(location: LatLng)

        /**
         * Center the map to the specified location.
         * Zoom is animated to the specified level.
         *
         * @param location Location to center the map to.
         * @param zoom Zoom level to animate from the previous one.
         */
        fun centerMapOn(location: LatLng, zoom: Int)

        /**
         * Insert Google Maps V2 Fragment into the [mapLayout] given from the View.
         *
         * @param fragment Original fragment which contains maps v2 to insert.
         * @param idMap Id of layout of View which should receive the Google Maps V2 fragment.
         * @param nestedFragment Flag to know if maps Host Fragment is included into another [Fragment].
         */
        fun insertMapsFragment(fragment: Fragment, idMap: Int, nestedFragment: Boolean)

        /**
         * Call when the first location has been received by [com.google.android.gms.location.FusedLocationProviderApi].
         *
         * Note: You can override this method to use [location] to center the map and add markers...
         *
         * @param location First [Location] received.
         */
        fun onFirstLocationReceived(location: Location)

        /**
         * Call when the map is ready to use.
         *
         * @param noNetworkLayout True if the network is off and the no network layout is shown, false otherwise.
         */
        fun onMapCooked(noNetworkLayout: Boolean)

        /**
         * Set that no location was received up to now.
         */
        fun setLocationNeverReceived()
    }
}
