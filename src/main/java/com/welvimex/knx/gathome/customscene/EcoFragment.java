/*
 * Shows the eco device list in a dialog fragment, choosing the phone or tablet layout, and
 * crossfades the list with an empty-state panel by their alpha. When the EcoManager has finished
 * syncing, the items are rebuilt straight away. Otherwise a progress dialog is shown and a Timer
 * polls every 500 ms until sync completes or the app runs in demo mode; it then rebuilds the items
 * on the UI thread and stops. The adapter reports back through onItemsChanged, which picks the
 * panel to show and hides the refresh bar. A REFRESH_REQUIRED EcoEvent reveals that bar, and
 * tapping it rebuilds the items.
 */
package com.welvimex.knx.gathome.customscene;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.adapters.EcoAdapter;
import com.welvimex.knx.gathome.model.eco.EcoEvent;
import com.welvimex.knx.gathome.model.eco.EcoManager;
import com.welvimex.knx.gathome.util.BitmapLoader;

import java.util.Timer;
import java.util.TimerTask;

public class EcoFragment extends DialogFragmentBase implements EcoAdapter.ItemsListener {

    private final static String TAG = EcoFragment.class.getSimpleName();

    /**
     * Polling timer that exists only while data is awaited; stopRefreshTimer cancels it and clears
     * it to null.
     */
    private Timer refreshTimer = null;

    private EcoAdapter adapter = null;

    private LinearLayout listContainer = null;

    private ImageView headerIcon = null;
    private TextView headerTitle = null;
    private ImageView lightsIcon = null;
    private ImageView shutterIcon = null;
    private ImageView releIcon = null;

    private ListView listView = null;

    private LinearLayout noElementsLayout = null;
    private ImageView noElementsIcon = null;
    private TextView noElementsLabel = null;

    private LinearLayout refreshLayout = null;
    private TextView refreshLabel = null;
    private ImageView refreshIcon = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = App.isSmartphone() ? R.layout.fragment_eco_phone : R.layout.fragment_eco_tablet;
        View ret = inflater.inflate(layout, container, false);
        return ret;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        listContainer = findViewById(R.id.ecofragment_listview_container_layout);
        headerTitle = findViewById(R.id.ecofragment_header_title_lbl);
        lightsIcon = findViewById(R.id.ecofragment_header_lights_icon_img);
        shutterIcon = findViewById(R.id.ecofragment_header_shutter_icon_img);
        releIcon = findViewById(R.id.ecofragment_header_rele_icon_img);
        listView = findViewById(R.id.ecofragment_listview);
        noElementsLayout = findViewById(R.id.ecofragment_no_elements_layout);
        noElementsIcon = findViewById(R.id.ecofragment_no_elements_icon_img);
        noElementsLabel = findViewById(R.id.ecofragment_no_elements_lbl);
        refreshLayout = findViewById(R.id.eco_refresh_layout);
        refreshLabel = findViewById(R.id.eco_refresh_lbl);
        refreshIcon = findViewById(R.id.eco_refresh_icon_img);

        if (!App.isSmartphone()) {
            headerIcon = findViewById(R.id.ecofragment_header_icon_img);
            // isInEditMode is true in the layout editor preview, where bitmap loading is skipped.
            if (!rootView.isInEditMode())
                BitmapLoader.setImageCached(headerIcon, R.raw.eco, R.dimen.eco_icon_size, R.dimen.eco_icon_size);
        }

        // The list and the empty-state panel start fully transparent and the refresh bar starts
        // gone; updateLayoutVisibility and animateRefreshLayout test for these exact states.
        noElementsLayout.setAlpha(0);
        refreshLayout.setVisibility(View.GONE);
        listContainer.setAlpha(0);

        if (!rootView.isInEditMode()) {
            BitmapLoader.setImageCached(lightsIcon,
                    R.raw.eco_header_lights,
                    App.isSmartphone() ? R.dimen.eco_header_ligths_width_phone : R.dimen.eco_header_ligths_width,
                    App.isSmartphone() ? R.dimen.eco_header_ligths_height_phone : R.dimen.eco_header_ligths_height);
            BitmapLoader.setImageCached(shutterIcon,
                    R.raw.eco_header_shutters,
                    App.isSmartphone() ? R.dimen.eco_header_shutter_size_phone : R.dimen.eco_header_shutter_size,
                    App.isSmartphone() ? R.dimen.eco_header_shutter_size_phone : R.dimen.eco_header_shutter_size);
            BitmapLoader.setImageCached(releIcon, R.raw.eco_header_rele,
                    App.isSmartphone() ? R.dimen.eco_header_rele_width_phone : R.dimen.eco_header_rele_width,
                    App.isSmartphone() ? R.dimen.eco_header_rele_height_phone : R.dimen.eco_header_rele_height);
            if (App.isSmartphone())
                BitmapLoader.setImageCached(refreshIcon, R.raw.eco_refresh_black, R.dimen.eco_refresh_btn_icon_size, R.dimen.eco_refresh_btn_icon_size);
            else
                BitmapLoader.setImageCached(refreshIcon, R.raw.eco_refresh, R.dimen.eco_refresh_btn_icon_size, R.dimen.eco_refresh_btn_icon_size);
        }


        adapter = new EcoAdapter(getActivity());
        adapter.setItemsListener(this);
        listView.setAdapter(adapter);

