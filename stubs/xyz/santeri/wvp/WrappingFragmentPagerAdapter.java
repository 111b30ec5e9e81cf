// Stand-in for xyz.santeri.wvp's WrappingFragmentPagerAdapter (not served on Maven Central):
// tells its WrappingViewPager which page to fit.
package xyz.santeri.wvp;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class WrappingFragmentPagerAdapter extends FragmentPagerAdapter {

    public WrappingFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (container instanceof WrappingViewPager) {
            ((WrappingViewPager) container).onPageChanged(((Fragment) object).getView());
        }
    }
}
