/*
 * Shows one offer, taken from AppState.selectedOffer, and lets the user favourite it and step
 * through its use with a pull-up bottom sheet. onCreate binds the views, builds the presenter and
 * reads the sheet behavior, then calls refresh, which loads the offer into the presenter and picks
 * the sheet state from the offer's last activation time. The sheet methods below rewrite offsets
 * on the shared MyBottomSheetBehavior. The countdown methods update text, a status-bar
 * notification and the check mark. The presenter is paused and resumed with the activity, and
 * toggleFavourite and refresh reach into its fields directly, so they depend on it being an
 * OfferDetailPresenterImpl.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.animation.ValueAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import analytics.Analytics;
import app.fragment.MessageDialogFragment;
import app.ui.ConfigHolder;
import app.ui.DateTimeUtils;
import app.ui.SessionUtils;
import app.ui.SubscriptionUtil;

import callback.SheetCallback;

import contract.OfferDetailPresenter;
import contract.OfferDetailView;

import dagger.internal.DoubleCheck;

import databinding.ActivityOfferDetailBinding;

import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.model.Store;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferDetailCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferDetailPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;
import is.dorrezo.einkaklubburinn.presentation.ui.views.CircleView;
import is.dorrezo.einkaklubburinn.presentation.ui.views.CirclesView;
import is.dorrezo.einkaklubburinn.presentation.ui.views.MyBottomSheetBehavior;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Provider;

import modules.ModuleFactory;

import runnable.OfferDetailRunnable;

import state.AppState;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The offer detail activity for viewing details and using offers
 */
public class OfferDetailActivity extends androidx.appcompat.app.AppCompatActivity implements OfferDetailView {

    /**
     * Kept as a public constant with no reader in this class.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * The countdown notification's channel and id.
     */
    public static final String COUNTDOWN_CHANNEL = "offer_countdown";
    /**
     * Used both as the notification id and as the PendingIntent request code. Because of this,
     * each createNotification call replaces the same entry, and createCelebration can cancel it by
     * id.
     */
    public static final int COUNTDOWN_NOTIFICATION_ID = 1001;

    /**
     * These view fields are public and stay null until onCreate copies them out of the binding, so
     * nothing may touch them before setContentView has run.
     */
    public Toolbar toolbar;
    public ImageView headerImage;
    public RelativeLayout bottomSheet;
    public TextView mTitleTextView;
    public TextView lblExpire;
    public TextView countdownTextView;
    public TextView timeTextView;
    public ImageView checkMarkImage;
    public CirclesView circlesView;
    public CircleView progressCircleView;
    public LinearLayout bottomSheetButtons;
    public Button acceptButton;
    public CardView mHeaderCardView;
    public ImageView brandLogo;
    public TextView nameTextView;
    public TextView accommodationTextView;
    public TextView lblAccepted;
    public TextView mDescriptionTextView;
    public TextView mDateTextView;
    public LinearLayout expiryNotice;
    public TextView lblExpiry;
    public FrameLayout container;
    public ImageView favouriteIcon;
    public FrameLayout sheetOverlay;
    /**
     * The toolbar's background, faded out while the sheet is expanded.
     */
    public Drawable toolbarBackground;
    /**
     * The hint under the sheet's title, shown while the sheet is collapsed.
     */
    public LinearLayout collapsedHeader;
    /**
     * The sheet's pulsing hint circles, hidden while the countdown runs.
     */
    public FrameLayout fallbackView;
    /**
     * Set once in onCreate from the DI provider. Most methods cast it to OfferDetailPresenterImpl,
     * so another implementation would fail with a ClassCastException.
     */
    public OfferDetailPresenter presenter;
    /**
     * Source of the bearer token that is passed to the favourite calls and to refreshToken, and it
     * is handed to SessionUtils on logout.
     */
    public SharedPreferences preferences;
    /**
     * Taken from the sheet's layout params in onCreate. Both the expand and collapse methods edit
     * its offset fields directly.
     */
    public MyBottomSheetBehavior bottomSheetBehavior;
    /**
     * The check mark's original drawable. createCelebration starts it when it is Animatable.
     */
    public Drawable arrowDrawable;
    public ActivityOfferDetailBinding binding;

