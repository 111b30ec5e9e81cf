/*
 * Base fragment that mirrors BaseActivity: a lazily created presenter receives the fragment's
 * arguments and lifecycle events, and metaInfo is derived from the host activity's metaInfo. The
 * presenter's onFragmentVisible fires only once the view exists and the user-visible hint is true,
 * from whichever of the two events comes second. The presenter's onDestroy is tied to
 * onDestroyView, while the cached presenter object is kept for a later view.
 */
package com.teldatec.basemvparchitecture.mvp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.teldatec.basemvparchitecture.contract.Component
import com.teldatec.basemvparchitecture.contract.MVP
import com.teldatec.basemvparchitecture.utils.MetaInfo

abstract class BaseFragment<T : MVPPresenter<*>> : Fragment(), Component.FragmentContract, MVP.View {

    private var fragmentViewCreated = false
    private var fragmentVisible = false
    private var mTag: String? = null
    private var presenter: T? = null
    protected val presenterInstance: T
        get() {
            if (presenter == null)
                presenter = createPresenter()

            return presenter!!
        }

    /**
     * The host must be a BaseActivity, since resolveMetaInfo casts requireActivity() to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mTag = assignTag()
        resolveMetaInfo()
        presenterInstance.setBundle(arguments)

        fragmentViewCreated = true
        if (fragmentVisible)
            presenterInstance.onFragmentVisible()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentVisible = isVisibleToUser
        if (isVisibleToUser) {
            if (fragmentViewCreated) presenterInstance.onFragmentVisible()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenterInstance.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenterInstance.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenterInstance.onResume()
    }


    override fun onPause() {
        presenterInstance.onPause()
        super.onPause()
    }


    override fun onStop() {
        presenterInstance.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Cleared before the presenter is destroyed, so a visibility hint arriving without a view
        // does not call onFragmentVisible.
        fragmentViewCreated = false
        presenterInstance.onDestroy()
        super.onDestroyView()
    }

    protected abstract fun createPresenter(): T
    protected abstract fun assignTag(): String

    override var metaInfo: MetaInfo? = null

    override val viewAppContext: Context
        get() = context!!.applicationContext

    private fun resolveMetaInfo() {
        val activityMetaInfo = (requireActivity() as BaseActivity<*>).metaInfo
        // The fragment inherits the activity's opener; when the activity was opened by a deep link
        // it copies that link instead.
        val metaInfo: MetaInfo = activityMetaInfo?.openerView?.let {
            MetaInfo(MetaInfo.ViewType.FRAGMENT, mTag, it)
        } ?: MetaInfo(MetaInfo.ViewType.FRAGMENT, mTag, activityMetaInfo?.deepLink ?: "no deeplink found")
        this.metaInfo = metaInfo
    }

}
