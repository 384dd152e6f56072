package grand.eidatalsham.dummy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import grand.eidatalsham.askdoctor.response.DoctorItem;

import java.util.ArrayList;

/**
 * One ItemFragment page per doctor. It also listens to the pager's scrolling, so the centred page
 * shows at full size and the pages beside it shrink, like a carousel.
 */
public class FriendsPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private static final float BIG_SCALE = 1.0f;
    private static final float SMALL_SCALE = 0.7f;
    private ViewPager viewPager;
    private FragmentActivity context;
    private FragmentManager fragmentManager;
    private ArrayList<DoctorItem> doctorItems;

    public FriendsPagerAdapter(ViewPager viewPager, FragmentActivity context, FragmentManager fragmentManager, ArrayList<DoctorItem> doctorItems) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.viewPager = viewPager;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.doctorItems = doctorItems;
    }

    @Override
    public Fragment getItem(int position) {
        DoctorItem doctorItem = doctorItems.get(position);
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("name", doctorItem.getName());
        args.putString("image", doctorItem.getImage());
        args.putString("specialist", doctorItem.getType());
        args.putFloat("scale", position == viewPager.getCurrentItem() ? BIG_SCALE : SMALL_SCALE);
        return Fragment.instantiate(context, ItemFragment.class.getName(), args);
    }

    @Override
    public int getCount() {
        return doctorItems.size();
    }

    public int getDoctorId(int position) {
        return doctorItems.get(position).getId();
    }

    /**
     * The page at position shrinks and the next one grows as the offset runs from 0 to 1; every
     * other page stays small.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < getCount(); i++) {
            CarouselRelativeLayout page = getPage(i);
            if (page == null) continue;
            if (i == position) {
                page.setScaleBoth(BIG_SCALE - (BIG_SCALE - SMALL_SCALE) * positionOffset);
            } else if (i == position + 1) {
                page.setScaleBoth(SMALL_SCALE + (BIG_SCALE - SMALL_SCALE) * positionOffset);
            } else {
                page.setScaleBoth(SMALL_SCALE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The page's root, found by the tag FragmentPagerAdapter gives its fragments; null while the
     * page or its view does not exist.
     */
    private CarouselRelativeLayout getPage(int position) {
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        return fragment == null ? null : ((ItemFragment) fragment).rootContainer;
    }
}