        // A null EcoManager, or any sync status other than COMPLETED, takes the waiting path.
        if (App.getInstance().getEcoManager() != null && App.getInstance().getEcoManager().syncStatus == EcoManager.EcoSyncStatus.COMPLETED)
            adapter.rebuildItems(true);
        else {
            showProgressDialog(null, getString(R.string.eco_waiting_request_actual_values_message));

            // Any earlier timer is stopped first, so a repeated onViewCreated never leaves two
            // pollers running.
            stopRefreshTimer();
            refreshTimer = new Timer();
            // The TimerTask runs on the Timer's background thread, so onDataReady hops to the UI
            // thread. The first check comes after 500 ms and repeats every 500 ms. In demo mode
            // the sync status is not checked, and the data is applied on the first tick.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if ((App.conf != null && App.conf.isDemo()) || (App.getInstance().getEcoManager() != null && App.getInstance().getEcoManager().syncStatus == EcoManager.EcoSyncStatus.COMPLETED))
                        onDataReady();
                }
            }, 500, 500);
        }

        refreshLayout.setOnTouchListener(new View.OnTouchListener() {

            // Bounds of the view in its parent's coordinates, taken on ACTION_DOWN. Event
            // coordinates are view-relative, so getLeft and getTop are added to compare both in
            // the same space. Example: a 200 by 60 view at left 100, top 40, touched at (30, 10),
            // tests the point (130, 50), which lies inside.
            private Rect r = null;

            private void rebuild() {
                adapter.rebuildItems(true);
            }

            private void onRefreshClick(View v) {
                if (getActivity() != null && !getActivity().isFinishing())
                    getActivity().runOnUiThread(() -> rebuild());
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bar dims to 0.8 while pressed and returns to full alpha on release or when
                // the finger moves outside. Returning false leaves the event to the view's own
                // touch handling, which is what performs the click.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    r = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    refreshLayout.setAlpha(0.8f);
                } else if(event.getAction() == MotionEvent.ACTION_MOVE
                        && r != null && !r.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    refreshLayout.setAlpha(1.0f);
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    refreshLayout.setAlpha(1.0f);
                    // the click listener is armed only when released inside the view
                    if (r != null && r.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        refreshLayout.setOnClickListener(view -> onRefreshClick(view));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Called from the timer thread. When the activity is already gone, nothing is applied and the
     * timer keeps polling until onDestroy stops it.
     */
    private void onDataReady() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> applyEcoData());
    }


    private void postVisibilityUpdate(boolean visible) {
        getActivity().runOnUiThread(() -> animateRefreshLayout(visible));
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    /**
     * Alpha is compared with exactly 0 and 1, so a panel in mid-animation is left alone; a fade
     * starts only from a fully hidden or fully shown state. After any item change, the refresh bar
     * is hidden.
     */
    private void updateLayoutVisibility(boolean hasAtLeastOneZone) {
        Log.d(TAG, "Data updated with hasAtLeastOneZone: " + hasAtLeastOneZone);

        if (listContainer.getAlpha() == 0 && hasAtLeastOneZone)
            YoYo.with(Techniques.FadeIn)
                    .duration(300L)
                    .playOn(listContainer);
        else if (listContainer.getAlpha() == 1 && !hasAtLeastOneZone)
            YoYo.with(Techniques.FadeOut)
                    .duration(300L)
                    .playOn(listContainer);

        if (noElementsLayout.getAlpha() == 0 && !hasAtLeastOneZone)
            YoYo.with(Techniques.FadeIn)
                    .duration(300L)
                    .playOn(noElementsLayout);
        else if (noElementsLayout.getAlpha() == 1 && hasAtLeastOneZone)
            YoYo.with(Techniques.FadeOut)
                    .duration(300L)
                    .playOn(noElementsLayout);

        postVisibilityUpdate(false);
    }

    /**
     * Rebuilds the items, closes the waiting dialog and ends polling, so no later tick applies the
     * data again.
     */
    private void applyEcoData() {
        adapter.rebuildItems(true);
        dismissProgressDialog();
        stopRefreshTimer();
    }

    /**
     * Showing works only from GONE: the bar becomes visible at alpha 0, then rises in on phones
     * (FadeInUp) or drops in on tablets (FadeInDown). Hiding requires VISIBLE at alpha exactly 1,
     * so a bar still fading in is not hidden. The view is set to GONE when the fade-out ends, so
     * the next show passes its check.
     */
    private void animateRefreshLayout(boolean visible) {
        if (visible) {
            if (refreshLayout.getVisibility() == View.GONE) {
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.setAlpha(0);
                YoYo.with(App.isSmartphone() ? Techniques.FadeInUp : Techniques.FadeInDown)
                        .duration(300L)
                        .playOn(refreshLayout);

            }

        } else {
            if (refreshLayout.getVisibility() == View.VISIBLE && refreshLayout.getAlpha() == 1) {
                YoYo.with(App.isSmartphone() ? Techniques.FadeOutDown : Techniques.FadeOutUp)
                        .duration(300L)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator propertyAnimator) {
                            }

                            @Override
                            public void onAnimationCancel(Animator propertyAnimator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator propertyAnimator) {
                                refreshLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animator propertyAnimator) {
                            }
                        })
                        .playOn(refreshLayout);
            }
        }
    }

    /**
     * Adapter callback; the update is posted to the UI thread and is skipped when the fragment has
     * no activity.
     */
    @Override
    public void onItemsChanged(boolean hasAtLeastOneZone) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> updateLayoutVisibility(hasAtLeastOneZone));

    }

    /**
     * The timer is stopped here because onStop only dismisses the dialog, which leaves polling
     * active while the fragment is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        stopRefreshTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    /**
     * Only REFRESH_REQUIRED has an effect, which is to show the refresh bar; every other event
     * type is ignored.
     */
    public void onEvent(EcoEvent ev) {
        Log.d(TAG, "ON EVENT ECO EVENT RECEIVED " + ev.getType().name());
        if (ev != null) {
            switch (ev.getType()) {
                case REFRESH_REQUIRED:
                    postVisibilityUpdate(true);
                    break;
                default:
                    break;
            }
        }
    }

}
