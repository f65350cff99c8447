/*
 * Shows the zones and rooms that still have something eco-relevant switched on as one flat list,
 * with per-group switch-off controls, and collapses each row once nothing in it is active.
 * rebuildItems asks EcoManager for the rooms, groups them under their zones and replaces both
 * row-view caches. getView inflates each row once per cache generation, wires its click handlers
 * and subscribes to the comobj values that decide whether its elements are active. Each value
 * change posts a recount to the UI thread, and a total of zero queues the row for collapse.
 * collapseNext then animates queued rows one at a time, coordinated by the animating flag, a
 * polling refreshTimer and a fallback hideTimer.
 */
package com.welvimex.knx.gathome.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.model.data_structures.ComobjValue;
import com.welvimex.knx.gathome.model.eco.EcoManager;
import com.welvimex.knx.gathome.model.knx.KnxUtils;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EcoAdapter extends BaseAdapter {
    private static final String TAG = EcoAdapter.class.getSimpleName();

    /**
     * Used for UI-thread posting, layout inflation and color lookup. Every posting helper returns
     * early when it is null, so without an activity no refresh, collapse or listener notification
     * is ever delivered.
     */
    private Activity activity = null;
    private ItemsListener listener = null;
    /**
     * Fallback timer for the collapse animation that is currently running. onAnimationEnd cancels
     * it, so it only fires when the animation has not finished within 5 s.
     */
    private Timer hideTimer = null;
    /**
     * Polls every 100 ms while a collapse is running and more views are waiting. It is created at
     * most once per busy period and is cancelled as soon as the queue is empty.
     */
    private Timer refreshTimer = null;

    /**
     * FIFO of row views waiting to collapse. The head is the view being animated, and
     * enqueueCollapse's contains check keeps entries unique.
     */
    private List<View> pendingViews = new ArrayList<>();
    /**
     * True from the start of collapseNext until onCollapsed. enqueueCollapse reads it to choose
     * between starting a collapse at once and leaving it to refreshTimer.
     */
    private boolean animating = false;
    /**
     * Each Zone is followed directly by its Room entries. It stays null until the first
     * rebuildItems, and until then getCount reports 0.
     */
    private List<Object> items = null;
    /**
     * Row views keyed by zone id. The map instance also marks a generation: observers capture it
     * when they subscribe and drop themselves once rebuildItems has swapped in a new one.
     */
    private HashMap<Integer, View> zoneViews = null;
    /**
     * Row views keyed by room id, with the same generation role as zoneViews for the room
     * observers.
     */
    private HashMap<Integer, View> roomViews = null;

    /**
     * Called after a rebuild and after each collapse with whether the item list is non-empty.
     */
    public interface ItemsListener {
        void onItemsChanged(boolean hasItems);
    }

    public EcoAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs on the worker thread started by switchOffZoneGroup, one thread per element.
     */
    private static void switchOffZoneElement(final KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        EcoManager.switchOffElement(element);
    }

    /**
     * Collapsing touches views and pendingViews, so it is always moved onto the UI thread. This
     * matters because refreshTimer calls this method from its own thread.
     */
    private void postCollapseNext() {
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            collapseNext();
        });
    }

    /**
     * Drops the collapsed view from the queue and clears animating, so the next queued view can
     * start. It does not start that collapse itself; the polling refreshTimer does that if it
     * exists. When the queue is empty, it stops the polling.
     */
    private void onCollapsed(View view) {
        if ((pendingViews != null) && pendingViews.contains(view))
            if (view != null) pendingViews.remove(view);
        animating = false;
        if ((pendingViews != null) && (pendingViews.size() == 0)) {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
                refreshTimer = null;
            }
        }
    }

    /**
     * The clicked view is not used; only the zone and group decide what is switched off. The
     * shutter and relay handlers below work the same way.
     */
    private void onZoneLightsClick(final KnxInstallation.Zones.Zone zone, final View view) {
        switchOffZoneGroup(zone, EcoManager.EcoGroup.LIGHTS);
    }

    private void onZoneShuttersClick(final KnxInstallation.Zones.Zone zone, final View view) {
        switchOffZoneGroup(zone, EcoManager.EcoGroup.SHUTTERS);
    }

    private void onZoneReleClick(final KnxInstallation.Zones.Zone zone, final View view) {
        switchOffZoneGroup(zone, EcoManager.EcoGroup.RELE);
    }

    /**
     * Observer callbacks can arrive on any thread, so the header refresh is posted to the UI
     * thread before it touches the views.
     */
    private void postZoneRows(final KnxInstallation.Zones.Zone zone,
                              final View view,
                              final LinearLayout lightsOffLayout,
                              final FrameLayout lightsOffBackground,
                              final LinearLayout shuttersDownLayout,
                              final FrameLayout shuttersDownBackground,
                              final LinearLayout releOffLayout,
                              final FrameLayout releOffBackground) {

        if (activity == null) return;

        activity.runOnUiThread(() -> {
            updateZoneHeaders(zone, lightsOffLayout, lightsOffBackground, shuttersDownLayout, shuttersDownBackground,
                    releOffLayout, releOffBackground, view);
        });
    }

    /**
     * Runs on the worker thread started by switchOffRoomGroup.
     */
    private static void switchOffRoomElement(final KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        EcoManager.switchOffElement(element);
    }

    private void onRoomLightsClick(final KnxInstallation.Zones.Zone.Rooms.Room room, final View view) {
        switchOffRoomGroup(room, EcoManager.EcoGroup.LIGHTS);
    }

    private void onRoomShuttersClick(final KnxInstallation.Zones.Zone.Rooms.Room room, final View view) {
        switchOffRoomGroup(room, EcoManager.EcoGroup.SHUTTERS);
    }

    private void onRoomReleClick(final KnxInstallation.Zones.Zone.Rooms.Room room, final View view) {
        switchOffRoomGroup(room, EcoManager.EcoGroup.RELE);
    }

    /**
     * Room counterpart of postZoneRows. It moves the count refresh onto the UI thread.
     */
    private void postRoomRows(final KnxInstallation.Zones.Zone.Rooms.Room room,
                              final View view,
                              final LinearLayout lightsOffLayout,
                              final TextView lightsOffLabel,
                              final View lightsOffBackground,
                              final LinearLayout shuttersDownLayout,
                              final TextView shuttersDownLabel,
                              final View shuttersDownBackground,
                              final LinearLayout releOffLayout,
                              final TextView releOffLabel,
                              final View releOffBackground) {

        if (activity == null) return;

        activity.runOnUiThread(() -> {
            updateRoomCounts(room, lightsOffLabel, lightsOffBackground, lightsOffLayout,
                    shuttersDownLabel, shuttersDownBackground, shuttersDownLayout,
                    releOffLabel, releOffBackground, releOffLayout, view);
        });
    }

    /**
     * Subscribes to every comobj value that EcoManager says determines whether an element in any
     * group of this zone is active. rowViews freezes the current zoneViews instance, so a later
     * rebuild can be detected by comparing references.
     */
    private void observeZoneGroups(final KnxInstallation.Zones.Zone zone,
                                   final View view,
                                   final LinearLayout lightsOffLayout,
                                   final FrameLayout lightsOffBackground,
                                   final LinearLayout shuttersDownLayout,
                                   final FrameLayout shuttersDownBackground,
                                   final LinearLayout releOffLayout,
                                   final FrameLayout releOffBackground) {

        // The captured map must be read now, not inside the observer, or the generation check
        // could never fail.
        final HashMap<Integer, View> rowViews = zoneViews;
        for (EcoManager.EcoGroup ecoGroup : EcoManager.EcoGroup.values()) {
            List<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> elements = EcoManager.elementsForEcoGroupInZone(ecoGroup, zone);
            if (elements != null) {
                for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el : elements) {
                    List<Comobj> comobjs = EcoManager.ecoUsefulComobjsToKnowActiveStatusForElement(el);
                    if (comobjs != null) {
                        for (Comobj comobj : comobjs) {
                            ComobjValue comobjValue = App.knxDictionaryManager.valueForComobj(comobj);
                            if (comobjValue != null) {
                                // Only onNext does work. Completion, errors and the subscription
                                // handle are ignored.
                                comobjValue.addObserver(new Observer<ComobjValue>() {
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(ComobjValue comobjValue1) {
                                        // Once rebuildItems replaces the row map, this row is
                                        // discarded and the observer removes itself; otherwise
                                        // each update is posted to the UI thread.
                                        if ((view == null) || (rowViews != zoneViews))
                                            // la vista e' stata eliminata
                                            comobjValue.removeObserver(this);
                                        else
                                            postZoneRows(zone, view, lightsOffLayout, lightsOffBackground,
                                                    shuttersDownLayout, shuttersDownBackground, releOffLayout,
                                                    releOffBackground);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recounts each group of the zone from the live values. For example, if 3 light elements
     * exist, 2 are active and 1 of those can be switched off, then groupElements becomes 2 and
     * activeSwitchableElements 1, so the lights header is enabled and uses the normal colors. A
     * group with active but non-switchable elements still counts toward keeping the row, but its
     * header is disabled and uses the disabled colors.
     */
    private void updateZoneHeaders(final KnxInstallation.Zones.Zone zone,
                                   final LinearLayout lightsOffLayout,
                                   final FrameLayout lightsOffBackground,
                                   final LinearLayout shuttersDownLayout,
                                   final FrameLayout shuttersDownBackground,
                                   final LinearLayout releOffLayout,
                                   final FrameLayout releOffBackground,
                                   final View view) {

        // Sum of active elements over all groups. Only this total decides whether the zone row
        // collapses.
        int activeElements = 0;
        if (zone != null) {
            for (EcoManager.EcoGroup ecoGroup : EcoManager.EcoGroup.values()) {
                int groupElements = 0;
                int activeSwitchableElements = 0;
                List<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> elements = EcoManager.elementsForEcoGroupInZone(ecoGroup, zone);
                if (elements != null) {
                    for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el : elements) {
                        // An element counts toward the group only when active. Among those, only
                        // switchable ones can enable the header.
                        if (EcoManager.isElementActive(el, App.knxDictionaryManager)) {
                            groupElements++;
                            if (EcoManager.isElementSwitchableOff(el)) {
                                activeSwitchableElements++;
                            }
                        }
                    }
                }

                activeElements += groupElements;

                switch (ecoGroup) {
                    case LIGHTS:
                        if (lightsOffLayout != null) {
                            lightsOffLayout.setEnabled(activeSwitchableElements > 0);
                            // Enabled state and color change together, so a disabled header also
                            // looks disabled.
                            lightsOffLayout.setBackgroundColor(activity.getResources().getColor((activeSwitchableElements > 0) ? R.color.eco_header_background : R.color.eco_header_disabled_background));
                            lightsOffLayout.invalidate();
                        }
                        if (lightsOffBackground != null) {
                            lightsOffBackground.setBackgroundColor(activity.getResources().getColor((activeSwitchableElements > 0) ? R.color.eco_header_btns_background : R.color.eco_header_btns_disabled_background));
                            lightsOffBackground.invalidate();
                        }
                        break;
                    case SHUTTERS:
                        if (shuttersDownLayout != null) {
                            shuttersDownLayout.setEnabled(activeSwitchableElements > 0);
                            shuttersDownLayout.setBackgroundColor(activity.getResources().getColor((activeSwitchableElements > 0) ? R.color.eco_header_background : R.color.eco_header_disabled_background));
                            shuttersDownLayout.invalidate();
                        }
                        if (shuttersDownBackground != null) {
                            shuttersDownBackground.setBackgroundColor(activity.getResources().getColor((activeSwitchableElements > 0) ? R.color.eco_header_btns_background : R.color.eco_header_btns_disabled_background));
                            shuttersDownBackground.invalidate();
                        }
                        break;
                    case RELE:
                        if (releOffLayout != null) {
                            releOffLayout.setEnabled(activeSwitchableElements > 0);
                            releOffLayout.setBackgroundColor(activity.getResources().getColor((activeSwitchableElements > 0) ? R.color.eco_header_background : R.color.eco_header_disabled_background));
                            releOffLayout.invalidate();
                        }
                        if (releOffBackground != null) {
                            releOffBackground.setBackgroundColor(activity.getResources().getColor((activeSwitchableElements > 0) ? R.color.eco_header_btns_background : R.color.eco_header_btns_disabled_background));
                            releOffBackground.invalidate();
                        }
                        break;
                }
            }
        }
        // Nothing active in any group, including when zone is null, so the row is queued for the
        // collapse animation.
        if (activeElements == 0) {
            Log.d(TAG, "collapse zoneview");
            queueCollapse(view);
        }
    }

    /**
     * Switches off every element of the group that is currently active. The check does not
     * consider whether the element is switchable. Each element gets its own thread, so the
     * switch-off calls do not run on the UI thread that delivered the click.
     */
    private void switchOffZoneGroup(final KnxInstallation.Zones.Zone zone, final EcoManager.EcoGroup ecoGroup) {
        if ((zone == null) || (ecoGroup == null)) return;

        List<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> elements = EcoManager.elementsForEcoGroupInZone(ecoGroup, zone);
        if (elements != null) {
            for (final KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el : elements) {
                // Activity is read once, at click time; elements that become active later are not
                // switched.
                if (EcoManager.isElementActive(el, App.knxDictionaryManager))
                    new Thread(() -> {
                        switchOffZoneElement(el);
                    }).start();
            }
        }
    }

    /**
     * Posts enqueueCollapse to the UI thread, so pendingViews is only changed there.
     */
    private void queueCollapse(final View view) {
        if (activity != null) {
            activity.runOnUiThread(() -> enqueueCollapse(view));
        }
    }

    /**
     * Room counterpart of observeZoneGroups. rowViews freezes the current roomViews instance for
     * the generation check in onNext.
     */
    private void observeRoomGroups(final KnxInstallation.Zones.Zone.Rooms.Room room,
                                   final View view,
                                   final LinearLayout lightsOffLayout,
                                   final TextView lightsOffLabel,
                                   final View lightsOffBackground,
                                   final LinearLayout shuttersDownLayout,
                                   final TextView shuttersDownLabel,
                                   final View shuttersDownBackground,
                                   final LinearLayout releOffLayout,
                                   final TextView releOffLabel,
                                   final View releOffBackground) {

        // Must be captured before subscribing, for the same reason as in observeZoneGroups.
        final HashMap<Integer, View> rowViews = roomViews;
        for (EcoManager.EcoGroup ecoGroup : EcoManager.EcoGroup.values()) {
            List<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> elements = EcoManager.elementsForEcoGroupInRoom(ecoGroup, room);
            if (elements != null) {
                for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el : elements) {
                    List<Comobj> comobjs = EcoManager.ecoUsefulComobjsToKnowActiveStatusForElement(el);
                    if (comobjs != null) {
                        for (Comobj comobj : comobjs) {
                            ComobjValue comobjValue = App.knxDictionaryManager.valueForComobj(comobj);
                            if (comobjValue != null) {
                                comobjValue.addObserver(new Observer<ComobjValue>() {
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(ComobjValue comobjValue1) {
                                        // Same as the zone observer: once the row map is replaced
                                        // the observer removes itself, otherwise each value change
                                        // posts a room count refresh to the UI thread.
                                        if ((view == null) || (rowViews != roomViews))
                                            // la vista e' stata eliminata
                                            comobjValue.removeObserver(this);
                                        else
                                            postRoomRows(room, view, lightsOffLayout, lightsOffLabel, lightsOffBackground,
                                                    shuttersDownLayout, shuttersDownLabel, shuttersDownBackground, releOffLayout,
                                                    releOffLabel, releOffBackground);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The *Background parameters receive the row's buttons from getView. A button is therefore
     * shown only when at least one active element in its group can be switched off, and the whole
     * group layout is shown only when the group has any active element. For example, 2 active
     * shutters with 0 switchable show the label "2" with the button invisible. A group with 0
     * active elements hides its layout. INVISIBLE rather than GONE keeps the row's layout width
     * steady.
     */
    private void updateRoomCounts(final KnxInstallation.Zones.Zone.Rooms.Room room,
                                  final TextView lightsOffCount,
                                  final View lightsOffBackground,
                                  final LinearLayout lightsOffLayout,
                                  final TextView shuttersDownCount,
                                  final View shuttersDownBackground,
                                  final LinearLayout shuttersDownLayout,
                                  final TextView releOffCount,
                                  final View releOffBackground,
                                  final LinearLayout releOffLayout,
                                  final View view) {
        int activeElements = 0;
        if (room != null) {
            for (EcoManager.EcoGroup ecoGroup : EcoManager.EcoGroup.values()) {
                // Active elements in this group, which is also the number shown on the label.
                int countGroup = 0;
                int activeSwitchableElements = 0;
                List<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> elements = EcoManager.elementsForEcoGroupInRoom(ecoGroup, room);
                if (elements != null) {
                    for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el : elements) {
                        if (EcoManager.isElementActive(el, App.knxDictionaryManager)) {
                            countGroup++;
                            if (EcoManager.isElementSwitchableOff(el)) {
                                activeSwitchableElements++;
                            }
                        }
                    }
                }
                Log.d(TAG, "GROUP " + ecoGroup.name() + " - activeElements: " + countGroup + ", activeSwitchable: " + activeSwitchableElements);
                switch (ecoGroup) {
                    case LIGHTS:
                        if (lightsOffCount != null) {
                            // Appending to an empty string turns the count into its decimal text,
                            // e.g. 3 becomes "3".
                            lightsOffCount.setText(countGroup + "");
                            lightsOffCount.invalidate();
                        }
                        if (lightsOffBackground != null) {
                            lightsOffBackground.setVisibility((activeSwitchableElements > 0) ? View.VISIBLE : View.INVISIBLE);
                            lightsOffBackground.invalidate();
                        }
                        if (lightsOffLayout != null) {
                            lightsOffLayout.setVisibility(((countGroup > 0) ? View.VISIBLE : View.INVISIBLE));
                            lightsOffLayout.invalidate();
                        }
                        break;
                    case SHUTTERS:
                        if (shuttersDownCount != null) {
                            shuttersDownCount.setText(countGroup + "");
                            shuttersDownCount.invalidate();
                        }
                        if (shuttersDownBackground != null) {
                            shuttersDownBackground.setVisibility(((activeSwitchableElements > 0) ? View.VISIBLE : View.INVISIBLE));
                            shuttersDownBackground.invalidate();
                        }
                        if (shuttersDownLayout != null) {
                            shuttersDownLayout.setVisibility(((countGroup > 0) ? View.VISIBLE : View.INVISIBLE));
                            shuttersDownLayout.invalidate();
                        }
                        break;
                    case RELE:
                        if (releOffCount != null) {
                            releOffCount.setText(countGroup + "");
                            releOffCount.invalidate();
                        }
                        if (releOffBackground != null) {
                            releOffBackground.setVisibility(((activeSwitchableElements > 0) ? View.VISIBLE : View.INVISIBLE));
                            releOffBackground.invalidate();
                        }
                        if (releOffLayout != null) {
                            releOffLayout.setVisibility(((countGroup > 0) ? View.VISIBLE : View.INVISIBLE));
                            releOffLayout.invalidate();
                        }
                        break;
                }
                // Added after the switch, unlike the zone version, but the total is the same.
                activeElements += countGroup;
            }
        }

        // No active element in any group, or room null: the room row is queued for collapse just
        // like an empty zone row.
        if (activeElements == 0) {
            Log.d(TAG, "collapse roomview");
            queueCollapse(view);
        }
    }

    /**
     * Same as switchOffZoneGroup but limited to the elements of this room. Only active elements
     * get a switch-off thread.
     */
    private void switchOffRoomGroup(final KnxInstallation.Zones.Zone.Rooms.Room room, final EcoManager.EcoGroup ecoGroup) {
        if ((room == null) || (ecoGroup == null)) return;

        List<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> elements = EcoManager.elementsForEcoGroupInRoom(ecoGroup, room);
        if (elements != null) {
            for (final KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el : elements) {
                if (EcoManager.isElementActive(el, App.knxDictionaryManager))
                    new Thread(() -> {
                        switchOffRoomElement(el);
                    }).start();
            }
        }
    }

    /**
     * With rebuild false, only the listener hears about it and the ListView is not refreshed.
     * Callers must have built items first, because its size is read without a null check.
     */
    private void notifyItemsChanged(boolean rebuild) {
        if (rebuild)
            notifyDataSetChanged();
        if (listener != null) {
            // The listener only learns whether the list is empty, not which entries changed.
            listener.onItemsChanged(items.size() > 0);
        }
    }

    /**
     * Starts collapsing the head of the queue. The view stays in pendingViews until onCollapsed
     * removes it, so a second call before then would pick the same head. When the queue is empty,
     * it only resets the busy state.
     */
    private void collapseNext() {
        // Set before the queue check, so enqueueCollapse sees the collapse as in progress from now
        // on.
        animating = true;
        if ((pendingViews != null) && (pendingViews.size() != 0)) {
            View next = pendingViews.get(0);
            // A measured height of 0 means the row was never laid out or has no height. Then there
            // is nothing to animate and it is marked collapsed at once.
            int initialHeight = next.getMeasuredHeight();

            if (initialHeight > 0) {
                // Shrinks the row's layout height linearly with the interpolated time.
                Animation a = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // At the end the view is made GONE instead of keeping height 0, so it
                        // takes no space even after a later layout pass.
                        if (interpolatedTime == 1) {
                            next.setVisibility(View.GONE);
                        } else {
                            ViewGroup.LayoutParams lp = next.getLayoutParams();
                            // With initialHeight 120 and interpolatedTime 0.25: 120 - (int) 30 =
                            // 90 px. The height is always recomputed from the original, not from
                            // the current one.
                            lp.height = initialHeight - (int) (initialHeight * interpolatedTime);
                            next.requestLayout();
                        }
                    }

                    @Override
                    public boolean willChangeBounds() {
                        // Tells the animation framework that the view's bounds change, so the
                        // parent lays out again on each frame.
                        return true;
                    }
                };
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.d(TAG, "!!!! onAnimationEnd");
                        if (hideTimer != null) {
                            hideTimer.cancel();
                            hideTimer = null;
                        }
                        onCollapsed(next);
                        if (listener != null) {
                            listener.onItemsChanged(items.size() > 0);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The shrink takes 500 ms, well within the 5 s fallback below.
                a.setDuration(500);
                next.startAnimation(a);

                // Fallback when the animation stalls: after 5 s it cancels the animation, marks
                // the view collapsed and rebuilds the list. The Timer thread posts this work to
                // the UI thread, where the queue and the lists are changed.
                hideTimer = new Timer();
                hideTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread cannot touch views, so the fallback work is posted;
                        // without an activity the fallback does nothing.
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            // Cancelling the animation, marking the view collapsed and rebuilding
                            // the list replaces the row-view caches, so the stuck row and its
                            // observers drop out of use.
                            a.cancel();
                            onCollapsed(next);
                            rebuildItems(true);
                        });
                    }
                }, 5000);
            } else {
                // No animation was run, so the view is marked collapsed at once. No hideTimer is
                // started on this path.
                onCollapsed(next);
                if (listener != null) {
                    listener.onItemsChanged(items.size() > 0);
                }
            }
        } else {
            // The queue is empty, so the busy flag set above is cleared and the polling stops.
            animating = false;
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
                refreshTimer = null;
            }
        }
    }

    /**
     * Views already queued are ignored, so repeated zero counts for the same row do not stack up
     * collapses.
     */
    private void enqueueCollapse(final View view) {
        if (!pendingViews.contains(view)) {
            pendingViews.add(view);
            // When idle, the collapse starts with the next UI loop pass; otherwise refreshTimer
            // waits until the running one ends.
            if (!animating) {
                postCollapseNext();
            } else {
                // Only one poller is created, however many views are queued while an animation
                // runs.
                if (refreshTimer == null) {
                    refreshTimer = new Timer();
                    refreshTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer thread every 100 ms, after an initial 100 ms
                            // delay. It posts the next collapse as soon as onCollapsed has cleared
                            // animating.
                            if (!animating) {
                                postCollapseNext();
                            }
                        }
                    }, 100, 100);
                }
            }
        }
    }

    public void setItemsListener(ItemsListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the list from the rooms EcoManager currently reports as having some eco status on.
     * The list and both caches are replaced on the calling thread. Only the adapter notification
     * is posted to the UI thread, and notify chooses whether the ListView is refreshed or only the
     * listener is told.
     */
    public void rebuildItems(boolean notify) {
        List<KnxInstallation.Zones.Zone.Rooms.Room> rooms = EcoManager.roomsWithSomeEcoStatusOnForInstallation(App.conf, App.knxDictionaryManager);

        // The fresh maps start a new generation: every previously built row is re-inflated on its
        // next getView, and old observers remove themselves on their next value change.
        items = new ArrayList<Object>();
        zoneViews = new HashMap<>();
        roomViews = new HashMap<>();

        // ordina in zone
        List<KnxInstallation.Zones.Zone> zones = new ArrayList<>();
        // Rooms grouped by zone id, while zones keeps the order in which each zone first appears.
        HashMap<Integer, List<KnxInstallation.Zones.Zone.Rooms.Room>> zoneRooms = new HashMap<>();
        if (rooms != null) {
            for (KnxInstallation.Zones.Zone.Rooms.Room room : rooms) {
                KnxInstallation.Zones.Zone zone_ = KnxUtils.getZoneForRoom(App.conf, room);
                // Rooms for which KnxUtils finds no zone are left out of the list.
                if (zone_ != null) {
                    Integer zoneId = zone_.getId();
                    List<KnxInstallation.Zones.Zone.Rooms.Room> roomsZone = zoneRooms.get(zoneId);
                    if (roomsZone == null) roomsZone = new ArrayList();
                    if (!zones.contains(zone_)) {
                        zones.add(zone_);
                    }
                    roomsZone.add(room);
                    zoneRooms.put(zoneId, roomsZone);
                }
            }
        }
        // For rooms R1 (zone 2), R2 (zone 1) and R3 (zone 2) in that order, items becomes [Z2, R1,
        // R3, Z1, R2]: zones in first-seen order, each followed by its rooms in the order
        // returned.
        for (KnxInstallation.Zones.Zone zone : zones) {
            List<KnxInstallation.Zones.Zone.Rooms.Room> roomsZone = zoneRooms.get(zone.getId());
            if ((roomsZone != null) && (roomsZone.size() > 0)) {
                items.add(zone);
                for (KnxInstallation.Zones.Zone.Rooms.Room room : roomsZone) {
                    items.add(room);
                }
            }
        }

        // The notification is posted, so items is already complete when the ListView and listener
        // see it.
        if (activity != null) {
            (activity).runOnUiThread(() -> notifyItemsChanged(notify));
        }
    }

    @Override
    public int getCount() {
        // An adapter that has never been rebuilt reports an empty list.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Before the first rebuild, a boxed 0 is returned instead of an item.
        return (items != null) ? items.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the zone or room id, depending on the entry's type. Any other object
        // gets 0.
        if (items != null) {
            Object obj = items.get(position);
            if (obj instanceof KnxInstallation.Zones.Zone) {
                KnxInstallation.Zones.Zone zone = (KnxInstallation.Zones.Zone) obj;
                return zone.getId();
            } else if (obj instanceof KnxInstallation.Zones.Zone.Rooms.Room) {
                KnxInstallation.Zones.Zone.Rooms.Room room = (KnxInstallation.Zones.Zone.Rooms.Room) obj;
                return room.getId();
            }
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is only the starting value. Once the caches exist, the row comes from them,
        // so a recycled view from another position is never rebound.
        View rowView = convertView;

        if (items != null) {
            Object item = items.get(position);
            if (item instanceof KnxInstallation.Zones.Zone) {
                final KnxInstallation.Zones.Zone zone = (KnxInstallation.Zones.Zone) item;
                // le righe sono memorizzate per id della zona
                boolean reloadView = false;
                if (zoneViews != null) {
                    // Each zone keeps its own row for the current generation. That row already
                    // holds its observers and listeners, so rebinding it only needs a refresh.
                    rowView = zoneViews.get(zone.getId());
                    if (rowView == null) {
                        int layout = (App.isSmartphone() ? R.layout.row_eco_zone_phone : R.layout.row_eco_zone_tablet);
                        rowView = LayoutInflater.from(activity).inflate(layout, parent, false);
                        zoneViews.put(zone.getId(), rowView);
                        // Only a freshly inflated row gets icons, labels, click handlers and
                        // observers, which keeps one observer set per row per generation.
                        reloadView = true;
                    }
                }

                final ImageView iconImage = (ImageView) rowView.findViewById(R.id.eco_zone_icon_img);
                final TextView titleLabel = (TextView) rowView.findViewById(R.id.eco_zone_title_lbl);
                final LinearLayout lightsOffLayout = (LinearLayout) rowView.findViewById(R.id.eco_zone_lights_layout);
                final TextView lightsOffLabel = (TextView) rowView.findViewById(R.id.eco_zone_lights_lbl);
                final FrameLayout lightsOffBackground = (FrameLayout) rowView.findViewById(R.id.eco_zone_lights_icon_layout);
                final ImageView lightsOffImage = (ImageView) rowView.findViewById(R.id.eco_zone_lights_icon_img);
                final LinearLayout shuttersDownLayout = (LinearLayout) rowView.findViewById(R.id.eco_zone_shutters_layout);
                final TextView shuttersDownLabel = (TextView) rowView.findViewById(R.id.eco_zone_shutters_lbl);
                final FrameLayout shuttersDownBackground = (FrameLayout) rowView.findViewById(R.id.eco_zone_shutters_icon_layout);
                final ImageView shuttersDownImage = (ImageView) rowView.findViewById(R.id.eco_zone_shutters_icon_img);
                final LinearLayout releOffLayout = (LinearLayout) rowView.findViewById(R.id.eco_zone_rele_layout);
                final TextView releOffLabel = (TextView) rowView.findViewById(R.id.eco_zone_rele_lbl);
                final FrameLayout releOffBackground = (FrameLayout) rowView.findViewById(R.id.eco_zone_rele_icon_layout);
                final ImageView releOffImage = (ImageView) rowView.findViewById(R.id.eco_zone_rele_icon_img);

                if (reloadView) {
                    // Icon
                    if ((zone.getIcon() != null) && zone.getIcon().startsWith("#")) {
                        BitmapLoader.setIconImage(iconImage, Integer.parseInt(zone.getIcon().substring(1)));
                    } else {
                        iconImage.setImageBitmap(App.getInstance().getIconBitmap(zone.getIcon()));
                    }
                    // label
                    titleLabel.setText(App.isSmartphone() ? AppUtils.sanitizeLine(zone.getName()).toUpperCase() : zone.getName());
                    // switch & shutter icons
                    BitmapLoader.setImageCached(lightsOffImage, R.raw.eco_switch_off,
                            R.dimen.eco_zone_header_switch_off_width, R.dimen.eco_zone_header_switch_off_height);
                    BitmapLoader.setImageCached(shuttersDownImage, R.raw.eco_shutters_down,
                            R.dimen.eco_zone_header_shutters_down_size, R.dimen.eco_zone_header_shutters_down_size);
                    BitmapLoader.setImageCached(releOffImage, R.raw.eco_switch_off,
                            R.dimen.eco_zone_header_switch_off_width, R.dimen.eco_zone_header_switch_off_height);

                    // listeners
                    lightsOffLayout.setOnClickListener((v) -> {
                        onZoneLightsClick(zone, v);
                    });
                    shuttersDownLayout.setOnClickListener((v) -> {
                        onZoneShuttersClick(zone, v);
                    });
                    releOffLayout.setOnClickListener((v) -> {
                        onZoneReleClick(zone, v);
                    });
                    // observer
                    observeZoneGroups(zone, rowView, lightsOffLayout, lightsOffBackground,
                            shuttersDownLayout, shuttersDownBackground, releOffLayout,
                            releOffBackground);
                }

                // Runs on every bind, not only after inflation, so a reused cached row reflects
                // the current values as soon as it is shown.
                postZoneRows(zone, rowView, lightsOffLayout, lightsOffBackground, shuttersDownLayout,
                        shuttersDownBackground, releOffLayout, releOffBackground);
            } else if (item instanceof KnxInstallation.Zones.Zone.Rooms.Room) {
                final KnxInstallation.Zones.Zone.Rooms.Room room = (KnxInstallation.Zones.Zone.Rooms.Room) item;
                // le righe sono memorizzate per id della stanza
                boolean reloadView = false;
                if (roomViews != null) {
                    // Rooms use their own cache keyed by room id, separate from the zone cache.
                    rowView = roomViews.get(room.getId());
                    if (rowView == null) {
                        int layout = (App.isSmartphone() ? R.layout.row_eco_room_phone : R.layout.row_eco_room_tablet);
                        rowView = LayoutInflater.from(activity).inflate(layout, parent, false);
                        roomViews.put(room.getId(), rowView);
                        reloadView = true;
                    }
                }

                final ImageView iconImage = (ImageView) rowView.findViewById(R.id.eco_room_icon_img);
                final TextView titleLabel = (TextView) rowView.findViewById(R.id.eco_room_title_lbl);
                final LinearLayout lightsOffLayout = (LinearLayout) rowView.findViewById(R.id.eco_room_switchoff_lights_layout);
                final TextView lightsOffLabel = (TextView) rowView.findViewById(R.id.eco_room_switchoff_lights_lbl);
                final Button lightsOffButton = (Button) rowView.findViewById(R.id.eco_room_switchoff_lights_btn);
                final LinearLayout shuttersDownLayout = (LinearLayout) rowView.findViewById(R.id.eco_room_switchoff_shutters_layout);
                final TextView shuttersDownLabel = (TextView) rowView.findViewById(R.id.eco_room_switchoff_shutters_lbl);
                final ImageButton shuttersDownButton = (ImageButton) rowView.findViewById(R.id.eco_room_switchoff_shutters_btn);
                final LinearLayout releOffLayout = (LinearLayout) rowView.findViewById(R.id.eco_room_switchoff_rele_layout);
                final TextView releOffLabel = (TextView) rowView.findViewById(R.id.eco_room_switchoff_rele_lbl);
                final Button releOffButton = (Button) rowView.findViewById(R.id.eco_room_switchoff_rele_btn);

                if (reloadView) {
                    // Icon
                    if ((room.getIcon() != null) && room.getIcon().startsWith("#")) {
                        BitmapLoader.setIconImage(iconImage, Integer.parseInt(room.getIcon().substring(1)));
                    } else {
                        iconImage.setImageBitmap(App.getInstance().getIconBitmap(room.getIcon()));
                    }
                    // label
                    titleLabel.setText(App.isSmartphone() ? AppUtils.sanitizeLine(room.getName()) : room.getName());
                    // shutters icon
                    BitmapLoader.setButtonBitmap(shuttersDownButton, R.raw.eco_down_icon, R.dimen.eco_room_shutters_down_width, R.dimen.eco_room_shutters_down_height);
                    // listeners
                    lightsOffButton.setOnClickListener((v) -> {
                        onRoomLightsClick(room, v);
                    });
                    shuttersDownButton.setOnClickListener((v) -> {
                        onRoomShuttersClick(room, v);
                    });
                    releOffButton.setOnClickListener((v) -> {
                        onRoomReleClick(room, v);
                    });
                    // observer
                    observeRoomGroups(room, rowView, lightsOffLayout, lightsOffLabel, lightsOffButton,
                            shuttersDownLayout, shuttersDownLabel, shuttersDownButton,
                            releOffLayout, releOffLabel, releOffButton);
                }

                // Recounts on every bind, as for zones, so the labels and visibility match the
                // current values.
                postRoomRows(room, rowView, lightsOffLayout, lightsOffLabel, lightsOffButton,
                        shuttersDownLayout, shuttersDownLabel, shuttersDownButton,
                        releOffLayout, releOffLabel, releOffButton);
            }
        }
        return rowView;
    }

    @Override
    public boolean hasStableIds() {
        // Declares stable ids; the ids come from getItemId's zone and room ids.
        return true;
    }
}
