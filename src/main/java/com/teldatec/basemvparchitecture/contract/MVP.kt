package com.teldatec.basemvparchitecture.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Contract to provide fundamentals behaviors to all components of MVP architecture (View, Presenter, Interactor).
 */
interface MVP {

    /**
     * Contract to provide basic behaviors with views (Fragments/Activities).
     */
    interface View {
        /**
         * Get the application context.
         *
         * @return The application context.
         */
        val viewAppContext: Context
    }

    /**
     * Contract to provide basic behaviors with presenters.
     */
    interface Presenter {
        /**
         * Intent received to initialise a View.
         */
        var intent: Intent?

        /**
         * Bundle containing data for states.
         */
        var bundle: Bundle?

        /**
         * Method called to init the MVP component. This method should be called in [android.app.Activity.onCreate] or
         * in [androidx.fragment.app.Fragment.onCreate].
         *
         * @param savedInstanceState Equivalent [Bundle] passed through onCreate.
         */
        fun onCreate(savedInstanceState: Bundle?)

        /**
         * Method to set up the component.
         * This method is called in onStart() of Activities and Fragments.
         */
        fun onStart()

        /**
         * Method to start the managed component.
         * This method is called in onResume() of Activities and Fragments.
         */
        fun onResume()

        /**
         * Method to temporary stop the component.
         * This method is called in onPause() of Activities and Fragments.
         */
        fun onPause()

        /**
         * Method to stop and release the component.
         * This method is called in onStop() of Activities and Fragments.
         */
        fun onStop()

        /**
         * Method that should be called to properly release all resources and cancel pending communications.
         * This method is called in onDestroy() of Activities and Fragments.
         */
        fun onDestroy()
    }

    /**
     * Contract to provide basic behaviors with interactors.
     */
    interface Interactor {
        /**
         * Execute a task given and defined by the concrete implementation.
         */
        fun execute()
        /**
         * Temporary stop all task executions.
         */
        fun onPause()
        /**
         * Resume all the task executions previously stopped.
         */
        fun onResume()
    }
}