    /**
     * Flips the favourite flag on the offer at once, refreshes the icon, and then syncs with the
     * server. Any earlier favourite request is unsubscribed first, so only the latest toggle's
     * response is handled. The request runs on the io scheduler and its result is observed on the
     * main thread. If the presenter has no offer, only the fade animation plays.
     */
    public static void toggleFavourite(OfferDetailActivity activity) {

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        activity.favouriteIcon.startAnimation(animation);
        OfferDetailPresenter presenter = activity.presenter;
        String token = SessionUtils.getBearerToken(activity.preferences);
        OfferDetailPresenterImpl presenterImpl = (OfferDetailPresenterImpl) presenter;
        Offer offer = presenterImpl.offer;
        if (offer != null) {
            // The local flag changes before the request, so the icon reflects the tap even while
            // the call is in flight.
            offer.setFavorite(!offer.isFavorite());
            boolean isFavorite = presenterImpl.offer.isFavorite();
            OfferDetailActivity view = (OfferDetailActivity) presenterImpl.view;
            view.updateFavouriteIcon(isFavorite);
            SubscriptionUtil.unsubscribe(presenterImpl.favoriteSubscription);
            if (presenterImpl.offer.isFavorite()) {
                long offerId = presenterImpl.offer.getId();
                // In RxJava's subscribe, the first callback receives the result and the second
                // receives an error. Index 5 handles a successful mark, and index 1 handles
                // failures for both branches.
                presenterImpl.favoriteSubscription = presenterImpl.api.markAsFavorite(token, offerId)
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread())
                        .subscribe(new OfferDetailCallback(presenterImpl, 5, (byte) 0),
                                new OfferDetailCallback(presenterImpl, 1, (byte) 0));
            } else {
                long offerId = presenterImpl.offer.getId();
                // Un-favouriting uses callback index 0 for success but shares error callback index
                // 1 with the mark branch.
                presenterImpl.favoriteSubscription = presenterImpl.api.removeFavorite(token, offerId)
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread())
                        .subscribe(new OfferDetailCallback(presenterImpl, 0, (byte) 0),
                                new OfferDetailCallback(presenterImpl, 1, (byte) 0));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any field below is read from it.
        binding = ActivityOfferDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        toolbar = binding.toolbarLayout.toolbar;
        headerImage = binding.headerImage;
        bottomSheet = binding.bottomSheet;
        mTitleTextView = binding.titleTextView;
        lblExpire = binding.expireTextView;
        countdownTextView = binding.countdownTextView;
        timeTextView = binding.timeTextView;
        checkMarkImage = binding.checkMarkImage;
        circlesView = binding.circlesView;
        progressCircleView = binding.progressCircleView;
        bottomSheetButtons = binding.bottomSheetButtons;
        acceptButton = binding.acceptButton;
        mHeaderCardView = binding.headerCardView;
        brandLogo = binding.brandLogo;
        nameTextView = binding.nameTextView;
        accommodationTextView = binding.accommodationTextView;
        lblAccepted = binding.acceptedTextView;
        mDescriptionTextView = binding.descriptionTextView;
        mDateTextView = binding.dateTextView;
        expiryNotice = binding.expiryNotice;
        lblExpiry = binding.expiryTextView;
        container = binding.toolbarLayout.container;
        favouriteIcon = binding.toolbarLayout.favouriteIcon;
        sheetOverlay = binding.overlay;
        // mutate() gives this screen its own copy of the background drawable, so alpha changes
        // from fadeToolbar do not spread to other users of the same drawable resource.
        toolbarBackground = binding.toolbarLayout.getRoot().getBackground().mutate();
        collapsedHeader = binding.collapsedHeader;
        fallbackView = binding.hintContainer;

        binding.websiteTextView.setOnClickListener(new OfferWebsiteClickListener(this));

        // One listener class serves seven views, and the integer picks which action it runs for
        // each view.
        bottomSheet.setOnClickListener(new OfferDetailClickListener(this, 0));
        acceptButton.setOnClickListener(new OfferDetailClickListener(this, 1));
        this.binding.secondaryButton.setOnClickListener(new OfferDetailClickListener(this, 2));
        this.sheetOverlay.setOnClickListener(new OfferDetailClickListener(this, 3));
        this.binding.toolbarLayout.backImage.setOnClickListener(new OfferDetailClickListener(this, 4));
        this.favouriteIcon.setOnClickListener(new OfferDetailClickListener(this, 5));
        this.binding.toolbarLayout.toolbarTextView.setOnClickListener(new OfferDetailClickListener(this, 6));
        this.binding.mapTextView.setOnClickListener(new OfferMapClickListener(this));

        // Wire up the dependencies of this screen; only the presenter is kept
        AppContainer app = AndroidApplication.appComponent;
        ModuleFactory presenterModule = new ModuleFactory(6, this);
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), app.apiProvider, 1), 2));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), app.apiProvider, 0), 0));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), app.apiProvider, 9), 10));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4)), app.apiProvider, 12), 13));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), app.apiProvider, 2), 3));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), app.apiProvider, 8), 9));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), app.apiProvider, 10), 11));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), app.apiProvider, 3), 4));
        Provider presenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), app.apiProvider, 7), 5));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), app.apiProvider, 4), 7));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), app.apiProvider, 5), 6));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), app.apiProvider, 11), 12));
        DoubleCheck.provider(new PresenterBinding(presenterModule,
                new DependencyFactory(app.apiProvider, 0), 8));
        DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), app.apiProvider, 6), 1));
        // Only the provider built from ScreenViewFactory index 2 is read back. The cast to
        // OfferDetailPresenter depends on that binding producing one.
        this.presenter = (OfferDetailPresenter) presenterProvider.get();
        this.preferences = (SharedPreferences) app.preferencesProvider.get();

        setSupportActionBar(toolbar);
        // The toolbar title is hidden because the layout carries its own toolbarTextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ConfigHolder.setCenteredMargin(getApplicationContext(), container);

        // Get bottom sheet behavior
        CoordinatorLayout.Behavior behaviour = getBehaviour(bottomSheet);
        // The layout must attach a MyBottomSheetBehavior to the sheet. Any other behavior, or
        // none, stops the screen here with an exception.
        if (behaviour instanceof MyBottomSheetBehavior) {
            this.bottomSheetBehavior = (MyBottomSheetBehavior) behaviour;
        } else {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }

        // Keep the check mark drawable
        arrowDrawable = checkMarkImage.getDrawable();
        // The overlay starts fully transparent. The sheet callback raises its alpha toward 255 as
        // the sheet is pulled up.
        sheetOverlay.getBackground().setAlpha(0);

        // The callback must be attached before the delayed runnable and refresh() below, which
        // may move the sheet.
        bottomSheetBehavior.callback = new SheetCallback(11, this);
        // Runs 300 ms after onCreate on the main thread's handler, which is after the refresh call
        // below has already set up the sheet.
        new Handler().postDelayed(new OfferDetailRunnable(18, this), 300L);
        // Called last in onCreate so that views, presenter, preferences and the sheet callback are
        // all ready before the offer is applied.
        refresh();

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's home arrow is handled here. Returning true marks it consumed, and any
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {

        // Pairs with resume in onResume, so the presenter's work stops whenever the screen is not
        // in the foreground.
        super.onPause();
        ((OfferDetailPresenterImpl) presenter).stop();
    }

    @Override
    public final void onResume() {

        // Resumes the presenter before the analytics screen view is sent. This runs on each return
        // to the screen, not only the first time.
        super.onResume();
        ((OfferDetailPresenterImpl) presenter).resume();
        Analytics.sendScreenView(getApplicationContext(), "Detail screen");
    }

    /**
     * Retries with the token currently stored in preferences and passes it to the presenter to
     * renew.
     */
    @Override
    public final void onTokenExpired() {

        ((OfferDetailPresenterImpl) presenter).refreshToken(SessionUtils.getBearerToken(preferences));
    }

    @Override
    public final void onLogout() {

        // SessionUtils.logout returns the intent to start. finish() then removes this screen so
        // back does not return to it.
        startActivity(SessionUtils.logout(getApplicationContext(), preferences));
        finish();
    }

    @Override
    public final void showError(int title, int positiveButton, int code, String message) {

        // The dialog is shown only while the activity is alive and the app state is not paused, so
        // no fragment transaction is attempted on a destroyed or backgrounded screen.
        if (!isDestroyed() && !AppState.instance.paused) {
            MessageDialogFragment.newInstance(title, positiveButton, code, message)
                    .show(getSupportFragmentManager(), "error_dialog");
        }
    }

    /**
     * Reads the selected offer from AppState and applies it to every view. It then chooses one of
     * four sheet states in a fixed order: countdown running, single use already spent, not usable
     * today, or ready to use. It also clears the paused flag, so calls gated on that flag, such as
     * updateFavouriteIcon, take effect here.
     */
    public final void refresh() {

        OfferDetailPresenterImpl offerPresenter = (OfferDetailPresenterImpl) presenter;
        AppState appState = AppState.instance;
        appState.paused = false;
        Offer offer = appState.selectedOffer;
        offerPresenter.offer = offer;
        OfferDetailView offerView = offerPresenter.view;
        // With no selected offer, the screen closes after a short toast instead of showing empty
        // views.
        if (offer == null) {
            OfferDetailActivity activity = (OfferDetailActivity) offerView;
            Toast.makeText(activity.getApplicationContext(), R.string.offer_unavailable, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {

            // Set image
            String picture = offer.getPicture();
            // Both null and empty URLs count as missing. The whole header card is hidden rather
            // than leaving a blank image.
            if (TextUtils.isEmpty(picture)) {
                ((OfferDetailActivity) offerView).mHeaderCardView.setVisibility(View.GONE);
            } else {
                OfferDetailActivity activity = (OfferDetailActivity) offerView;
                activity.headerImage.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(activity).load(picture).apply(ConfigHolder.centerCropOptions)
                        .into(activity.headerImage);
            }

            // Set logo image
            String brandLogoUrl = offer.getOfferCompany().getLogoUrl();
            // Without a logo URL, the club logo drawable is shown in its place.
            if (TextUtils.isEmpty(brandLogoUrl)) {
                ((OfferDetailActivity) offerView).brandLogo.setImageResource(R.drawable.ic_club_logo);
            } else {
                OfferDetailActivity activity = (OfferDetailActivity) offerView;
                com.bumptech.glide.Glide.with(activity).load(brandLogoUrl).apply(ConfigHolder.centerCropOptions)
                        .into(activity.brandLogo);
            }

            // Initialise favorite icon
            boolean isFavorite = offer.isFavorite();
            OfferDetailActivity activity = (OfferDetailActivity) offerView;
            activity.updateFavouriteIcon(isFavorite);

            // Get offer details
            String address = offer.getAddress();
            List<Store> offerStores = offer.getOfferStores();
            int storeCount = 0;
            // When the offer has exactly one store, that store's address replaces the offer's own
            // address. With more than one, the label shows a count instead. With a null or empty
            // store list, the offer's own address is kept.
            if (offerStores != null) {
                storeCount = offerStores.size();
                if (storeCount == 1) {
                    address = offerStores.get(0).getAddress();
                }
            }
            String brandName = offer.getOfferLine();
            String title = offer.getTitle();
            // The first argument differs from the call used for the last-used notice below. That
            // call passes false and appends the time of day separately.
            String validTo = DateTimeUtils.formatDate(true, offer.getValidTo());
            String description = offer.getDescription();

            // Set text details
            activity.nameTextView.setText(brandName);
            activity.accommodationTextView.setText(title);

            if (storeCount > 1) {
                activity.lblAccepted.setText(activity.getResources().getString(
                        R.string.offer_detail_store_count, Integer.valueOf(storeCount)));
            } else {
                activity.lblAccepted.setText(address);
            }

            activity.mDateTextView.setText(activity.getResources().getString(R.string.offer_detail_valid_until, validTo));
            activity.mDescriptionTextView.setText(description);

            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // Elapsed milliseconds since the last activation. An offer never activated stores -1,
            // which makes elapsed roughly the current epoch time, so in practice it falls through
            // to the later branches.
            long elapsed = currentTimeMillis - offer.getLastActivatedTime();
            long timerDuration = appState.timerDuration;
            // Example: with a timer of 300000 ms and an activation 120000 ms ago, secondsLeft =
            // (300000 - 120000) / 1000 = 180, and the total passed is 300 seconds. Integer
            // division drops any partial second.
            if (elapsed < timerDuration) {
                int secondsLeft = (int) ((timerDuration -
                        (currentTimeMillis - offer.getLastActivatedTime())) / 1000L);

                offerPresenter.startCountdown(secondsLeft, appState.timerDuration / 1000L);
                activity.progressCircleView.setReset(true);
                activity.progressCircleView.requestLayout();
            } else if (offer.getLastActivatedTime() != -1L && offer.isSingleUse()) {
                offerPresenter.step = 4;
                activity.showResult(offer.getLastActivatedTime());
            } else if (!offer.isCanBeUsedToday()) {
                offerPresenter.step = 5;
                activity.expandBottomSheet();
                activity.lblExpire.setText(R.string.offer_detail_not_today);
                TextView titleView = activity.mTitleTextView;
                String sorryText = activity.getString(R.string.offer_detail_sorry);
                titleView.setText(sorryText + " " + new String(Character.toChars(128546)));
            } else {

                // Ready state (step 1): the sheet collapses with the pull-up label, and a 4-second
                // animator drives listener index 1 from 0 to 1.
                offerPresenter.step = 1;
                activity.setInitialLabel(offer.isSingleUse());
                ValueAnimator backgroundAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                backgroundAnimator.setDuration(4000L);
                backgroundAnimator.addUpdateListener(new OfferDetailAnimatorListener(activity, 1));
                backgroundAnimator.start();

                // A value of -1 means the offer has no recorded activation, so the last-used
                // notice is hidden.
                if (offer.getLastActivatedTime() == -1L) {
                    activity.expiryNotice.setVisibility(View.GONE);
                } else {

                    long lastActivatedTime = offer.getLastActivatedTime();
                    activity.expiryNotice.setVisibility(View.VISIBLE);

                    String activatedAtDate = DateTimeUtils.formatDate(false, lastActivatedTime);
                    Date activatedDate = new Date(lastActivatedTime);
                    // The time of day is always formatted in DateTimeUtils.ICELANDIC_LOCALE in
                    // short style, whatever the device locale is.
                    String timeOfDay = DateFormat.getTimeInstance(DateFormat.SHORT, DateTimeUtils.ICELANDIC_LOCALE)
                            .format(activatedDate);
                    activatedAtDate = activatedAtDate + " " + timeOfDay;
                    activity.lblExpiry.setText(activity.getString(R.string.offer_detail_last_used, activatedAtDate));
                }
            }
        }
    }

    /**
     * Reads the behavior attached through the view's CoordinatorLayout.LayoutParams. This may
     * return null when the params carry no behavior, and onCreate rejects that case.
     */
    private CoordinatorLayout.Behavior getBehaviour(View child) {

        ViewGroup.LayoutParams params = child.getLayoutParams();
        // The behaviour is read from the layout params, so this throws for any view whose params
        // are not CoordinatorLayout.LayoutParams.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            return ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }

    /**
     * Animates the sheet's peek height from its current value to 70 over 700 ms, overshooting past
     * 70 before settling. When peekHeightAuto is set, the animation starts from -1 instead of the
     * stored height. Listener index 0 receives each value.
     */
    public final void expand() {

        MyBottomSheetBehavior behavior = bottomSheetBehavior;
        ValueAnimator peekHeightAnimator = ValueAnimator.ofInt(
                behavior.peekHeightAuto ? -1 : behavior.peekHeight, 70);
        peekHeightAnimator.setInterpolator(new OvershootInterpolator());
        peekHeightAnimator.setDuration(700L);
        peekHeightAnimator.addUpdateListener(new OfferDetailAnimatorListener(this, 0));
        peekHeightAnimator.start();
    }

    /**
     * Runs the 0–255 alpha range in the chosen direction over 200 ms. Listener index 2 receives
     * each step.
     */
    public final void fadeToolbar(boolean fadeIn) {

        ValueAnimator backgroundAnimator = fadeIn ?
                ValueAnimator.ofInt(0, 255) : ValueAnimator.ofInt(255, 0);
        backgroundAnimator.setDuration(200L);
        backgroundAnimator.addUpdateListener(new OfferDetailAnimatorListener(this, 2));
        backgroundAnimator.start();
    }

    /**
     * Puts the sheet into its open result look and marks the behavior with peekHeightGesture. This
     * flag is what collapseBottomSheet later checks to recompute the offsets.
     */
    public final void expandBottomSheet() {

        bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_expanded_background);

        checkMarkImage.setVisibility(View.GONE);
        circlesView.setVisibility(View.GONE);

        lblExpire.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        MyBottomSheetBehavior behavior = bottomSheetBehavior;
        behavior.peekHeightGesture = true;
        // With a zero peek height the offsets are left as they are. Otherwise the fully expanded
        // offset sits 100 px above the collapsed one, and expandedOffset equals collapsedOffset.
        // For example, a collapsedOffset of 1500 gives 1400 and 1500.
        if (behavior.peekHeight != 0) {
            int collapsedOffset = behavior.collapsedOffset;
            behavior.fullyExpandedOffset = collapsedOffset - 100;
            behavior.expandedOffset = collapsedOffset;
        }
    }

    /**
     * Shows the used-on date in the expanded sheet. Callers pass the offer's last activation time.
     */
    public final void showResult(long acceptedDate) {

        expandBottomSheet();
        lblExpire.setText(getResources().getString(R.string.offer_detail_used_on) + " " + DateTimeUtils.formatDate(true, acceptedDate));
        mTitleTextView.setText(R.string.offer_detail_already_used);
    }

    /**
     * Collapses the sheet before changing its background and labels, so the offsets are restored
     * whenever the screen returns to the ready state.
     */
    public final void setInitialLabel(boolean singleUse) {

        collapseBottomSheet();
        bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_collapsed_background);

        if (singleUse) {
            lblExpire.setText(R.string.offer_detail_single_use);
            mTitleTextView.setText(R.string.offer_detail_pull_up_once);
        } else {
            lblExpire.setText(R.string.offer_detail_multi_use);
            mTitleTextView.setText(R.string.offer_detail_pull_up);
        }
        // Needs the presenter's offer to be set, because the usage-time label reads it.
        showAcceptButtonLabel();
    }

    public final void collapseBottomSheet() {

        MyBottomSheetBehavior behavior = bottomSheetBehavior;
        View sheet = bottomSheet;
        // Offsets are recomputed only after expandBottomSheet has set the flag, and the flag is
        // cleared at the end, so repeated collapses do nothing extra. Example: parentHeight 2000,
        // sheet height 1200 and peekHeight 300 give fit 800, expanded 800/5 + 800 = 960, collapsed
        // max(1700, 960) = 1700, and halfExpanded 960/5 + 1700 = 1892.
        if (behavior.peekHeightGesture) {
            // Before layout, getHeight() returns 0, so the fit offset then equals the full parent
            // height.
            int fitToContentsOffset = Math.max(0, behavior.parentHeight - sheet.getHeight());
            behavior.fullyExpandedOffset = fitToContentsOffset;
            int halfExpandedOffset = behavior.expandedOffset = fitToContentsOffset / 5 + fitToContentsOffset;
            int collapsedOffset = behavior.collapsedOffset =
                    Math.max(behavior.parentHeight - behavior.peekHeight, halfExpandedOffset);
            behavior.halfExpandedOffset = behavior.expandedOffset / 5 + collapsedOffset;
            behavior.peekHeightGesture = false;
        }
        lblExpire.setGravity(Gravity.START);
        mTitleTextView.setGravity(Gravity.START);
    }

    public final void showAcceptButtonLabel() {

        // The usage time comes from the presenter's offer, so this must run only after refresh has
        // set that offer.
        String storeLocationText = getResources().getString(R.string.offer_detail_usage_time,
                Integer.valueOf(((OfferDetailPresenterImpl) presenter).offer.getUsageTime()));

        SpannableString spannableString = new SpannableString(storeLocationText);
        // The span covers characters 8 to 16 (the end index is exclusive) at fixed positions.
        // Every translation of the usage-time string must therefore be at least 17 characters
        // long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new UnderlineSpan(), 8, 17, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 8, 17, 0);
        countdownTextView.setText(spannableString);
        countdownTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the minutes part of the countdown text and passes the full secondsLeft to
     * DateTimeUtils.formatSeconds for the part after the colon. It then styles a fixed range of
     * the result and shows it in timeTextView.
     */
    public final void updateNotification(int secondsLeft) {

        Resources resources = getResources();
        Context applicationContext = getApplicationContext();
        String time;
        // Under a minute, the minutes part is a literal "00". From 60 to 599 seconds, it goes
        // through the two_digit_number resource. For example, 125 s passes 2 to that resource,
        // while 754 s gives "12" as a plain number.
        if (secondsLeft < 60) {
            time = "00:" + DateTimeUtils.formatSeconds(applicationContext, secondsLeft);
        } else {
            String minutes;
            if (secondsLeft < 600) {
                minutes = applicationContext.getString(R.string.two_digit_number, Integer.valueOf(secondsLeft / 60));
            } else {
                minutes = String.valueOf(secondsLeft / 60);
            }
            time = minutes + ":" + DateTimeUtils.formatSeconds(applicationContext, secondsLeft);
        }

        String countText = resources.getString(R.string.offer_detail_countdown, time);
        SpannableString spannableString = new SpannableString(countText);
        // As with the usage-time label, the styled range 9 to 13 is fixed, so the countdown string
        // in every language must be at least 14 characters long.
        spannableString.setSpan(new UnderlineSpan(), 9, 14, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 9, 14, 0);
        timeTextView.setText(spannableString);
    }

    /**
     * Posts an ongoing notification for the running countdown, so the activated offer can be
     * found again from the status bar while its time runs.
     */
    public final void createNotification() {

        Offer offer = ((OfferDetailPresenterImpl) presenter).offer;
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // Notification channels exist only from Android O onward, so the channel is created there
        // before posting. Low importance keeps the notification from making a sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(COUNTDOWN_CHANNEL,
                    getString(R.string.offer_activated), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }
        Intent intent = new Intent(getApplicationContext(), OfferDetailActivity.class);
        // With SINGLE_TOP, tapping the notification reuses this activity when it is already on top
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE keeps other apps from filling in or changing the wrapped intent. Recent
        // Android versions require this flag, or the mutable one, for every PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, COUNTDOWN_NOTIFICATION_ID,
                intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, COUNTDOWN_CHANNEL)
                .setSmallIcon(R.drawable.ic_club_logo)
                .setContentTitle(getString(R.string.offer_activated))
                .setContentText(offer.getTitle())
                .setOngoing(true)
                .setContentIntent(contentIntent);
        try {
            manager.notify(COUNTDOWN_NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // Without the notification permission the countdown shows on this screen only.
        }
    }

    /**
     * The countdown has reached zero: the result view is shown, so the check mark pops in and
     * the countdown notification goes.
     */
    public final void createCelebration() {

        // Cancels by the id that createNotification posted with. This is harmless when nothing was
        // posted.
        NotificationManagerCompat.from(this).cancel(COUNTDOWN_NOTIFICATION_ID);
        // Scale starts at zero so the 700 ms overshoot animation grows the check mark from
        // nothing, slightly past full size, and back to full size.
        checkMarkImage.setScaleX(0f);
        checkMarkImage.setScaleY(0f);
        checkMarkImage.animate().scaleX(1f).scaleY(1f).setDuration(700L)
                .setInterpolator(new OvershootInterpolator()).start();
        // The drawable is started only when it supports animation. A static drawable is shown as
        // it is.
        if (arrowDrawable instanceof Animatable) {
            ((Animatable) arrowDrawable).start();
        }
    }

    /**
     * Shows or hides the countdown's views (its circle, its time and the check mark); the sheet's
     * buttons show when they are hidden.
     */
    public final void setProgressVisible(boolean visible) {

        int visibility = visible ? View.VISIBLE : View.GONE;
        progressCircleView.setVisibility(visibility);
        timeTextView.setVisibility(visibility);
        checkMarkImage.setVisibility(visibility);
        // The buttons become INVISIBLE rather than GONE, so they keep their space and the sheet's
        // height does not jump while the countdown shows.
        bottomSheetButtons.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The icon is left unchanged while AppState is paused. refresh clears that flag before calling
     * this method, so the first update always applies.
     */
    private void updateFavouriteIcon(boolean isFavorite) {

        if (!AppState.instance.paused) {
            favouriteIcon.setImageResource(isFavorite ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off);
        }
    }

    /**
     * attachBaseContext runs before onCreate, so the wrapper is in place before the binding
     * inflates any view.
     */
    @Override
    public final void attachBaseContext(Context newBase) {

        // Wrapping the base context here sets the font of every view this screen inflates,
        // through ViewPumpContextWrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
