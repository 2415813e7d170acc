/*
 * Base screen for a paged offer list that pairs a RecyclerView with swipe-to-refresh and an
 * empty-state text, and serves as the view side of an OffersPresenter. onAttach picks up the
 * host's optional callbacks, onCreateView binds the views and preferences, and onViewCreated reads
 * the tab type before the subclass's setupRecyclerView builds the adapter and the load-more
 * listener. Requests go out through loadOffers or the scroll listener, carrying the token,
 * category, tab, location flag and day filter. The presenter answers through showOffers,
 * showEmpty, showError, showOfferCounts and the session callbacks. Opening an offer passes it
 * through AppState and remembers its row, so onResume can redraw that row.
 */
package offerlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

import app.fragment.MessageDialogFragment;
import app.ui.SessionUtils;

import task.ScrollRunnable;
import javax.inject.Provider;
import state.AppState;

import app.databinding.OffersListBinding;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

import java.util.List;

import mvp.OffersPresenter;
import mvp.OffersView;

import app.listener.EndlessScrollListener;
import app.ui.base.BaseOfferAdapter;
import callbacks.AnimationCallback;
import callbacks.DayFilterProvider;
import callbacks.TabSelectionListener;

public abstract class OffersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OffersView {

    /**
     * Each host callback is set in onAttach only if the host implements that interface, and stays
     * null otherwise; several methods cast these callbacks to BaseTabActivity.
     */
    public AnimationCallback parentCallback;
    public TabSelectionListener offerCallback;
    public DayFilterProvider filterProvider;
    public OffersListBinding binding;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView emptyView;

