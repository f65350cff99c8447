/*
 * Base for device rows that bind a measured content view to an expand toggle and a favourite
 * toggle found in the view's grandparent. The constructor registers with the default EventBus so
 * Placeholder events reach onEvent. onEvent refreshes state while the view is attached, or polls
 * every 500 ms until the connection is up. Subclasses add attachListener to the view they build;
 * on attach it binds the buttons, marks the device attached and requests state. The favourite and
 * more listeners must be set through their setters before the user toggles a button.
 */
package com.welvimex.knx.gathome.controls;

import de.greenrobot.event.EventBus;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IKnxDevice;
import com.welvimex.knx.gathome.scenes.Placeholder;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.google.common.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public abstract class AbstractKnxDevice implements IKnxDevice {

    /**
     * Polling subscription created by onEvent while disconnected; it is disposed on the first
     * connected tick or when a later event replaces it.
     */
    private Disposable refreshSubscription;
    protected boolean       favourite;
    protected boolean       expanded;
    protected boolean       expandable;
    protected boolean       attached   = false;
    protected View          view;
    protected CompoundButton moreButton;
    protected CompoundButton favouritesButton;

    protected CompoundButton.OnCheckedChangeListener onFavouritesClickListener;
    protected CompoundButton.OnCheckedChangeListener onMoreClickListener;
    protected Element                                element;
    /**
     * Set during syncMoreButton so the programmatic setChecked is not forwarded to
     * onMoreClickListener as a user action.
     */
    private   boolean                                updating;

    final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

        private void attachDeferred(View view) {
            onViewAttached(view);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            onViewAttached(view);
            attached = true;
            readStateAsync();
            // The same binding runs again 500 ms later on the app handler, recomputing expandable
            // and finding both buttons again from the view as it is then.
            App.getInstance().getHandler()
                    .postDelayed(() -> attachDeferred(view), 500);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            attached = false;
        }
    };

    AbstractKnxDevice() {
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the new flag before forwarding; onFavouritesClickListener must already be set, as it
     * is called without a null check.
     */
    private void onFavouriteChecked(CompoundButton button, boolean isChecked) {
        favourite = isChecked;
        onFavouritesClickListener.onCheckedChanged(button, isChecked);
    }

    /**
     * Runs on the computation scheduler every 500 ms; ticks do nothing while disconnected, and the
     * first connected tick reads state and disposes the subscription so polling stops.
     */
    private void onRefreshTick(Long val) {
        if (App.comm.isConnected()) {
            readStateAsync();
            if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
                refreshSubscription.dispose();
            }
        }
    }

    private void syncMoreButton() {
        updating = true;
        if (moreButton != null) {
            moreButton.setChecked(expanded);
            moreButton.invalidate();
        }
        updating = false;
    }

    private void onMoreChecked(CompoundButton button, boolean isChecked) {
        if (!updating)
            onMoreClickListener.onCheckedChanged(button, isChecked);
    }

    public abstract void notifyWidgetsDetached();

    @Override
    public abstract ElementType[] getAssociatedElementTypes();

    @Override
    public Element getElement() {
        return element;
    }

    @Override
    public boolean isExpandable() {
        return expandable;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Subscribe
    public void onEvent(Placeholder msg) {
        if (attached) {
            notifyWidgetsDetached();
            if (App.comm.isConnected()) {
                readStateAsync();
            } else {
                //
                // Not connected yet: try reading state in 0.5 sec.
                //
                if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
                    refreshSubscription.dispose();
                }
                // interval waits one full period before the first tick, so the earliest retry is
                // 500 ms away, and readStateAsync then runs on a computation thread rather than
                // the caller's thread.
                refreshSubscription = Observable.interval(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                      .subscribe( (Long tick)
                                          -> {
                          onRefreshTick(tick);
                      });

            }
        }
    }

    @Override
    public void onViewAttached(View view) {

        this.view = view;

        // Measuring with 0, 0 means MeasureSpec UNSPECIFIED in both directions, so
        // getMeasuredHeight gives the content's natural height.
        view.measure(0, 0);
        // The buttons live in the grandparent, so the view must already sit two levels deep in the
        // hierarchy, or this throws.
        View parent = (View) ((View) view.getParent()).getParent();

        moreButton = (CompoundButton) ViewUtils.findView(parent, R.id.cmdMore);
        // The threshold is the row height truncated to int, times 1.5: with row_height 48.5 px it
        // is 48 * 1.5 = 72, so a content height of 100 makes the row expandable and 60 does not.
        expandable = ( view.getMeasuredHeight() > (int) view.getResources().getDimension(R.dimen.row_height) * 1.5 );
        moreButton.setVisibility(expandable ? View.VISIBLE : View.INVISIBLE);

        moreButton.setOnCheckedChangeListener( (CompoundButton button, boolean isChecked) -> onMoreChecked(button, isChecked) );

        favouritesButton = (CompoundButton) ViewUtils.findView(parent, R.id.cmdAddRemoveFavourite);
        // Restores the checked state from the stored flag; a newly found button has no listener
        // from this object yet, so this does not call onFavouriteChecked.
        favouritesButton.setChecked(favourite);

        if (favourite) {
            AppUtils.log(Log.INFO, "@@@@@@@@@@@@@@@@@@@@@@@@@@@ FAVOURITE FOUND: "
                        + AppUtils.sanitizeLine(element.getName()) + " @@@@@@@@@@@@@@@@@@@@@@@@@@@");
        }
        favouritesButton.setOnCheckedChangeListener( (CompoundButton button, boolean isChecked) -> onFavouriteChecked(button, isChecked) );
    }

    @Override
    public abstract void readStateAsync();

    @Override
    public void setElement(Element element) {
        this.element = element;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Only rows already bound by onViewAttached and taller than the threshold change height:
        // WRAP_CONTENT when expanded, row_height when collapsed.
        if (view != null && expandable) {
            view.getLayoutParams().height =
                    this.expanded ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) view.getResources()
                            .getDimension(R.dimen.row_height);
            // Resynced only on mismatch; the updating flag in syncMoreButton keeps this change
            // from reaching onMoreClickListener.
            if (moreButton.isChecked() != this.expanded)
                syncMoreButton();
            AppUtils.log(Log.INFO,
                    "Element: " + AppUtils.sanitizeLine(element.getName()) +
                            " - expanded = " + this.expanded + " - " +
                            "cmdMore.checked = "
                            + moreButton.isChecked());
        }
    }

    @Override
    public void setIsFavourite(boolean isFavourite) {
        this.favourite = isFavourite;
    }

    @Override
    public void setOnFavouritesClickListener(
            CompoundButton.OnCheckedChangeListener onFavouritesClickListener) {
        this.onFavouritesClickListener = onFavouritesClickListener;
    }

    @Override
    public void setOnMoreClickListener(CompoundButton.OnCheckedChangeListener moreClickListener) {
        this.onMoreClickListener = moreClickListener;
    }

    @Override
    public boolean supportsElementType(ElementType type) {
        return Arrays.asList(getAssociatedElementTypes()).contains(type);
    }
}
