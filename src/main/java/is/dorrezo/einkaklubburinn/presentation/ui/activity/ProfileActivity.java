/*
 * Shows the profile screen on top of BaseTabActivity: it hides the add button and the summary
 * area, installs a two-tab pager and marks the profile drawer item as selected. On creation, three
 * one-second colour animations run towards the status_bar colour, with listeners on the tab
 * layout, the app bar layout and the window. Their start colours come from AppState, or from
 * resources while appBarColor is -1. applyColors writes status_bar into all three AppState colour
 * fields.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import app.ui.ColorAnimationListener;
import app.ui.list.TwoTabPagerAdapter;
import state.AppState;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

public class ProfileActivity extends BaseTabActivity
{
	/**
	 * Writes the status_bar colour into the statusBarColor, appBarColor and toolbarColor fields of
	 * AppState.
	 */
	@Override
	public final void applyColors() {
		final int defaultColor = this.getResources().getColor(R.color.status_bar);
		final int primaryColor = this.getResources().getColor(R.color.status_bar);
		final int accentColor = this.getResources().getColor(R.color.status_bar);
		final AppState instance = AppState.instance;
		instance.statusBarColor = defaultColor;
		instance.appBarColor = primaryColor;
		instance.toolbarColor = accentColor;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setAddButtonVisible(false);
		final AppState instance = AppState.instance;

		Context appCtx = this.getApplicationContext();
		int tabAppearColor;
		// An appBarColor of -1 marks colours as not loaded. All three choices below key on
		// appBarColor alone and fall back to resources.
		if (instance.appBarColor == -1) {
			tabAppearColor = appCtx.getResources().getColor(R.color.status_bar);
		} else {
			tabAppearColor = instance.toolbarColor;
		}

		Context appCtx2 = this.getApplicationContext();
		int statusBarStartColor;
		if (instance.appBarColor == -1) {
			statusBarStartColor = appCtx2.getResources().getColor(R.color.status_bar_start);
		} else {
			statusBarStartColor = instance.statusBarColor;
		}

		Context appCtx3 = this.getApplicationContext();
		int tabAppearStartColor;
		if (instance.appBarColor == -1) {
			tabAppearStartColor = appCtx3.getResources().getColor(R.color.status_bar);
		} else {
			tabAppearStartColor = instance.appBarColor;
		}

		// Each array runs from a stored or fallback colour to status_bar. With appBarColor at -1,
		// both arrays hold status_bar twice, so the tab and app bar animations keep one steady
		// colour.
		int[] tabAppearGradientColors = new int[] { tabAppearColor, this.getResources().getColor(R.color.status_bar)};
		int[] tabAppearColorGradientColors = new int[] { tabAppearStartColor, this.getResources().getColor(R.color.status_bar)};

		final int statusBarEndColor = this.getResources().getColor(R.color.status_bar);

		// The tab layout animates from the stored appBarColor, while the app bar layout below
		// animates from the stored toolbarColor.
		final ValueAnimator tabAppearColors = ValueAnimator.ofArgb(tabAppearColorGradientColors);
		tabAppearColors.addUpdateListener(new ColorAnimationListener(0, this.tabLayout));
		tabAppearColors.setDuration(1000L);
		tabAppearColors.start();
		final ValueAnimator tabAppearColorAnimator = ValueAnimator.ofArgb(tabAppearGradientColors);
		tabAppearColorAnimator.addUpdateListener(new ColorAnimationListener(2, this.appBarLayout));
		tabAppearColorAnimator.setDuration(1000L);
		tabAppearColorAnimator.start();

		// The window animation starts from statusBarColor, or from status_bar_start while colours
		// are unset, and ends at status_bar.
		final ValueAnimator tabAppearStartGradientColors = ValueAnimator.ofArgb(statusBarStartColor, statusBarEndColor);
		tabAppearStartGradientColors.addUpdateListener(new ColorAnimationListener(1, this.getWindow()));
		tabAppearStartGradientColors.setDuration(1000L);
		tabAppearStartGradientColors.start();

		this.summaryLayout.setVisibility(View.GONE);
		// The adapter's fragment map and context are filled in here, before setupPager hands the
		// adapter to the pager.
		TwoTabPagerAdapter pagerAdapter = new TwoTabPagerAdapter(this.getSupportFragmentManager());
		pagerAdapter.fragmentRefs = new SparseArray<>();
		pagerAdapter.context = this.getApplicationContext();
		this.setupPager(pagerAdapter, 0);
		// Marks the profile drawer entry as the current one when the screen is first built.
		this.selectedNavItemId = R.id.nav_profile;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Back from a screen opened from the drawer, this screen's item is the current one again.
		this.selectedNavItemId = R.id.nav_profile;
	}
}