    /**
     * Set in onCreateView and read throughout for the session token, category and filter flags.
     */
    public SharedPreferences preferences;
    /**
     * Re-read from preferences on every onResume, with -1 when no category is stored.
     */
    public long categoryId;
    public Constants.TabType tabType;
    public String query;
    public BaseOfferAdapter adapter;
    /**
     * Row of the offer opened last, or -1 when there is none.
     */
    public int pendingPosition;
    public EndlessScrollListener loadMoreListener;
    public OffersPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AnimationCallback) {
            this.parentCallback = (AnimationCallback) context;
        }

        if (context instanceof TabSelectionListener) {
            this.offerCallback = (TabSelectionListener) context;
        }

        if (context instanceof DayFilterProvider) {
            this.filterProvider = (DayFilterProvider) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The three required children are looked up by hand. id tracks the view currently being
        // looked for, so the exception can name the first missing one.
        View view = inflater.inflate(R.layout.activity_offers_list, container, false);
        int id = R.id.empty_image_2;
        TextView emptyImage = ViewBindings.findChildViewById(view, R.id.empty_image_2);
        if (emptyImage != null) {
            id = R.id.list_offers;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.list_offers);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                if (swipeRefreshLayout != null) {

                    OffersListBinding binding = new OffersListBinding((RelativeLayout) view, emptyImage, recyclerView, swipeRefreshLayout);
                    
                    this.binding = binding;
                    this.recyclerView = recyclerView;
                    this.swipeRefreshLayout = swipeRefreshLayout;                   
                    this.emptyView = emptyImage;
                    // Fetched here so it is ready before onViewCreated and onResume read it.
                    this.preferences = (SharedPreferences) AndroidApplication.appComponent.preferencesProvider.get();

                    return this.binding.root;
                }
            }
        }
        // For example, if list_offers is absent, id still holds R.id.list_offers and its resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The presenter must already be assigned, since onPause and onResume both call it without
        // a null check.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();

        this.refreshParentHighlighter();
        // The screen name depends on isSearchScreen and tabType. FAVOURITE and USED have no search
        // variant, and a BOTH search reports the same name as the BOTH list.
        if (this.isSearchScreen()) {
            if (this.tabType == Constants.TabType.SINGLE) {
                Analytics.sendScreenView(this.getContext(), "Single search screen");
            } else if (this.tabType == Constants.TabType.MULTI) {
                Analytics.sendScreenView(this.getContext(), "Multi search screen");
            } else if (this.tabType == Constants.TabType.BOTH) {
                Analytics.sendScreenView(this.getContext(), "Both offer screen");
            }
        } else if (this.tabType == Constants.TabType.SINGLE) {
            Analytics.sendScreenView(this.getContext(), "Single offer screen");
        } else if (this.tabType == Constants.TabType.MULTI) {
            Analytics.sendScreenView(this.getContext(), "Multi offer screen");
        } else if (this.tabType == Constants.TabType.BOTH) {
            Analytics.sendScreenView(this.getContext(), "Both offer screen");
        } else if (this.tabType == Constants.TabType.FAVOURITE) {
            Analytics.sendScreenView(this.getContext(), "Profile screen - Favourites");
        } else if (this.tabType == Constants.TabType.USED) {
            Analytics.sendScreenView(this.getContext(), "Profile screen - Used offers");
        }

        // Refresh the row of the offer that was opened last
        if (this.pendingPosition >= 0) {
            // The bound check skips a stored position that is past the end if the list shrank
            // while the detail screen was open.
            if (this.pendingPosition < adapter.items.size()) {
                adapter.notifyItemChanged(this.pendingPosition);
            }
        }
        this.pendingPosition = -1;

        // The category is picked up again on each resume for the next request, with -1 when none
        // is stored.
        this.categoryId = this.preferences.getLong("category_id", -1);
    }

    public abstract boolean isSearchScreen();

    /**
     * The search text was cleared: the list shows again, empty, in place of the empty text.
     */
    public void clearSearch() {
        emptyView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {

        // Without arguments tabType stays null, and no analytics branch in onResume matches.
        Bundle args = this.getArguments();
        if (args != null) {
            // getSerializable gives null when the key is absent, which has the same effect as
            // having no arguments.
            this.tabType = (Constants.TabType) args.getSerializable("tab_type");
        }

        // Subclasses create adapter and loadMoreListener here, and the rest of this class uses
        // both without null checks. That is why this step must run before any presenter reply
        // arrives.
        setupRecyclerView();

        this.pendingPosition = -1;
        this.query = null;
        this.swipeRefreshLayout.setOnRefreshListener(this);
    }

    public abstract void setupRecyclerView();

    @Override
    public final void onTokenExpired() {
        // Passes the currently stored bearer token to the presenter so the session can be renewed.
        presenter.refreshToken(SessionUtils.getBearerToken(this.preferences));
    }

    @Override
    public final void onLogout() {
        // Starts the intent that SessionUtils.logout returns, then finishes the host so the list
        // is not left behind it.
        startActivity(SessionUtils.logout(this.getContext(), this.preferences));
        this.getActivity().finish();
    }

    @Override
    public final void showError(int title, int positiveButton, int code, String message) {
        // No dialog is shown when the fragment is detached or while a screen is paused.
        if (!this.isDetached() && !AppState.instance.paused) {
            MessageDialogFragment
                    .newInstance(title, positiveButton, code, message)
                    .show(getParentFragmentManager(), "error_dialog");
        }
    }

    /**
     * The stored offer id is cleared with a synchronous commit before the detail screen starts, so
     * a pending offer opens only once.
     * It opens here only once that offer is the selected one; until then the id is left for the
     * request that fetches it.
     */
    public final void openPendingOffer() {
        Offer selected = AppState.instance.selectedOffer;
        String pendingId = this.preferences.getString("ek_offer_id", null);
        // String.valueOf turns the offer id into text for comparison with the stored string. A
        // missing stored id, which is null, never matches.
        if (selected != null && String.valueOf(selected.getId()).equals(pendingId)) {
            this.preferences.edit().putString("ek_offer_id", null).commit();

            Intent offerIntent = new Intent(this.getContext(), OfferDetailActivity.class);
            startActivity(offerIntent);
        }
    }

    @Override
    public void showOfferCounts(OffersResponse offerCountResponse) {
        if (this.offerCallback != null) {
            // On the BOTH tab no switching applies; only the host's resumed flag is cleared.
            if (this.tabType == Constants.TabType.BOTH) {
                BaseTabActivity activity1 = (BaseTabActivity) this.offerCallback;
                activity1.resumed = false;
                return;
            }

            // Switch to the other tab when only that one has offers
            if (offerCountResponse.getTotalNonSingleUse() == 0 && offerCountResponse.getTotalSingleUse() > 0 && this.tabType == Constants.TabType.MULTI) {
                BaseTabActivity activity = (BaseTabActivity) this.offerCallback;
                // resumed works as a one-shot flag: it is cleared before the switch and again at
                // the end, so only the first count reply after the host resumes can move the
                // pager.
                if (activity.resumed) {
                    activity.resumed = false;
                    ViewPager pager = activity.viewPager;
                    pager.setCurrentItem(1, true);
                }
            }

            // The SINGLE tab case is tested separately and also targets pager page 1.
            if (offerCountResponse.getTotalNonSingleUse() > 0 && offerCountResponse.getTotalSingleUse() == 0 && this.tabType == Constants.TabType.SINGLE) {
                BaseTabActivity baseTabActivity = (BaseTabActivity) this.offerCallback;
                if (baseTabActivity.resumed) {
                    baseTabActivity.resumed = false;
                    ViewPager pager = baseTabActivity.viewPager;
                    pager.setCurrentItem(1, true);
                }
            }

            // Cleared on every path once a host callback exists, even when neither switch
            // condition held.
            BaseTabActivity baseTabActivity1 = (BaseTabActivity) this.offerCallback;
            baseTabActivity1.resumed = false;
        }
    }

    public final void setLoadingFooter(boolean shouldDisplay) {
        if (shouldDisplay) {
            // With true, this acts only when the list is non-empty and its last item is the null
            // footer row. It removes that footer, sets adapter.loadFailed, appends a new null row
            // and reports the row at index size minus one as inserted. With false, it only removes
            // the footer.
            if (adapter.items.size() != 0) {
                List offers = adapter.items;
                if (offers.get(offers.size() - 1) == null) {
                    adapter.removeLoadingFooter();
                    adapter.loadFailed = true;
                    adapter.items.add(null);
                    int position = adapter.items.size() - 1;
                    adapter.notifyItemInserted(position);
                }
            }
        } else {
            adapter.removeLoadingFooter();
        }
    }

    @Override
    public void showEmpty() {
        // Acts only when adapter.getContentCount() is 0; otherwise the current list stays visible.
        if (adapter.getContentCount() != 0) {
            return;
        }

        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        // Search screens show the search-specific message in place of the generic one.
        String emptyViewText = this.getResources().getString(R.string.no_offers);
        if (this.isSearchScreen()) {
            emptyViewText = this.getResources().getString(R.string.search_no_result);
        }
        emptyView.setText(emptyViewText);

        // A pending offer can still open from the empty state, provided it is already the selected
        // offer.
        openPendingOffer();
    }

    @Override
    public final void refreshParentHighlighter() {
        AnimationCallback locationListener = this.parentCallback;
        // Only a host implementing AnimationCallback is asked; it must also be a BaseTabActivity
        // for the cast.
        if (locationListener != null) {
            BaseTabActivity baseTabActivity = (BaseTabActivity) locationListener;
            baseTabActivity.refreshHighlighter();
        }
    }

    /**
     * Does nothing unless the host is a tab screen (an AnimationCallback).
     */
    public final void showProgress() {
        if (this.parentCallback != null) {
            BaseTabActivity baseTabActivity = (BaseTabActivity) this.parentCallback;
            baseTabActivity.logoImage.setVisibility(View.GONE);
            baseTabActivity.loadingView.setVisibility(View.VISIBLE);
            baseTabActivity.progressAnimator.start();
        }
    }

    @Override
    public void onOfferClicked(Offer offer, int position) {
        // A null offer only shows the offer_offline toast; nothing is stored and no screen opens.
        if (offer == null) {
            Toast.makeText(this.getContext(), R.string.offer_offline, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The detail screen reads the offer from AppState, not from the intent. The position is
        // kept so onResume can refresh this row on return.
        AppState.instance.selectedOffer = offer;
        this.pendingPosition = position;

        Intent intent = new Intent(this.getContext(), OfferDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void showOffers(List list) {

        // Every reply restores the list over the empty text and stops the refresh spinner, whether
        // or not it has offers.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        swipeRefreshLayout.setRefreshing(false);

        if (list.isEmpty()) {
            // An empty page only drops the loading footer and leaves the scroll listener's paging
            // state as it is.
            adapter.removeLoadingFooter();
        } else {

            EndlessScrollListener loadMoreListener = this.loadMoreListener;
            // The listener's page counter, previous total and loading flag are reset to their
            // constructor values before the new offers are added.
            loadMoreListener.currentPage = 0;
            loadMoreListener.previousTotal = 0;
            loadMoreListener.loading = true;
            String categoryName = preferences.getString("category_name", this.getString(R.string.common_categories));
            // Search screens pass 0 as the category id to the adapter; list screens pass the
            // stored category_id, or 0 when it is unset.
            long filterLocation = this.isSearchScreen() ? 0 : preferences.getLong("category_id", 0);
            adapter.addOffers(list, categoryName, filterLocation);

            // Posted to this thread's Handler queue, so ScrollRunnable runs only after the current
            // call, including the adapter update, has returned.
            new Handler().post(new ScrollRunnable(22, this));
        }

        // Checked after every page as well as in showEmpty, so a stored offer opens as soon as it
        // is the selected one.
        openPendingOffer();
    }

    @Override
    public final void onRefresh() {
        // The swipe spinner is hidden at once, and loadOffers(true) empties the list so that the
        // first page is requested again.
        swipeRefreshLayout.setRefreshing(false);
        loadOffers(true);
    }

    public final void loadOffers(boolean z) {
        // With true, the adapter is emptied first. The count check below then sees 0, so a
        // first-page request is sent, with the query on search screens.
        if (z) {
            BaseOfferAdapter offerListAdapter = adapter;
            offerListAdapter.items.clear();
            offerListAdapter.notifyDataSetChanged();
        }

        boolean locationActive = preferences.getBoolean("location_active", false);

        boolean dayFilter = preferences.getBoolean("category_day_filter", false);
        String selectedDays = null;
        // An empty list loads the first page, otherwise the next page after the loaded items
        if (this.adapter.getContentCount() == 0) {
            String query = null;
            if (this.isSearchScreen()) {
                query = this.query;
            }

            // With the day filter on, filterProvider must be a BaseTabActivity; a host that does
            // not implement DayFilterProvider fails here.
            if (dayFilter) {
                DayFilterProvider scrollListener = this.filterProvider;
                BaseTabActivity baseTabActivity = (BaseTabActivity) scrollListener;
                selectedDays = baseTabActivity.buildSelectedDaysKey();
            }
            // The query is sent only on search screens and is null otherwise; the category is the
            // one last read in onResume.
            presenter.loadOffers(SessionUtils.getBearerToken(this.preferences), categoryId, this.tabType, query, locationActive, selectedDays);
        } else {
            if (dayFilter) {
                DayFilterProvider scrollListener = this.filterProvider;
                BaseTabActivity baseTabActivity = (BaseTabActivity) scrollListener;
                selectedDays = baseTabActivity.buildSelectedDaysKey();
            }
            // The value of adapter.getContentCount() at call time is sent with the request, so a list with a
            // footer sends a different value than one without.
            presenter.loadMoreOffers(SessionUtils.getBearerToken(this.preferences), categoryId, this.tabType, this.adapter.getContentCount(), locationActive, selectedDays);
        }
    }
}
