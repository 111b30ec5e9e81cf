package com.teldatec.basemvparchitecture.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.teldatec.basemvparchitecture.contract.MVP;

/**
 * Base presenter (the MVP.Presenter contract, as a Java class so that Kotlin callers may use both the
 * property and the getter/setter forms): holds its view, the intent that started the screen and the fragment arguments,
 * and receives the lifecycle calls of BaseActivity and BaseFragment.
 *
 * @param <V> Type of the view driven by this presenter
 */
public abstract class MVPPresenter<V extends MVP.View> {

    /**
     * Fixed at construction, so a presenter drives one view for its whole life.
     */
    private final V view;
    private Intent intent;
    /**
     * Both stay null until the screen calls setIntent or setBundle.
     */
    private Bundle bundle;

    protected MVPPresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The lifecycle hooks do nothing here, so a subclass overrides only the ones it needs.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Called once a fragment's view exists and the fragment is visible to the user.
     */
    public void onFragmentVisible() {
    }

    /**
     * Does not replace the stored intent: getIntent still returns the last value passed to
     * setIntent.
     */
    public void onNewIntent(Intent intent) {
    }
}
