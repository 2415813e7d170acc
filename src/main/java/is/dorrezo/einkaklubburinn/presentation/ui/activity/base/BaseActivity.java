package is.dorrezo.einkaklubburinn.presentation.ui.activity.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.SessionUtils;

import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.BadgePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.TaggedPayloadHandler;

import javax.inject.Provider;

/**
 * Base of the screens behind the sign-in: a navigation drawer around the screen's content. The
 * screen inflates its layout into contentRoot; selectedNavItemId is the drawer item of the screen
 * (a screen is not opened again from the drawer while it is the current one).
 */
public class BaseActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public FrameLayout contentRoot;
    public View headerView;
    public SharedPreferences preferences;
    public BadgePresenterImpl badgePresenter;
    public int selectedNavItemId;
    /**
     * The id of the screen's content container, once its layout is bound.
     */
    public int contentLayoutId;
    /**
     * A drawable the content is drawn on, 0 for none.
     */
    public int backgroundResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the window and the
        // inflated layout use it.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        contentRoot = findViewById(R.id.content_root);
        // Drawer item taps go to TaggedPayloadHandler with kind 0 and this screen.
        navigationView.setNavigationItemSelectedListener(new TaggedPayloadHandler(0, this));
        preferences = (SharedPreferences) AndroidApplication.appComponent.preferencesProvider.get();
        badgePresenter = (BadgePresenterImpl) AndroidApplication.appComponent.badgePresenterProvider.get();
    }

    /**
     * The screens' text is drawn in the app's font.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background is applied here, not in onCreate, so a subclass can set backgroundResId
        // after calling super.onCreate. 0 leaves the content as it is.
        if (backgroundResId != 0) {
            contentRoot.setBackgroundResource(backgroundResId);
        }
    }

    /**
     * Checks the drawer item of the screen once the screen's own onResume has chosen it.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        // 0 leaves the drawer's checked item unchanged.
        if (selectedNavItemId != 0) {
            navigationView.setCheckedItem(selectedNavItemId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Colours are stored on every pause, before the next screen starts animating. This base
        // does nothing; screens override applyColors.
        applyColors();
    }

    /**
     * Keeps the screen's bar colours in AppState, for the next screen to animate from.
     */
    public void applyColors() {
    }

    /**
     * Makes the toolbar's navigation button open the drawer.
     */
    public void setNavigationToolbar(Toolbar toolbar) {
        // As a drawer listener, the toggle's icon follows the drawer as it slides. syncState
        // matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // The toolbar must already be the action bar (setSupportActionBar); otherwise
        // getSupportActionBar is null here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The drawer's sign-out item: the session is dropped and the sign-in screen opens.
     */
    public void handleNavigationAction() {
        startActivity(SessionUtils.logout(this, preferences));
        // finish() keeps Back from returning to a signed-out screen.
        finish();
    }
}
