/*
 * Shows the offer list in a tabbed pager, builds a presenter from the application container and
 * binds itself as that presenter's view. On creation it may send a stored push token once, and it
 * may fetch an offer whose id is kept in shared preferences. Building the options menu reads the
 * saved category: with none it opens the category picker, otherwise it may preselect today and
 * look up a missing category name. Offer and category requests are held in the presenter's two
 * subscription fields, which onDestroy cancels.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import app.ui.SessionUtils;
import app.ui.SubscriptionUtil;
import app.ui.list.MultiTabPagerAdapter;
import app.scheduler.AndroidSchedulers;
import rx.schedulers.Schedulers;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import modules.ModuleFactory;
import push.PushTokenCallback;
import push.PushTokenSender;
import contract.OfferListView;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.request.PushTokenRequest;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.BadgePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferListCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferListPresenterState;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseTabActivity;

import java.util.Calendar;

public class OfferActivity extends BaseTabActivity implements OfferListView {

    /**
     * Assigned only in onCreate; onCreateOptionsMenu, onDestroy and onOptionsItemSelected's
     * callers rely on it being set there first, since each of the first two dereferences it.
     */
    public OfferListPresenterState presenter;
    /**
     * Replaced each time onCreateOptionsMenu runs, which onResume triggers through
     * invalidateOptionsMenu, so it always points at the latest inflated menu.
     */
    public Menu optionsMenu;

    /**
     * onCreate lifecycle.
     * @param savedInstanceState bundle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // build the screen's dependency graph
        AppContainer container = AndroidApplication.appComponent;
        // The same module instance is handed to every binding below.
        ModuleFactory presenterModule = new ModuleFactory(6, this);
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), container.apiProvider, 1), 2));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), container.apiProvider, 0), 0));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), container.apiProvider, 9), 10));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4)), container.apiProvider, 12), 13));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), container.apiProvider, 2), 3));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), container.apiProvider, 8), 9));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), container.apiProvider, 10), 11));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), container.apiProvider, 3), 4));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), container.apiProvider, 7), 5));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), container.apiProvider, 4), 7));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), container.apiProvider, 5), 6));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), container.apiProvider, 11), 12));
        // Only this provider is kept; its presenter is the one bound to this view below, while the
        // other singletons are built for their side effects on the presenterModule.
        Provider presenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule,
                new DependencyFactory(container.apiProvider, 0), 8));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), container.apiProvider, 6), 1));

        // preferences and badgePresenter are not declared in this class, so they are fields
        // inherited from BaseTabActivity and must be filled here before the code below reads
        // preferences.
        preferences = (SharedPreferences) container.preferencesProvider.get();
        badgePresenter = (BadgePresenterImpl) container.badgePresenterProvider.get();
        presenter = (OfferListPresenterState) presenterProvider.get();
        // Setting the view before the requests below subscribe means the presenter already has
        // this screen when their results are delivered on the main thread.
        presenter.view = this;

        // set toolbar as action bar
        setAddButtonVisible(true);

        // set the tab pager adapter
        setupPager(new MultiTabPagerAdapter(getSupportFragmentManager(), getApplicationContext(),
                false), 1);

        // send the push token once if it has not been sent yet
        OfferListPresenterState offerPresenter = presenter;
        // This local shadows the inherited field but holds the same object.
        SharedPreferences preferences = this.preferences;
        PushTokenSender pushTokenSender = new PushTokenSender(preferences);
        String bearerToken = SessionUtils.getBearerToken(preferences);
        String pushToken = preferences.getString("ek_push_token", null);
        boolean isTokenSent = preferences.getBoolean("ek_push_token_sent", false);
        Log.d(OfferListPresenterState.class.toString(), "TEST: isTokenSent " + isTokenSent);
        // For example, a stored token with the sent flag false sends it; a missing token or a flag
        // of true skips the request.
        if (pushToken != null && !isTokenSent) {
            // The request runs on the io scheduler and reports on the main thread; the callback
            // built with 0 receives the result and the one built with 1 receives the error. The
            // subscription is stored on the sender, not the presenter, so onDestroy does not
            // cancel it.
            pushTokenSender.subscription = offerPresenter.api.sendPushToken(bearerToken, new PushTokenRequest(pushToken))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PushTokenCallback(pushTokenSender, 0), new PushTokenCallback(pushTokenSender, 1));
        }

        // open an offer passed in through the preferences
        String offerId = preferences.getString("ek_offer_id", null);
        preferences.getString("category_name", "");
        if (offerId != null) {
            OfferListPresenterState offerListPresenter = presenter;
            String token = SessionUtils.getBearerToken(preferences);
            // A stored id of "42" becomes 42; text that is not a whole number makes Long.valueOf
            // throw NumberFormatException.
            long offerIdValue = Long.valueOf(offerId);
            // Dropping the previous subscription first keeps at most one offer request per
            // presenter.
            SubscriptionUtil.unsubscribe(offerListPresenter.subscription);
            offerListPresenter.subscription = offerListPresenter.api.getOfferById(token, offerIdValue)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OfferListCallback(offerListPresenter, 0), new OfferListCallback(offerListPresenter, 1));
        }
    }

    @Override
    public final void showError(int requestCode, int resultCode, int resId, String text) { }

    /**
     * Restores the previously selected category.
     * @param menu menu options.
     * @return true.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_offers, menu);
        optionsMenu = menu;

        // A stored value of -1, or no stored value at all, means no category has been chosen yet.
        long savedCategoryId = preferences.getLong("category_id", -1L);

        if (savedCategoryId == -1) {
            // The inherited resultPending flag is set before the category picker is started.
            resultPending = true;
            Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
            startActivity(intent);
        } else {

            String savedCategoryName = preferences.
                    getString("category_name", null);
            boolean dayFilter = preferences.
                    getBoolean("category_day_filter", false);

            if (dayFilter) {
                // no day selected yet: preselect today
                Calendar now = Calendar.getInstance();
                // Calendar.getInstance uses the default time zone and locale, so "today" is the
                // device's local day.
                int dow = now.get(Calendar.DAY_OF_WEEK);
                // A day already selected is kept, so rebuilding the menu does not override the
                // user's choice.
                if (countSelectedDays() == 0) {
                    String dayCode = null;
                    switch (dow) {
                        case Calendar.MONDAY:
                            changeBackground(mondayText);
                            dayCode = "mon";
                            break;
                        case Calendar.TUESDAY:
                            changeBackground(tuesdayText);
                            dayCode = "tue";
                            break;
                        case Calendar.WEDNESDAY:
                            changeBackground(wednesdayText);
                            dayCode = "wed";
                            break;
                        case Calendar.THURSDAY:
                            changeBackground(thursdayText);
                            dayCode = "thu";
                            break;
                        case Calendar.FRIDAY:
                            changeBackground(fridayText);
                            dayCode = "fri";
                            break;
                        case Calendar.SATURDAY:
                            changeBackground(saturdayText);
                            dayCode = "sat";
                            break;
                        // Sunday is the only day-of-week value left, so it lands here.
                        default:
                            changeBackground(sundayText);
                            dayCode = "sun";
                            break;
                    }
                    // Reached only after one of the cases above has run, so dayCode is never null
                    // here.
                    trackSelectEvent(dayCode, false);
                }
            }
            // The summary row appears only while the saved day filter is on, whether or not a day
            // was preselected.
            summaryLayout.setVisibility((dayFilter) ? View.VISIBLE : View.GONE);

            // A null name skips both the lookup and the title; an empty name starts a lookup and
            // still sets the title to the empty text until a result arrives.
            if (savedCategoryName != null) {
                OfferListPresenterState offerPresenter = presenter;
                String bearerToken = SessionUtils.getBearerToken(preferences);
                // an empty saved name is looked up again by the category id
                if (savedCategoryName.isEmpty()) {
                    // Cancels any pending category lookup, but not an offer lookup started in
                    // onCreate, before the category lookup takes its place.
                    SubscriptionUtil.unsubscribe(offerPresenter.categorySubscription);
                    // The callback built with 2 receives the category result; the one built with 1
                    // is the same error handler used for offer lookups.
                    offerPresenter.categorySubscription = offerPresenter.api.getCategoryId(bearerToken, savedCategoryId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new OfferListCallback(offerPresenter, 2), new OfferListCallback(offerPresenter, 1));
                }
                // The menu item is looked up on the menu inflated above, so the title follows the
                // name read from preferences on every rebuild.
                optionsMenu.findItem(R.id.action_location).setTitle(savedCategoryName);
            }
        }

        return true;
    }

    /**
     * Select another category.
     * @param item selected menu item.
     * @return true if we handled the selected menu item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The id identifies which toolbar entry was tapped; only the category entry is handled
        // here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_location) {
            // Unlike the no-category path in onCreateOptionsMenu, this path also sets the
            // inherited locationPermitted flag before opening the picker.
            resultPending = true;
            locationPermitted = true;
            Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
            startActivity(intent);
            return true;
        }

        // Any other item, such as one added by the base class, is left to BaseTabActivity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * A request still in flight is dropped, so it cannot deliver to this screen once it is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both fields are cleared here, so offer and category lookups cannot report to this
        // destroyed screen; this needs presenter to have been set in onCreate.
        SubscriptionUtil.unsubscribe(presenter.subscription);
        SubscriptionUtil.unsubscribe(presenter.categorySubscription);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Marks the offers entry as the selected navigation item each time the screen returns to
        // the front.
        selectedNavItemId = R.id.nav_offers;
        // Forces onCreateOptionsMenu to run again, so a category chosen in CategoryActivity is
        // read from preferences and shown once this screen resumes.
        invalidateOptionsMenu();
    }
}
