/*
 * Supplies a two-page pager, with a LocationListFragment at position 0 and a TableGridFragment at
 * position 1. Each fragment is created lazily and cached in a field so callers can reach the live
 * instances through the getters. destroyItem clears the matching field before delegating, so the
 * getter returns null and the next getItem for that page builds a new fragment.
 * DepthPageTransformer is an optional page animation for the pager.
 */
package app.account;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import sk.belvifen.casnik.view.tables.LocationListFragment;
import sk.belvifen.casnik.view.tables.TableGridFragment;
import androidx.legacy.app.FragmentPagerAdapter;

public class TablesPagerAdapter extends FragmentPagerAdapter {

	private LocationListFragment firstFragment;
	private TableGridFragment secondFragment;

	/**
	 * Position is the page's offset from centre in page widths. Pages at or left of centre slide
	 * normally. A page in (0,1] is held in place by translating it back by its offset, and it
	 * fades from alpha 1 to 0 while shrinking from scale 1 to 0.75. Example: at 0.5 the page has
	 * alpha 0.5 and scale 0.75 + 0.5 × 0.25 = 0.875.
	 */
	public static class DepthPageTransformer implements ViewPager.PageTransformer {

		@Override
		public void transformPage(View view, float position) {
			int pageWidth = view.getWidth();

			if (position < -1F) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				view.setAlpha(0F);

			} else if (position <= 0F) { // [-1,0]
				// Use the default slide transition when moving to the left
				// page
				view.setAlpha(1F);

				view.setTranslationX(0F);
				view.setScaleX(1F);
				view.setScaleY(1F);

			} else if (position <= 1F) { // (0,1]
				// Fade the page out.
				view.setAlpha(1F - position);

				// Counteract the default slide transition
				view.setTranslationX(pageWidth * -position);

				// Scale the page down (between minimumScaleFactor and 1)
				final float minimumScaleFactor = 0.75F;
				float scaleFine = minimumScaleFactor + (1F - Math.abs(position)) * (1F - minimumScaleFactor);
				view.setScaleX(scaleFine);
				view.setScaleY(scaleFine);

			} else { // (1,+Infinity]
				// This page is way off-screen to the right.
				view.setAlpha(0F);
			}
		}
	}

	public TablesPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			if (firstFragment == null) {
				firstFragment = LocationListFragment.newInstance();
			}
			return firstFragment;
		case 1:
			if (secondFragment == null) {
				secondFragment = TableGridFragment.newInstance();
			}
			return secondFragment;
		default:
			// getCount is 2, so the pager does not request other positions; any that arrive get
			// null.
			return null;
		}
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		switch (position) {
		case 0:
			firstFragment = null;
			break;
		case 1:
			secondFragment = null;
			break;
		}

		super.destroyItem(collection, position, view);
	}

	public LocationListFragment getFirstFragment() {
		return firstFragment;
	}

	public TableGridFragment getSecondFragment() {
		return secondFragment;
	}
}
