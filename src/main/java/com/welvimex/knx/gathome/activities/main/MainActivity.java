/*
 * Runs the main screen of a KNX home-control app. The screen is a drill-down from zones to rooms
 * to elements, built from the installation in App.conf, with breadcrumb nav buttons and a per-room
 * background image. It also owns the link to the KNX network: it connects with retries on a
 * BackgroundTask, reconnects after an unexpected close and disconnects when the user really
 * leaves. Shared static state (connectionState, resumed, pendingNavigation, the bitmap cache and
 * background drawable) lets other screens see the connection and queue navigation. initContent
 * builds views and adapters once; onResume starts the connection flow and replays queued
 * navigation; onPause and onDestroy tear down.
 */
package com.welvimex.knx.gathome.activities.main;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.GatewayVerifier;
import com.welvimex.knx.gathome.KnxCommunicator;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.newfunctionalities.NewFunctionalitiesActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.adapters.BaseRowAdapter;
import com.welvimex.knx.gathome.adapters.ElementListAdapter;
import com.welvimex.knx.gathome.custom_ui.CustomListView;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.custom_ui.NewFunctionalities15View;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.knx.gathome.knxtasks.Notifications;
import com.welvimex.knx.gathome.knxtasks.SendDateTime;
import com.welvimex.knx.gathome.model.list_wrappers.ElementWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.RoomWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.ZoneWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BackgroundTask;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.FileUtils;
import com.welvimex.knx.gathome.util.PasswordChecker;
import com.welvimex.knx.gathome.util.SlideAnimations;
import com.welvimex.knx.gathome.util.StringUtils;
import com.welvimex.knx.gathome.util.SwipeListener;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.primitives.Ints;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tuwien.auto.calimero.CloseEvent;
import tuwien.auto.calimero.exception.KNXException;

public class MainActivity extends BaseActivity {
	
	/**
	 * Sends date and time to the bus only when the installation options ask for it after a clock
	 * or time-zone change. If the link was down it connects just for the send and disconnects
	 * after, so the caller's connection state is left as found.
	 */
	private void sendDateTimeIfModified() {
		if (App.conf.getOptions().getSendDateTime() != null &&
			App.conf.getOptions().getSendDateTime().isAfterModification())
		{
			// Remembers whether a connection already existed, so the disconnect at the end undoes
			// only a connection opened here.
			boolean c = App.comm.isConnected();
			
			try {
				// A failed connect throws KNXException, which skips both the send and the
				// disconnect and is only logged.
				if (!c) {
					App.comm.connect();
				}
				
				SendDateTime.sendNow();
				
				if (!c) {
					App.comm.disconnect();
				}
				
			} catch (KNXException e) {
				AppUtils.log(Log.ERROR,
					"Error while updating Date/Time as result of modification: " +
					e.getMessage());
			}
		}
	}
	
	/**
	 * Leaves the installation: finishes this screen, tears down the KNX link, then opens the homes
	 * section. FLAG_ACTIVITY_CLEAR_TOP removes screens stacked above it.
	 */
	private void returnToHomes() {
		finish();
		// Called after finish() but before startActivity. stopConnection only schedules the
		// disconnect on App.pool, so it returns quickly.
		stopConnection();
		
		Intent intent = new Intent(this, App.getActivityToOpenForSection(App.Section.HOMES));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		startActivity(intent);
	}
	
	/**
	 * Maximum heap in kilobytes, for example 256 MB gives 262144. Half of it, 131072 KB, becomes
	 * the LruCache budget in initContent, and the cache's sizeOf also counts in KB so the units
	 * match.
	 */
	static final int cacheSizeKb =
		(int)(Runtime.getRuntime().maxMemory() / 1024L);
	
	/**
	 * Background drawables keyed by "zoneId_roomId" for room images, or "__base__" for the
	 * installation background. Created in initContent and cleared by openSettings.
	 */
	static LruCache<String, BitmapDrawable> bitmapCache;
	
	/**
	 * The drawable last chosen by refreshBackground or loadBackground. It is static so other
	 * screens can apply the same background through updateBackground.
	 */
	public static BitmapDrawable backgroundDrawable;
	
	private static final String TAG = MainActivity.class.getSimpleName();
	
	ProgressBar loadingIndicator;
	ProgressBar loadingIndicator2;
	CheckBox lateralMenuCheckBox;
	ViewGroup cmdBarLayout;
	
	ImageButton zoneNavButton;
	ImageButton roomNavButton;
	ImageButton elementNavButton;
	ImageButton detailsNavButton;
	
	ImageView roomNavArrow;
	ImageView elementNavArrow;
	ImageView detailsNavArrow;
	ImageView homeMenuSpacer;
	
	ImageView currentItemImage;
	TextView currentItemLabel;
	
	ViewGroup phoneNavBar;
	
	ViewGroup zonesLayout;
	
	TextView houseNameLabel;
	RelativeLayout zonesImageLayout;
	ImageView zonesImage;
	AbsListView zonesList;
	
	ViewGroup roomsLayout;
	TextView zoneNameLabel;
	ImageView roomsImage;
	RelativeLayout roomsImageLayout;
	AbsListView roomsList;
	
	ViewGroup elementsLayout;
	TextView roomNameLabel;
	ImageView elementsImage;
	RelativeLayout elementsImageLayout;
	AbsListView currentElementsList;
	
	RelativeLayout rightOfCmdBarLayout;
	
	/**
	 * Link state shared across threads, so it is volatile. The code uses 0 for idle, 1 for
	 * connecting, 2 for connected and -1 for closing. connectToKnx moves it 1 to 2, stopConnection
	 * sets -1, and onDisconnected sets 0.
	 */
	static volatile int connectionState = 0; // idle
	
	/**
	 * True between onResume and onPause. connectToKnx reads it to drop out of a connection whose
	 * screen has gone.
	 */
	static boolean resumed = false;
	
	/**
	 * Pool of four element ListViews, one per recently shown room. The three arrays below are
	 * parallel to it: the room key in each slot (0 when unused), the time the slot was last shown,
	 * and the element selected there (-1 for none).
	 */
	ListView[] elementLists;
	int[] elementListRoomIds;
	long[] elementListTimes;
	int[] elementListSelections;
	
	Collection<ZoneWrapper> zoneWrappers;
	Collection<RoomWrapper> roomWrappers;
	Collection<ElementWrapper> elementWrappers;
	
	BaseRowAdapter<ZoneWrapper> zoneAdapter;
	BaseRowAdapter<RoomWrapper> roomAdapter;
	ElementListAdapter elementAdapter;

	/**
	 * Room-list icon taken from the zone icon preloading task in showRoomsPanel.
	 */
	Bitmap currentIconBitmap;

	Handler handler;

	/**
	 * Pending automatic reconnect. While it is not done, further close events do not schedule
	 * another.
	 */
	ScheduledFuture reconnectFuture;
	
	TextView mainHouseNameLabel;
	TextView demoMessageLabel;
	
	LinearLayout backgroundLayout;
	ImageButton appLogoButton;
	ImageView rightLogoImage;
	
	ImageView connectedIndicator;
	TextView connectionProfileLabel;
	TextView dpiLabel;
	TextView dpiPhoneLabel;
	
	NavigationBar navigationBar = null;
	
	/**
	 * Selected positions in the zone, room and element adapters, with -1 meaning none.
	 * selectedElement indexes the adapter of currentElementsList.
	 */
	int currentElementListIndex = -1; // -1 --> no element list in use
	int selectedZone = -1;
	int selectedRoom = -1;
	int selectedElement = -1;
	
	/**
	 * Runs the delayed reconnect scheduled in onConnectionClosed.
	 */
	ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(4);
	
	/**
	 * Called by the communicator when the KNX link closes, likely off the UI thread. That is why
	 * the indicator update is posted to the UI thread and the reconnect is scheduled 100 ms later
	 * on the scheduler.
	 */
	private void onConnectionClosed(final CloseEvent e) {
		AppUtils.logWithFile(Log.INFO,
			"--- Automatic reconnection scheduled ---", true);
		AppUtils.logWithFile(Log.DEBUG,
			"listeners count before: " + App.comm.listenerCount(), true);
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDisconnectedIndicator();
			}
		});
		
		// Guards against a burst of close events: a new reconnect is scheduled only when there is
		// none yet or the previous one has finished.
		if (this.reconnectFuture == null || this.reconnectFuture.isDone()) {
			this.reconnectFuture = scheduler.schedule(new Runnable() {
				@Override
				public void run() {
					reconnect();
				}
			}, 100, TimeUnit.MILLISECONDS);
		}
	}
	
	/**
	 * Kept in a field so the same instance can be added in startConnectionFlow and removed in
	 * stopConnection.
	 */
	final KnxCommunicator.DisconnectHandler connectionListener =
		event -> onConnectionClosed(event);
	
	/**
	 * Registered in initContent for time and time-zone changes and unregistered in onDestroy. It
	 * forwards to sendDateTimeIfModified.
	 */
	final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_TIME_CHANGED) ||
				action.equals(Intent.ACTION_TIMEZONE_CHANGED))
			{
				// The send may connect to the bus, so it runs on App.pool rather than inside
				// onReceive on the main thread.
				App.pool.execute(new Runnable() {
					@Override
					public void run() {
						sendDateTimeIfModified();
					}
				});
			}
		}
	};
	
	/**
	 * Picks the slot for a new element list. It returns the first unused slot (room key 0) reached
	 * in index order. Otherwise it returns the slot with the oldest time. With keys [773, 514, 0,
	 * 0] it returns 2. With all slots used and times [40, 10, 30, 20] it returns 1.
	 */
	private int findLeastRecentElementList() {
		long leastRecentTime = new Date().getTime();
		int leastRecentIndex = 0;
		
		for (int i = 0; i < this.elementListRoomIds.length; i++) {
			// The oldest-time check runs before the unused check, so a used slot seen earlier does
			// not stop a later unused one from being returned.
			if (this.elementListTimes[i] < leastRecentTime) {
				leastRecentTime = this.elementListTimes[i];
				leastRecentIndex = i;
			}
			
			if (this.elementListRoomIds[i] == 0) { // not used
				return i;
			}
		}
		
		// Reached only when every slot is in use. If no time is older than the current time, this
		// stays at 0.
		return leastRecentIndex;
	}
	
	private void clearBitmapCache() {
		bitmapCache.evictAll();
	}
	
	/**
	 * Chooses the background for the current selection. A room with its own background image uses
	 * that image, loaded from disk once and then served from bitmapCache. Every other case falls
	 * back to the installation background from loadBackground. The chosen drawable is then applied
	 * to backgroundLayout.
	 */
	private void refreshBackground() {
		if (backgroundLayout == null) {
			return;
		}
		
		// selectedRoom is only set after a zone is chosen, so selectedZone is a valid index here.
		if (selectedRoom != -1) {
			final KnxInstallation.Zones.Zone zone =
				App.conf.getZones().getZone().get(selectedZone);
			KnxInstallation.Zones.Zone.Rooms.Room room =
				zone.getRooms().getRoom().get(selectedRoom);
			
			if (room.getBackgroundImage() != null) {
				// The same key names the cache entry and, through the "background_<key>." prefix,
				// the image file inside the folder named after the sanitized installation name.
				// The file extension is left open.
				String roomKey = zone.getId() + "_" + room.getId();

				File backgroundImage = FileUtils.findFileByPrefix(
					new File(getFilesDir(),
					StringUtils.sanitizeFileName(App.conf.getName())),
					String.format("background_%s.", roomKey));

				if (backgroundImage != null) {
					BitmapDrawable bitmapDrawable =
						bitmapCache.get(roomKey);

					// On a cache miss the file is decoded. If decoding fails, bitmapDrawable stays
					// null, backgroundDrawable becomes null, and updateBackground below then loads
					// the base background instead.
					if (bitmapDrawable == null) {
						try {
							bitmapDrawable =
								(BitmapDrawable)BitmapDrawable
									.createFromPath(backgroundImage
									.getAbsolutePath());

							bitmapCache.put(roomKey, bitmapDrawable);

						} catch (OutOfMemoryError e) {
							Toast.makeText(MainActivity.this,
								R.string.out_of_memory_background_image,
								Toast.LENGTH_LONG).show();
						} catch (Throwable e) {
							AppUtils.log(Log.ERROR,
								"Unexpected error while decoding background image: " +
								e.getMessage());
						}
					}

					backgroundDrawable = bitmapDrawable;
				}
			} else {
				loadBackground(MainActivity.this);
			}
		} else {
			loadBackground(MainActivity.this);
		}

		// Runs in every branch, so the layout always receives whatever was chosen above.
		updateBackground(backgroundLayout);
	}
	private void showZoneNavButton() {
		zoneNavButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Runs on the UI thread once a connection succeeds. It shows the license dialog if needed,
	 * lights the indicators and updates the favourites button, whose state depends on the
	 * connection.
	 */
	private void onConnectedState() {
		showLicenseWarning();
		
		if (connectedIndicator != null) {
			connectedIndicator.setBackgroundResource(R.drawable.indicator_state_on);
		}
		
        App.setConnectedIconState(true);
		
		if (navigationBar != null) {
			navigationBar.refreshFavouritesBtnEnableState();
		}
	}
	
	private void showZonesLayout() {
		zonesLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Teardown work run on a BackgroundTask from onDestroy. It releases element adapters,
	 * disconnects only when notifications exist (without them onPause has already disconnected),
	 * and stops any pending reconnect, connect thread and expiration timer.
	 */
	private void stopBackgroundTasks() {
		resetElementLists();
		
		if (Notifications.exist()) {
			stopConnection();
		}
		
		if (reconnectFuture != null && !reconnectFuture.isDone()) {
			reconnectFuture.cancel(true);
		}
		
		// Interrupting the connect task ends its 500 ms sleep between attempts, which makes
		// connectToKnx give up.
		if (connectTask != null && connectTask.isAlive()) {
			connectTask.interrupt();
		}
		
		if (expirationTimer != null) {
			expirationTimer.cancel();
		}
	}
	
	private void closeActivity() {
		finish();
	}
	
	/**
	 * Runs on App.pool after stopConnection has set the state to closing. The state returns to
	 * idle only after the communicator is disconnected.
	 */
	private static void onDisconnected() {
		App.comm.disconnect();
		AppUtils.logWithFile(Log.INFO, "==> Disconnected to KNX Network <==", true);
		
		connectionState = 0; // idle
	}
	
	/**
	 * Given to the communicator as its disconnect callback in initContent. With the values this
	 * code assigns, it is true only in the connected state 2.
	 */
	private static boolean isConnectionEstablished() {
		return connectionState != 1 && // connecting
			connectionState != -1 && // closing
			connectionState != 0; // idle
	}
	
	/**
	 * Runs on connectTask. It makes up to five attempts, 500 ms apart. It checks the gateway
	 * license once per installation name and caches the result in App.licenseAlreadyChecked. On
	 * success it marks the state connected, saves the connection data, toasts through the progress
	 * listener and registers notifications. It returns quietly, leaving the state as it is, when
	 * the screen stopped being resumed and is not navigating to a section.
	 */
	private void connectToKnx() {
        connectionState = 1; // connecting
        
        for (int i = 0; i < 5; i++) {
            try {
                // START LICENSE CHECK
                
                if (App.licenseAlreadyChecked
                    .get(App.conf.getName()) == null)
                {
                    // Verifies the gateway only when this installation has no cached result. The
                    // map keeps both true and false, so a failed check is not repeated on later
                    // connects.
                    boolean licenseValid =
                        GatewayVerifier.verifyGateway(App.comm);

                    App.licenseAlreadyChecked
                        .put(App.conf.getName(), licenseValid);
                    
                    AppUtils.log(Log.DEBUG, "[CONN] Licence valid = " +
                        App.licenseValid);
                }
          
                // END LICENSE CHECK
            	
            	AppUtils.log(Log.DEBUG, "[CONN] Connecting...");
                // A failure here or in the license check lands in the catch below and counts as
                // one attempt.
                App.comm.connect();
                
                // The user left while connecting. A screen that was paused without navigatingAway
                // has already called stopConnection, so the attempt is abandoned.
                if (!resumed && !navigatingAway) {
                	return;
                }
                
                // Copies the cached license result into the app-wide flag that showLicenseWarning
                // reads.
                App.licenseValid =
                    App.licenseAlreadyChecked
                    .get(App.conf.getName());

                connectionState =
                	2; // connected

                // Failing to save the last connection data is only logged and does not undo the
                // connection.
                try {
					App.getInstance().saveLastConnectionData();
				} catch (Throwable t) {
					AppUtils.log(Log.ERROR,
						"Unable to save Last Connection Data");
				}
                
                // Shown as a toast through the progress listener set in startConnectionFlow.
                BackgroundTask.publishProgress(R.string.connected_message);
                onConnectSucceeded();

                AppUtils.logWithFile(Log.INFO,
                    "[CONN] " +
                    "--> Connected to KNX Network <--", true);

                return;

            } catch (Throwable e) {
            	// Attempt numbers in this log start at 0, so the fifth attempt logs as attempt 4.
            	AppUtils.logWithFile(Log.WARN,
                    "[CONN] Connection attempt " +
                    i + " failed: " + e.getMessage(), true);
                
                // Clears any half-open state before the next attempt.
                App.comm.disconnect();
                
                if (!resumed && !navigatingAway) {
                	return;
                }
                
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e2) {
                    // An interrupt, from stopBackgroundTasks, ends the retries and falls through
                    // to the give-up message.
                    break;
                }
            }
        }
        
        AppUtils.logWithFile(Log.ERROR, "Giving up trying connection!", true);
        BackgroundTask.publishProgress(R.string.giving_up_connection);
	}
	
	/**
	 * True after a failed reconnect has been reported. It keeps one notification or toast per run
	 * of failures and is reset on success and in startConnectionFlow.
	 */
	boolean reconnectFailed;
	
	/**
	 * Scheduled 100 ms after the link closes. It reconnects once and does nothing if the link is
	 * already back. On failure it reports once: as an Android notification if the screen is not in
	 * the foreground, otherwise as a toast.
	 */
	private void reconnect() {
		try
		{
			if (App.comm.isConnected()) {
				return;
			}
			
			AppUtils.logWithFile(Log.INFO, "Reconnection in progress...", true);
			
			App.comm.connect();
			
			AppUtils.logWithFile(Log.INFO, "Reconnection succeeded!", true);
			
			reconnectFailed = false;
			
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showConnectedIndicator();
				}
			});
			
		} catch (KNXException e) {
			AppUtils.logWithFile(Log.ERROR, "Reconnect failed: " + e, true);
			
			// If not in foreground, notify disconnected status
			
			if (!isMainResumed() &&
				!reconnectFailed)
			{
				reconnectFailed = true;
				
				// Posts notification id 10000 naming the installation, so the user learns of the
				// drop while the screen is not resumed.
				Notifications.setAndroidNotification(MainActivity.this,
					10000,
					getString(R.string.notification_triggered),
					String.format(getString(R.string.disconnected_from_installation),
					App.conf.getName()));
			} else if (!reconnectFailed) {
				// Foreground case: the toast is posted to the UI thread because this method runs
				// on the scheduler thread.
				reconnectFailed = true;
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showDisconnectedMessage();
					}
				});
			}
		}
	}
	
	private void showDisconnectedMessage() {
		Toast.makeText(this,
			getString(R.string.disconnected_message),
			Toast.LENGTH_SHORT).show();
	}
	
	private void showConnectedIndicator() {
		if (connectedIndicator != null) {
			connectedIndicator.setBackgroundResource(R.drawable.indicator_state_on);
		}
		
        App.setConnectedIconState(true);
	}
	
	private void showDisconnectedIndicator() {
		if (connectedIndicator != null) {
			connectedIndicator.setBackgroundResource(R.drawable.indicator_state_off);
		}
		
        App.setConnectedIconState(false);
	}
	
	/**
	 * Turns the installation message into styled text. The first "[...]" pair becomes a link to
	 * the message's link field. For example "Try it [here] now" becomes "Try it <a
	 * href=\"L\">here</a> now", with L being the link. Text without both brackets is passed
	 * through Html.fromHtml unchanged.
	 */
	public static Spanned buildMessageText(
		KnxInstallation.Message message)
	{
		String value = message.getValue();

		// Only the first '[' and first ']' are used, so any further bracket pairs stay as plain
		// text.
		if (value.contains("[") && value.contains("]")) {
			value = value.substring(0, value.indexOf('[')) +
				"<a href=\"" + message.getLink() + "\">" +
				value.substring(value.indexOf('[') + 1,
				value.indexOf(']')) + "</a>" +
					value.substring(value.indexOf(']') + 1);
		}
		
		return Html.fromHtml(value);
	}
	
	/**
	 * A single shared instance that other screens set flags on. onResume reads and clears those
	 * flags.
	 */
	public static PendingNavigation pendingNavigation =
		new PendingNavigation();
	
	/**
	 * Filled once in the static block below and used to register timeReceiver.
	 */
	static IntentFilter timeChangeFilter = new IntentFilter();
	
	static {
		timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}
	
	/**
	 * The thread running connectToKnx, started by startConnectionFlow.
	 */
	BackgroundTask connectTask;
	
	/**
	 * Set only when the installation has an expiration date. It is cancelled in
	 * stopBackgroundTasks.
	 */
	Timer expirationTimer;
	
	/**
	 * True while the user opens one of the section screens. onPause then keeps the link open, and
	 * connectToKnx keeps going even though the screen is not resumed. onResume resets it after
	 * using it.
	 */
	boolean navigatingAway;
	/**
	 * Keeps checkConnectedOrWarn to one open dialog at a time. The dialog's OK button clears it.
	 */
	boolean unableDialogShown;
	
	/**
	 * Navigation requests passed between screens through static flags. The *Requested flags are
	 * set elsewhere and consumed, each once, by onResume. The vpn flags carry the system VPN
	 * settings round trip across onPause and onResume.
	 */
	public static class PendingNavigation {
		/**
		 * Set by onPause after the VPN settings screen was opened. The next onResume then restarts
		 * the connection flow.
		 */
		public boolean vpnReturned;
		public boolean vpnSettingsPending;
		
		/**
		 * Makes the next onResume leave for the homes section instead of showing this screen.
		 */
		public boolean homeRequested;
		public boolean phoneMenuRequested;
		public boolean scenesRequested;
		public boolean functionsRequested;
		public boolean ecoRequested;
		public boolean favouritesRequested;
		
		/** Set by a section screen that finishes to go back to this activity. */
		public boolean returnToMain;
		
		/**
		 * Private so the shared instance in pendingNavigation is the only one.
		 */
		private PendingNavigation() { }
		
		/**
		 * Screens stacked above this activity finish themselves while any return is pending.
		 */
		public boolean shouldReturnToMain() {
			return returnToMain || hasPendingNavigation();
		}
		
		/**
		 * True if any section or home request is waiting. The VPN flags and returnToMain are not
		 * counted.
		 */
		public boolean hasPendingNavigation() {
			return homeRequested ||
				scenesRequested ||
				ecoRequested ||
				functionsRequested ||
				phoneMenuRequested ||
				favouritesRequested;
		}
	}
	
	private static ElementWrapper toElementWrapper(
		final KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element e)
	{
		return new ElementWrapper(e);
	}
	
	private static RoomWrapper toRoomWrapper(
		KnxInstallation.Zones.Zone.Rooms.Room r)
	{
		return new RoomWrapper(r);
	}
	
	private static ZoneWrapper toZoneWrapper(
		KnxInstallation.Zones.Zone z)
	{
		return new ZoneWrapper(z);
	}
	
	/**
	 * Opens a zone: resets the breadcrumb to zone plus disabled room, clears the room and element
	 * selection, then builds the room adapter and preloads the zone icon on background tasks
	 * before showRoomsPanel displays them. Clicking the zone that is already selected only
	 * restarts the password timer.
	 */
	private void selectZone(int position, View view) {
		passwordChecker.reschedule();
		
		// Reselecting the current zone skips the reload, so its room list and selection stay as
		// they are.
		if (position != selectedZone) {
			zoneNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_selector);
			roomNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_pressed);
			
			if (!App.isSmartphone()) {
				zoneNavButton.setVisibility(View.VISIBLE);
				zoneNavButton.setEnabled(true);
			} else {
				navigationBar.showHomeLine(true);
				zoneNavButton.setVisibility(View.GONE);
				navigationBar.showHomeLine(false);
			}
			
			roomNavButton.setVisibility(View.VISIBLE);
			roomNavArrow.setVisibility(View.VISIBLE);
			roomNavButton.setEnabled(false);
			
			elementNavButton.setVisibility(View.GONE);
			elementNavArrow.setVisibility(View.GONE);
			
			detailsNavButton .setVisibility(View.GONE);
			detailsNavArrow.setVisibility(View.GONE);
			
			// Indexes into zoneAdapter. Dropping the room and element selection here matches the
			// breadcrumb reset above.
			selectedZone = position;
			selectedRoom = -1;
			selectedElement = -1;
			
			// The old element adapter belongs to a room of the previous zone. showElementList
			// assigns a new one when a room is picked.
			elementAdapter = null;
			
			final ZoneWrapper zone =
				zoneAdapter.getItem(position);
			
			// Started before the room task so the icon is likely ready when showRoomsPanel reads
			// its result.
			final BackgroundTask iconPreloadingTask =
				BackgroundTask.newTask(() -> preloadZoneIcon(zone));
			
			// Hidden again at the end of showRoomsPanel.
			loadingIndicator.setVisibility(View.VISIBLE);
			loadingIndicator.bringToFront();
			
			// Populate room adapter on background thread,
			// when done proceed to show listview
			
			BackgroundTask
			.newTask(() -> populateRooms(zone))
			.addAction(() -> showRoomsPanel(zone, iconPreloadingTask));
		}
	}
	
	/**
	 * Shared with other screens. On phones it colors the title bar for an active burglar alarm or
	 * the normal selected color. On tablets, or without a layTitle view, nothing changes.
	 */
	public static void applyTitleColor(Activity activity) {
		if (App.isSmartphone()) {
			View t = activity.findViewById(R.id.layTitle);
			
			if (t != null) {
				boolean anyAlarmActive =
					Notifications.Alarms.isAnyAlarmActive();
				
				t.setBackgroundColor(activity
					.getResources()
					.getColor(anyAlarmActive ?
						R.color.burglaralarm_active :
						R.color.element_selected));
			}
		}
	}
	
	/**
	 * Created and registered by startConnectionFlow for the ALARM broadcast, and unregistered in
	 * onDestroy.
	 */
	private FunctionsRefreshReceiver functionsReceiver;
	
	/**
	 * Loads the installation-wide background once and keeps it in bitmapCache under "__base__".
	 * Later calls take it from the cache. Without a custom background image in the options it
	 * reads the app's default file.
	 */
	private static void loadBackground(Context context) {
		if (bitmapCache.get("__base__") == null) {
			final File backgroundFile;

			if (App.conf.getOptions().getBackgroundImage() == null) {
				backgroundFile = new File(context.getFilesDir(),
					"background_default_main.jpg");
			} else {
				backgroundFile = new File(new File(context.getFilesDir(),
					StringUtils.sanitizeFileName(App.conf.getName())),
					"background_main.jpg");
			}

			// An out-of-memory error leaves backgroundDrawable as it was. The null check below
			// then keeps a null from being cached.
			try {
				backgroundDrawable = (BitmapDrawable)BitmapDrawable.createFromPath(
						backgroundFile.getAbsolutePath());
			} catch (OutOfMemoryError e) {
				Log.w("MainActivity",
					"Errore durante il tentativo di caricare la schermata di background", e);
			}
			
			if (backgroundDrawable != null) {
				bitmapCache.put("__base__", backgroundDrawable);
			}
		} else {
			// The cached base drawable becomes the current background, replacing a room background
			// that refreshBackground may have set before.
			backgroundDrawable = bitmapCache.get("__base__");
		}
	}
	
	/**
	 * Applies the shared background to a view and loads it first if none is set. It is static so
	 * other screens can use the same drawable. A view or drawable that is null is skipped.
	 */
	public static void updateBackground(View view) {
		if (view == null) {
			return;
		}
		
		if (backgroundDrawable == null) {
			loadBackground(view.getContext());
		}
		
		if (backgroundDrawable != null) {
			view.setBackgroundDrawable(backgroundDrawable);
		}
	}
	
	/**
	 * Reacts to the ALARM broadcast: recolors the title bar and asks the navigation bar, through
	 * EventBus, to refresh its functions button.
	 */
	class FunctionsRefreshReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			applyTitleColor(MainActivity.this);
			EventBus.getDefault().post(
				new NavigationBar.RefreshNavigationBarEvent(
					NavigationBar.NavigationButtons.FUNCTIONS));
		}
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_main_phone;
	}

	/**
	 * One-time setup. It finishes at once if no installation or communicator is loaded. Otherwise
	 * it creates the bitmap cache, binds views, wires click, swipe and scroll listeners, fills the
	 * zone list, and starts the timers: busy indicators, configuration expiry and the one-time
	 * new-features popup. With a single zone it opens that zone right away.
	 */
	@Override
	protected void initContent() {
		// Created before the null check because onPause and onResume call it unconditionally.
		passwordChecker = new PasswordChecker(this);
		
		if (App.conf == null || App.comm == null) {
			finish();
			return;
		}
		
		// Lets the communicator ask whether a close is unexpected. The link counts as established
		// only in state 2.
		App.comm.setDisconnectCallback(() -> isConnectionEstablished());
		
		// The budget is half the heap in KB. Each entry weighs its bitmap's byte count in KB, so a
		// 1920x1080 ARGB image of 8294400 bytes weighs 8100.
		bitmapCache = new LruCache<String, BitmapDrawable>(cacheSizeKb / 2) {
			@Override
			protected int sizeOf(String key, BitmapDrawable value) {
				return sizeOfBitmap(key, value);
			}
			
			protected int sizeOfBitmap(String key, BitmapDrawable value) {
				return value.getBitmap().getByteCount() / 1024;
			}
		};

		// On phones a horizontal swipe moves between rooms of the zone while an element list is
		// shown. Left goes to the next room and right to the previous one. Vertical swipes are not
		// handled.
		if (App.isSmartphone()) {
			SwipeListener swipeTouchListener = new SwipeListener(this) {
				@Override
				public boolean onSwipeTop() {
					return false;
				}

				@Override
				public boolean onSwipeRight() {
					AppUtils.log(Log.INFO, "Swipe RIGHT -> PREVIOUS room");
					
					// Stops at the first room. selectedRoom > 0 also excludes the -1 "no room"
					// value.
					if (roomAdapter != null &&
						selectedRoom > 0 &&
						currentElementsList.getVisibility() == View.VISIBLE)
					{
						onRoomSelected(selectedRoom - 1, null);
						return true;
					}
					
					return false;
				}

				@Override
				public boolean onSwipeLeft() {
					AppUtils.log(Log.INFO, "Swipe LEFT -> NEXT room");
					
					// Stops at the last room: for 5 rooms, selectedRoom 4 is not below 5 - 1, so
					// no move happens.
					if (roomAdapter != null &&
						selectedRoom >= 0 &&
						selectedRoom < roomAdapter.getCount() - 1 &&
						currentElementsList.getVisibility() == View.VISIBLE)
					{
						onRoomSelected(selectedRoom + 1, null);
						return true;
					}
					
					return false;
				}

				@Override
				public boolean onSwipeBottom() {
					return false;
				}
			};

			// The element lists take the same listener through a custom hook, so swipes over list
			// rows also change the room.
			findViewById(R.id.layMainGlobal).setOnTouchListener(
					swipeTouchListener);

			((CustomListView) findViewById(R.id.lstElements))
					.setCustomOnTouchListener(swipeTouchListener);
			((CustomListView) findViewById(R.id.lstElements2))
					.setCustomOnTouchListener(swipeTouchListener);
			((CustomListView) findViewById(R.id.lstElements3))
					.setCustomOnTouchListener(swipeTouchListener);
			((CustomListView) findViewById(R.id.lstElements4))
					.setCustomOnTouchListener(swipeTouchListener);

		}

		backgroundLayout =
			(LinearLayout) findView(R.id.layBackground);

		connectedIndicator =
			(ImageView) findView(R.id.imgStateConnected);
		connectionProfileLabel =
			(TextView) findView(R.id.lblConnectionProfile);
		dpiLabel = (TextView) findView(R.id.lblDpi);
		dpiPhoneLabel = (TextView) findView(R.id.layDpiPhone);
		
		loadingIndicator = (ProgressBar) findView(R.id.pbIndeterminate);
		loadingIndicator2 = (ProgressBar) findView(R.id.pbIndeterminate2);
		lateralMenuCheckBox = (CheckBox) findView(R.id.chkLateralMenu);
		appLogoButton = (ImageButton) findView(R.id.cmdAppLogo);
		rightLogoImage = (ImageView) findView(R.id.imgLogoRight);
		cmdBarLayout = (ViewGroup) findView(R.id.layCmdBar);
		
		navigationBar = (NavigationBar) findView(R.id.main_navigationbar);
		navigationBar.setActivity(this);
		
		zoneNavButton = (ImageButton) findView(R.id.cmdNavZone);
		roomNavButton = (ImageButton) findView(R.id.cmdNavRoom);
		elementNavButton = (ImageButton) findView(R.id.cmdNavElement);
		detailsNavButton = (ImageButton) findView(R.id.cmdNavDetails);
		
		roomNavArrow = (ImageView) findView(R.id.linNavRoom);
		elementNavArrow = (ImageView) findView(R.id.linNavElement);
		detailsNavArrow = (ImageView) findView(R.id.linNavDetails);
		
		homeMenuSpacer = (ImageView) findView(R.id.linHomeMenuSpc);
		
		currentItemImage = (ImageView) findView(R.id.imgCurrentItem);
		currentItemLabel = (TextView) findView(R.id.lblCurrentItem);
		
		phoneNavBar = (ViewGroup) findView(R.id.layPhoneNavBar);
		
		zonesLayout = (ViewGroup) findView(R.id.layZones);
		
		houseNameLabel = (TextView) findView(R.id.lblHouseName);
		zonesImageLayout = (RelativeLayout) findView(R.id.layImgZones);
		zonesImage = (ImageView) findView(R.id.ImgZones);
		zonesList = (AbsListView) findView(R.id.lstZones);
		
		roomsLayout = (ViewGroup) findView(R.id.layRooms);
		zoneNameLabel = (TextView) findView(R.id.lblZoneName);
		roomsImage = (ImageView) findView(R.id.imgRooms);
		roomsImageLayout = (RelativeLayout) findView(R.id.layImgRooms);
		roomsList = (AbsListView) findView(R.id.lstRooms);
		
		elementsLayout = (ViewGroup) findView(R.id.layElements);
		roomNameLabel = (TextView) findView(R.id.lblRoomName);
		elementsImage = (ImageView) findView(R.id.imgElements);
		elementsImageLayout = (RelativeLayout) findView(R.id.layImgElements);
		
		// Four element list slots. Selections start at -1, and room keys and times start at 0,
		// which marks a slot as unused for findLeastRecentElementList.
		elementLists = new ListView[4];
		elementListRoomIds = new int[elementLists.length];
		elementListTimes = new long[elementLists.length];
		elementListSelections = new int[elementLists.length];
		
		Arrays.fill(elementListSelections, -1);
		
		elementLists[0] = (ListView) findView(R.id.lstElements);
		elementLists[1] = (ListView) findView(R.id.lstElements2);
		elementLists[2] = (ListView) findView(R.id.lstElements3);
		elementLists[3] = (ListView) findView(R.id.lstElements4);
		
		mainHouseNameLabel = (TextView) findView(R.id.lblMainCurrentHouseName);
		demoMessageLabel = (TextView) findView(R.id.lblDemoMessage);
		
		rightOfCmdBarLayout = (RelativeLayout) findView(R.id.layRightOfCmdBar);
		
		appLogoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onLogoClick(v);
			}
		});

		zoneNavButton.setImageResource(R.drawable.home);
		zoneNavButton.setBackgroundResource(R.drawable.navigation_path_background_pressed);
		zoneNavButton.setEnabled(false);
		
		// Phones and tablets use different icon dimensions for the breadcrumb buttons. The same
		// pattern recurs wherever zone and room icons are drawn into them.
		BitmapLoader.setImageCached((ImageView)detailsNavButton,
			R.raw.element_details,
			App.isSmartphone() ?
				R.dimen.activity_main_phone_nav_menu_icon_size :
				R.dimen.activity_main_navigation_bar_icon_size,
			App.isSmartphone() ?
				R.dimen.activity_main_phone_nav_menu_icon_size :
				R.dimen.activity_main_navigation_bar_icon_size);
		
		// Initial breadcrumb: only the disabled home button until a zone is chosen.
		roomNavButton.setVisibility(View.GONE);
		roomNavArrow.setVisibility(View.GONE);
		elementNavButton.setVisibility(View.GONE);
		elementNavArrow.setVisibility(View.GONE);
		
		detailsNavButton.setVisibility(View.GONE);
		detailsNavArrow.setVisibility(View.GONE);
		
		// The demo message is optional. Tapping it opens the message's link in a browser intent.
		if (App.conf.getMessage() != null) {
			demoMessageLabel.setText(buildMessageText(App.conf.getMessage()));
			
			demoMessageLabel.setVisibility(View.VISIBLE);
			demoMessageLabel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openMessageLink(v);
				}
			});
		}
		
		// Tablets show the home string and house name in labels. Phones use the toolbar label and
		// the lateral menu toggle.
		if (!App.isSmartphone()) {
			houseNameLabel.setText(R.string.main_activity_home_string);
			mainHouseNameLabel.setText(
				App.getInstance().getCurrentHouse());
		} else {
			currentItemLabel.setText(R.string.main_activity_home_string);
			
			lateralMenuCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked)
					{
						onLateralMenuToggled(buttonView, isChecked);
					}
			});
		}
		
		// Collections2.transform returns a lazy view, so each ZoneWrapper is built when the view
		// is iterated, not here.
		zoneWrappers = Collections2.transform(
			App.conf.getZones().getZone(),
			new Function<KnxInstallation.Zones.Zone, ZoneWrapper>() {
				@Override
				public ZoneWrapper apply(KnxInstallation.Zones.Zone z) {
					return toZoneWrapper(z);
				}
		});

		zoneAdapter =
			new BaseRowAdapter<ZoneWrapper>(this);
		
		zoneAdapter.addAll(zoneWrappers);
		
		zonesList.setAdapter(zoneAdapter);
		
		zonesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				onZoneItemClick(parent,
					view,
					pos,
					id);
			}
			
		});

		zonesList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		
		roomsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				onRoomItemClick(parent,
					view,
					pos,
					id);
			}
			
		});

		roomsList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		
		// Every slot shares one click handler. Positions always refer to currentElementsList,
		// because only the current slot is visible.
		for (int i = 0; i < elementLists.length; i++) {
			elementLists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					onElementItemClick(parent,
						view,
						pos,
						id);
				}

			});

			elementLists[i].setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
			
			// Pauses state posts while the user drags a list, then resumes them one second after
			// the scroll state changes again. Each change cancels the previous pending resume, so
			// fast repeated scrolls keep the resume postponed.
			elementLists[i]
				.setOnScrollListener(new AbsListView.OnScrollListener() {
					private final ScheduledExecutorService scrollScheduler;
					
					{
						scrollScheduler =
							App.schedules;
					}
					
					private ScheduledFuture scrollFuture;
					
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						// Scrolling counts as activity for the password timeout, like every
						// selection handler.
						passwordChecker.reschedule();
						
						if (scrollFuture != null) {
							scrollFuture.cancel(true);
						}
						
						if (scrollState ==
							AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
						{
							AbstractStateManager.suspendPost();
						}
						else
						{
							scrollFuture = scrollScheduler.schedule(new Runnable() {
								@Override
								public void run() {
									AbstractStateManager.resumePost();
								}
							}, 1000, TimeUnit.MILLISECONDS);
						}
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount)
					{ }
			});
		}
		
		// Hidden until a selection or the indicator tick shows it.
		loadingIndicator.setVisibility(View.GONE);
		
		// Created on the UI thread, so indicatorTick and the delayed breadcrumb updates run there.
		handler = new Handler();
		
		App.currentActivity = this;
		
		detailsNavButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDetailsPlaceholder(v);
			}
		});
		
		elementNavButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onElementNavClick(v);
			}
		});
		
		roomNavButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRoomNavClick(v);
			}
		});
		
		zoneNavButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onZoneNavClick(v);
			}
		});
		
		// Tablets start with only the zone column. Debug mode decides whether the connection
		// indicator, profile label and dpi label are visible.
		if (!App.isSmartphone()) {
			// INITIAL STATE: SHOW ONLY ZONE LIST
			
			roomsLayout.setVisibility(View.INVISIBLE);
			elementsLayout.setVisibility(View.INVISIBLE);
			
			BitmapLoader.setImageCached(zonesImage,
				R.raw.home,
				R.dimen.activity_main_columns_icon_size,
				R.dimen.activity_main_columns_icon_size);
			
			BitmapLoader.setImageCached(rightLogoImage,
				R.raw.logo_welvimex,
				R.dimen.activity_main_app_logo_right_width,
				R.dimen.activity_main_app_logo_right_height);
			
			connectedIndicator.setVisibility(App.debugModeActive ?
				View.VISIBLE :
				View.INVISIBLE);
			connectionProfileLabel.setVisibility(App.debugModeActive ?
				View.VISIBLE :
				View.INVISIBLE);
			
			dpiLabel.setVisibility(App.debugModeActive ?
				View.VISIBLE :
				View.INVISIBLE);
		} else {
			dpiPhoneLabel.setVisibility(App.debugModeActive ?
				View.VISIBLE :
				View.INVISIBLE);
		}

		// Paired with the unregister in onDestroy.
		registerReceiver(timeReceiver, timeChangeFilter);

		// With a single zone, the zone list is skipped: that zone is opened at once and the zone
		// column and home button are hidden.
		if (zoneAdapter.getCount() == 1) {
			// unique zone: proceed directly to room list
			
			selectZone(0, zonesList.getChildAt(0));
			
			if (!App.isSmartphone()) {
				zonesLayout.setVisibility(View.GONE);
				
				zoneNavButton.setVisibility(View.GONE);
				roomNavArrow.setVisibility(View.GONE);
			} else {
				zonesList.setVisibility(View.GONE);
			}
		} else if (App.isSmartphone()) {
			navigationBar.showHomeLine(false);
		}
		
		// A TimerTask with one delay runs once, so the expiry is checked a single time, ten
		// minutes after the screen is created. It finishes the screen and shows a toast if the
		// date has passed.
		if (App.conf.getOptions().getExpirationDate() != null) {
			expirationTimer = new Timer();
			
			final long millis = 10 * 60 * 1000;
			
			expirationTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					Date current = new Date();
					
					// The check runs on the timer thread. finish and the toast are posted to the
					// UI thread.
					if (current.getTime() >
						App.conf.getOptions().getExpirationDate().getTime())
					{
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								
								finish();
								Toast.makeText(MainActivity.this,
									R.string.configuration_expired,
									Toast.LENGTH_LONG).show();
							}

						});
					}
				}
			}, millis);
		}
		
		// Makes the first onResume count the password as checked and start the connection flow.
		firstResume = true;

		// Repeats every 500 ms on handler. It shows loadingIndicator while the communicator is
		// busy but not reading, and loadingIndicator2 while it reads. onPause removes it and
		// onResume posts it again.
		indicatorTick = new Runnable() {
			boolean lastBusy;
			boolean lastReading;
			
			// Busy and reading are separate states, so one spinner is shown per kind of traffic.
			private boolean isBusyState() {
				return App.comm.isBusy() && !App.comm.isReading();
			}
			
			private boolean isReadingState() {
				return App.comm.isReading();
			}
			
			@Override
			public void run() {
				if (isBusyState()) {
					loadingIndicator.setVisibility(View.VISIBLE);
					loadingIndicator.bringToFront();
				} else if (App.comm.isBusy() != lastBusy) {
					loadingIndicator.setVisibility(View.GONE);
				}
				
				if (isReadingState()) {
					loadingIndicator2.setVisibility(View.VISIBLE);
					loadingIndicator2.bringToFront();
				} else if (App.comm.isBusy() != lastReading) {
					loadingIndicator2.setVisibility(View.GONE);
				}
				
				// The states are stored after the checks, so the next tick compares against this
				// tick.
				lastBusy = isBusyState();
				lastReading = isReadingState();
				
				// Reposts itself. Removing the callback is the only way to stop the loop.
				handler.postDelayed(indicatorTick, 500);
			}
		};

		handler.postDelayed(indicatorTick, 500);

		// The new-features notice is shown once per install and never for demo installations. The
		// shown flag is stored only when the tablet popup is dismissed.
		if (App.conf != null && !App.conf.isDemo()) {
			if (!App.getInstance().hasNewFunctionalities15AlreadyShown()) {
				final Timer timer = new Timer();

				// Runs on a timer thread 500 ms after setup. Phones open a separate screen.
				// Tablets build a 500x450 dp popup on the UI thread.
				timer.schedule(new TimerTask() {
					private void dismissPopup(PopupWindow popupWindow,
						View anchor)
					{
						popupWindow.dismiss();
					}

					private void markNewFunctionalitiesShown() {
						App.getInstance().setNewFunctionalities15AlreadyShown();
					}

					@Override
					public void run() {
						if (App.isSmartphone()) {
							startActivity(
								new Intent(MainActivity.this,
									NewFunctionalitiesActivity.class));
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									int w = ViewUtils.dpToPx(500, MainActivity.this);
									int h = ViewUtils.dpToPx(450, MainActivity.this);

									View popupView = new NewFunctionalities15View(MainActivity.this);

									final PopupWindow popupWindow =
										new PopupWindow(popupView, w, h, true);

									popupWindow.setBackgroundDrawable(
										new ColorDrawable(Color.WHITE));
									popupWindow.setOutsideTouchable(true);

									final ViewGroup rootPopup = 
										(ViewGroup) findViewById(android.R.id.content);

									final ViewGroup childRootPopup =
										(ViewGroup)rootPopup.getChildAt(0);

									popupWindow.setAnimationStyle(R.anim.fade_in);

									// Dismissing the popup, by its button or by an outside touch,
									// records that it was shown.
									popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
										@Override
										public void onDismiss() {
											markNewFunctionalitiesShown();
										}
									});

									((NewFunctionalities15View) popupView)
										.getConfirmBtn().setOnClickListener(
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												dismissPopup(popupWindow, v);
											}
										});

									// The popup anchors on the content root's first child, 50 px
									// below center. Without that child it is not shown.
									if (childRootPopup != null) {
										popupWindow.showAtLocation(childRootPopup,
											Gravity.CENTER,
											0,
											50);
									}
								}
							});
						}
					}
				}, 500);
			}
		}

		// Camera setup is requested only when the app has a camera manager.
		if (App.getInstance().getCameraManager() != null) {
			App.getInstance().getCameraManager().requestCamerasInitialization();
		}
	}
	
	/**
	 * Phone lateral menu. Checked shows the command bar and lets the content fill the screen.
	 * Unchecked hides the bar and lays the content out to its right.
	 */
	private void onLateralMenuToggled(CompoundButton buttonView, boolean isChecked) {
		RelativeLayout.LayoutParams layout =
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		
		if (isChecked) {
			cmdBarLayout.setVisibility(View.VISIBLE);
			zoneNavButton.setVisibility(View.INVISIBLE);
			homeMenuSpacer.setVisibility(View.VISIBLE);
		} else {
			cmdBarLayout.setVisibility(View.GONE);
			zoneNavButton.setVisibility(View.VISIBLE);
			homeMenuSpacer.setVisibility(View.VISIBLE);
			
			layout.addRule(RelativeLayout.RIGHT_OF, R.id.layCmdBar);
		}
		
		rightOfCmdBarLayout.setLayoutParams(layout);
	}
	
	/**
	 * Runs on a BackgroundTask for onRoomSelected. It picks the list slot for a room: an existing
	 * slot if this room was shown before, otherwise the least recent slot, whose old adapter is
	 * released and replaced by a new adapter of the room's elements. The task result tells
	 * showRoomElements whether the new adapter must still be attached.
	 */
	private void showElementList(RoomWrapper room, ZoneWrapper zone) {
		int roomId = room.getWrappedObject().getId(),
			zoneId = zone.getWrappedObject().getId();
		
		boolean populate = true;
		
		// The room key packs the zone id above the low 8 bits. Zone 3, room 5 gives 3*256 + 5 =
		// 773.
		int elementListRoomId = (zoneId << 8) + roomId;
		
		int elementListIndex =
			Ints.indexOf(elementListRoomIds, elementListRoomId);
		
		// Reuse also requires that some slot is already current. On the first room shown, a fresh
		// list is always built.
		if (currentElementListIndex != -1 && elementListIndex != -1)
		{
			// REUSE PREVIOUS LIST
			
			currentElementListIndex = elementListIndex;
			
			currentElementsList = elementLists[currentElementListIndex];
			elementAdapter = (ElementListAdapter)currentElementsList.getAdapter();
			
			// The reused slot keeps its adapter and remembered selection, so nothing is attached
			// again.
			populate = false;
			
			AppUtils.log(Log.WARN, "Reused index " + elementListIndex);
		} else {
			// GET LEAST RECENT LIST
			
			currentElementListIndex = findLeastRecentElementList();
			
			currentElementsList =
				elementLists[currentElementListIndex];
			
			// Releases the adapter previously held by the slot being recycled, if it had one.
			refreshElementAdapter();
			
			elementWrappers = Collections2.transform(room.getWrappedObject()
				.getElements().getElement(),
				new Function<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element,
				ElementWrapper>()
			{
				@Override
				public ElementWrapper apply(
					KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element e)
				{
					return toElementWrapper(e);
				}
			});
			
			elementAdapter = new ElementListAdapter(this);
			elementAdapter.addAll(elementWrappers);
			
			// The adapter's "more" action is forwarded as a normal item click on the list, so it
			// runs onElementSelected.
			elementAdapter.setMoreClickListener((parent, view, pos, id) ->
				forwardItemClick(parent, view, pos, id));
			
			// A favourite toggle only needs the navigation bar's favourites button refreshed.
			elementAdapter.setFavouriteClickListener((parent, view, pos, id) ->
				onZoneListSelectionChanged(parent, view, pos, id));
			
			// Claims the slot for this room. The selection restarts at none because the adapter is
			// new.
			elementListRoomIds[currentElementListIndex] = elementListRoomId;
			elementListSelections[currentElementListIndex] = -1;
		}
		
		// Read by showRoomElements through the task's result: true means a new adapter was made.
		BackgroundTask.setResult(Boolean.valueOf(populate));
		
		// Stamps the slot for both new and reused lists, so the least-recent choice follows actual
		// viewing.
		elementListTimes[currentElementListIndex] =
			new Date().getTime();
	}
	
	private void onZoneListSelectionChanged(AdapterView<?> parent, View view,
		int pos, long id)
	{
		// Refresh favourite button enable state
		
		if (navigationBar != null) {
			navigationBar.refreshFavouritesBtnEnableState();
		}
	}
	
	/**
	 * Runs on a BackgroundTask from selectZone and builds a new room adapter for the zone.
	 * showRoomsPanel attaches it to the room list afterwards.
	 */
	private void populateRooms(ZoneWrapper zone) {
		roomWrappers = Collections2.transform(zone.getWrappedObject().getRooms()
			.getRoom(), new Function<KnxInstallation.Zones.Zone.Rooms.Room, RoomWrapper>() {
			@Override
			public RoomWrapper apply(
				KnxInstallation.Zones.Zone.Rooms.Room r)
			{
				return toRoomWrapper(r);
			}
		});
		
		roomAdapter = new BaseRowAdapter<RoomWrapper>(this);
		roomAdapter.addAll(roomWrappers);
	}
	
	/**
	 * Runs after populateRooms finishes. It attaches the room adapter, shows the room list, and
	 * labels it with the zone name, or the home string when there is one zone. It also fills the
	 * room column and breadcrumb icons and hides the spinner.
	 */
	private void showRoomsPanel(ZoneWrapper zone,
		BackgroundTask preloadTask)
	{
		roomsList.setAdapter(roomAdapter);
		
		zonesList.setVisibility(
			App.isSmartphone() ?
				View.GONE :
				View.VISIBLE);
		
		roomsList.setVisibility(View.VISIBLE);
		roomsList.bringToFront();
		
		(zoneNameLabel == null ?
			currentItemLabel :
			zoneNameLabel).setText(
				zoneAdapter.getCount() == 1 ?
					getString(R.string.main_activity_home_string) :
					(App.isSmartphone() ?
					AppUtils.stripTrailingNewlines(zone.getName())
						.replace("\n", " ") :
					AppUtils.stripTrailingNewlines(zone.getName())));
		
		// The bitmap produced by the preloading task started in selectZone.
		currentIconBitmap = (Bitmap)preloadTask.getResult();
		
		if (!App.isSmartphone())
		{
			roomsImage.setImageBitmap(App.getInstance().getIconBitmap(
				zone.getIcon(),
				(int)getResources().getDimension(R.dimen.activity_main_columns_icon_size),
				(int)getResources().getDimension(R.dimen.activity_main_columns_icon_size)));
		}
		
		if (App.isSmartphone()) {
			roomsList.bringToFront();
		} else {
			roomsLayout.setVisibility(View.VISIBLE);
			elementsLayout.setVisibility(View.INVISIBLE);
		}
		
		// A zone without a usable icon only logs a warning. The room list is still shown.
		try
		{
			if (!App.isSmartphone()) {
				try {
					roomNavButton.setImageBitmap(Bitmap.createScaledBitmap(
						App.getInstance().getIconBitmap(
							zone.getIcon(),
							(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size),
							(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size)),
							(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size),
							(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size),
							true)
						);
				} catch (Exception e1) {
					Log.w(TAG, "Errore, icona mancante per la zona", e1);
				}
			} else {
				roomNavButton.setImageBitmap(Bitmap.createScaledBitmap(
					App.getInstance().getIconBitmap(
						zone.getIcon(),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size)),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size),
						true)
					);
			}
		}
		catch (Exception e)
		{
			Log.w(TAG, "Errore, icona mancante per la zona", e);
		}
		
		loadingIndicator.setVisibility(View.GONE);
	}
	
	/**
	 * Runs after showElementList finishes. It makes the chosen slot the only visible element list
	 * and attaches the adapter when it is new. It sets the room label and icon, restores the
	 * slot's remembered selection and its breadcrumb, and on tablets slides the zone column out
	 * before showing the element column.
	 */
	private void showRoomElements(BackgroundTask listTask,
		RoomWrapper room,
		BackgroundTask preloadTask)
	{
		// On phones the room list gives way to the element list, and the lateral menu becomes
		// available, starting unchecked.
		if (App.isSmartphone()) {
			roomsList.setVisibility(View.GONE);
			
			cmdBarLayout.setVisibility(View.GONE);
			cmdBarLayout.setBackgroundColor(getResources()
				.getColor(R.color.phone_cmdbar_background_full));
			
			zoneNavButton.setVisibility(View.VISIBLE);
			homeMenuSpacer.setVisibility(View.VISIBLE);
			
			zoneNavButton.setEnabled(true);
			
			lateralMenuCheckBox.setChecked(false);
			lateralMenuCheckBox.setVisibility(View.VISIBLE);
		}
		
		// Only the current slot is visible. The other slots stay built so returning to their rooms
		// is fast.
		for (int i = 0; i < elementLists.length; i++) {
			elementLists[i].setVisibility(i == currentElementListIndex ?
				View.VISIBLE :
				View.GONE);
		}
		
		// The value set by showElementList: true for a new adapter, false for a reused slot.
		boolean newListCreated = (Boolean)listTask.getResult();
		
		if (newListCreated) {
			currentElementsList.setAdapter(elementAdapter);
		}
		
		currentElementsList.bringToFront();
		
		(roomNameLabel == null ?
			currentItemLabel : roomNameLabel).setText(
				App.isSmartphone() ?
			AppUtils.stripTrailingNewlines(room.getName())
				.replace("\n", " ") :
			AppUtils.stripTrailingNewlines(room.getName()));
		
		(elementsImage == null ?
			currentItemImage : elementsImage)
					.setImageBitmap((Bitmap)preloadTask.getResult());
		
		try
		{
			if (!App.isSmartphone()) {
				elementNavButton.setImageBitmap(Bitmap.createScaledBitmap(
					App.getInstance().getIconBitmap(
						room.getIcon(),
						(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size),
						(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size)),
						(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size),
						(int)getResources().getDimension(R.dimen.activity_main_navigation_bar_icon_size),
						true));
			} else {
				elementNavButton.setImageBitmap(Bitmap.createScaledBitmap(
					App.getInstance().getIconBitmap(
						room.getIcon(),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size)),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size),
						(int)getResources().getDimension(R.dimen.activity_main_phone_nav_menu_icon_size),
						true));
			}
		}
		catch (Exception e)
		{
			Log.w(TAG, "Errore, icona mancante per la stanza", e);
		}
		
		// RE-SELECT CURRENT ELEMENT
		
		selectedElement = elementListSelections[currentElementListIndex];
		
		// Details breadcrumb entries reappear only if the restored element is still expanded.
		if (selectedElement != -1 &&
			elementAdapter
			.getItem(selectedElement)
			.getDeviceManager().isExpanded())
		{
			elementNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_selector);
			detailsNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_pressed);
			
			zoneNavButton.setVisibility(
				zoneAdapter.getCount() == 1 ?
					View.GONE :
					View.VISIBLE);
			roomNavArrow.setVisibility(
				zoneAdapter.getCount() == 1 ?
					View.GONE :
					View.VISIBLE);
			
			roomNavButton.setVisibility(View.VISIBLE);
			roomNavArrow.setVisibility(View.VISIBLE);
			elementNavButton.setVisibility(View.VISIBLE);
			elementNavArrow.setVisibility(View.VISIBLE);
			elementNavButton.setEnabled(true);
			
			detailsNavButton.setVisibility(View.VISIBLE);
			detailsNavArrow.setVisibility(View.VISIBLE);
		}
		
		loadingIndicator.setVisibility(View.GONE);
		loadingIndicator.bringToFront();
		
		// On tablets the element column appears only after the zone column slides out by 100 dp.
		// Without that slide, for example with one zone, it appears at once.
		if (zonesLayout != null && elementsLayout != null)
		{
			if (zonesLayout.getVisibility() == View.VISIBLE) {
				Animation anim =
					SlideAnimations.slideOutToLeft(
						zonesLayout,
						ViewUtils.dpToPx(100,
						this));
				
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) { }

					@Override
					public void onAnimationRepeat(Animation animation) { }

					// Swaps the columns when the slide ends, so the element column does not
					// overlap the sliding zone column.
					@Override
					public void onAnimationEnd(Animation animation) {
						zonesLayout.setVisibility(View.GONE);
						elementsLayout.setVisibility(View.VISIBLE);
					}
				});
			} else {
				elementsLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Opens a room, or on phones returns to an already open room. The breadcrumb is updated, the
	 * previous slot's selection is saved, pending state posts are cancelled, and the element list
	 * is built on background tasks before showRoomElements shows it. Nothing happens before a zone
	 * is chosen. The background is refreshed in every case that gets past those checks.
	 */
	private void onRoomSelected(final int position, View view) {
		passwordChecker.reschedule();
		
		AppUtils.log(Log.DEBUG, "[LIST] onRoomClick BEGIN");
		
		// checkConnectedOrWarn returns true on every path. Here it only shows the warning dialog
		// when there is no link.
		if (!checkConnectedOrWarn()) return;
		
		if (selectedZone == -1) return;
		
		if (selectedRoom == -1 && elementsLayout != null) {
			elementsLayout.setVisibility(View.INVISIBLE);
		}
		
		// Reopening the current room normally skips the rebuild. On phones with a single zone it
		// is rebuilt anyway, so the element view is shown again.
		boolean sameRoom = position == selectedRoom;

		if (sameRoom && zoneAdapter.getCount() == 1 && App.isSmartphone()) {
			sameRoom = false;
		}
		
		if (!sameRoom) {
			// UPDATE BREADCRUMB BUTTON LAYOUT
			roomNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_selector);
			elementNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_pressed);
			roomNavButton.setVisibility(View.VISIBLE);
			
			if (App.isSmartphone()) {
				navigationBar.showHomeLine(true);

				roomNavArrow.setVisibility(View.VISIBLE);

				// The home button appears a second later, from the UI handler.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						showZoneNavButton();
					}
					}, 1000);
			} else {
				if (zoneAdapter.getCount() == 1) {
					roomNavArrow.setVisibility(View.GONE);
				}
			}
			
			roomNavButton.setEnabled(true);
			
			elementNavButton.setVisibility(View.VISIBLE);
			elementNavArrow.setVisibility(View.VISIBLE);
			
			elementNavButton.setEnabled(false);
			
			detailsNavButton.setVisibility(View.GONE);
			detailsNavArrow.setVisibility(View.GONE);

			zonesList.setVisibility(App.isSmartphone() ?
				View.GONE :
				View.VISIBLE);
			
			// Saves the selection of the room being left in its slot, so showRoomElements can
			// restore it when that room is shown again.
			if (currentElementListIndex != -1) {
				// memorize previous selection
				
				elementListSelections[currentElementListIndex] =
					selectedElement;
			}
			
			selectedRoom = position;
			selectedElement = -1;			
			
			// Drops state posts queued for the previous room's elements.
			AbstractStateManager.cancelPendingPosts();
			
			final ZoneWrapper zone = zoneAdapter.getItem(selectedZone);
			final RoomWrapper room = roomAdapter.getItem(position);

			loadingIndicator.setVisibility(View.VISIBLE);
			loadingIndicator.bringToFront();
			
			final BackgroundTask iconPreloadingTask =
				BackgroundTask.newTask(() -> preloadRoomIcon(room));

			// Both tasks start here. showRoomElements reads both results, so it runs only after
			// populateTask's action fires.
			final BackgroundTask populateTask =
				BackgroundTask.newTask(() -> showElementList(room, zone));
			
			// Populate elements on background thread,
			// when done proceed to show listview
			
			populateTask
			.addAction(() -> showRoomElements(populateTask, room, iconPreloadingTask));
		} else if (App.isSmartphone()) {
			// Phone return to a room whose list was hidden, for example by closeOverlayPanels: the
			// list and the collapsed command bar come back without a rebuild.
			if (currentElementsList != null) {
				currentElementsList.setVisibility(View.VISIBLE);
			}
			
			cmdBarLayout.setVisibility(View.GONE);
			cmdBarLayout.setBackgroundColor(getResources()
				.getColor(R.color.phone_cmdbar_background_full));
			
			zoneNavButton.setVisibility(View.VISIBLE);
			homeMenuSpacer.setVisibility(View.VISIBLE);
			
			zoneNavButton.setEnabled(true);
			
			lateralMenuCheckBox.setChecked(false);
			lateralMenuCheckBox.setVisibility(View.VISIBLE);
		}

		refreshBackground();
		
		AppUtils.log(Log.DEBUG, "[LIST] onRoomClick END");
	}
	
	/**
	 * Breadcrumb room button. On tablets it goes back to the room list of the current zone and
	 * clears the room and element selection. On phones it acts like back and closes the overlay
	 * panels.
	 */
	private void onRoomNavClick(View view) {
		if (App.isSmartphone()) {
			closeOverlayPanels();
			return;
		}

		// SHOW ONLY ROOM LIST
		
		hideRoomsPanel();
		
		detailsNavButton.setVisibility(View.GONE);
		detailsNavArrow.setVisibility(View.GONE);
		
		elementNavButton.setVisibility(View.GONE);
		elementNavArrow.setVisibility(View.GONE);
		
		selectedElement = -1;

		selectedRoom = -1;
		
		roomNavButton.setBackgroundResource(R.drawable.navigation_path_background_pressed);
		roomNavButton.setEnabled(false);
		
		refreshBackground();
	}
	
	/**
	 * Breadcrumb home button. On tablets it goes back to the zone list and clears every selection.
	 * On phones it goes through navigateUp.
	 */
	private void onZoneNavClick(View view) {
		if (App.isSmartphone()) {
			navigateUp();
			return;
		}
		
		// SHOW ONLY ZONE LIST
		
		hideRoomsPanel();
		
		roomsLayout.setVisibility(View.GONE);
		
		detailsNavButton.setVisibility(View.GONE);
		detailsNavArrow.setVisibility(View.GONE);
		
		elementNavButton.setVisibility(View.GONE);
		elementNavArrow.setVisibility(View.GONE);
		
		roomNavButton.setVisibility(View.GONE);
		roomNavArrow.setVisibility(View.GONE);
		
		selectedElement = -1;
		selectedRoom = -1;
		selectedZone = -1;
		
		zoneNavButton.setBackgroundResource(R.drawable.navigation_path_background_pressed);
		zoneNavButton.setEnabled(false);
		
		refreshBackground();
	}

	/**
	 * Hides the element column and, when there is more than one zone, slides the zone column back
	 * in. The column is made visible 300 ms later, as the slide plays. The room selection is
	 * cleared and the background refreshed.
	 */
	private void hideRoomsPanel() {
		elementsLayout.setVisibility(View.GONE);
		
		if (zoneAdapter.getCount() > 1) {
			// ANIMATE SHOWING OF ZONE LIST ONLY IF NEEDED
			
			zonesLayout.setVisibility(View.INVISIBLE);
			
			SlideAnimations.slideInFromLeft(zonesLayout);
			
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showZonesLayout();
				}
			}, 300);
		}
		
		elementNavButton.setVisibility(View.GONE);
		elementNavArrow.setVisibility(View.GONE);
		
		detailsNavButton.setVisibility(View.GONE);
		detailsNavArrow.setVisibility(View.GONE);
		
		roomNavButton.setBackgroundResource(R.drawable.navigation_path_background_pressed);
		selectedRoom = -1;
		
		refreshBackground();
	}

	/**
	 * Breadcrumb element button: clicks the selected element again, which collapses it through the
	 * same-item branch of onElementSelected. Row views exist only for visible rows, so child index
	 * = selectedElement - first visible position, and a row scrolled out of view gives null and
	 * does nothing.
	 */
	private void onElementNavClick(View view) {
		if (currentElementsList.getChildAt(selectedElement - currentElementsList.getFirstVisiblePosition()) == null) {
			return;
		}
		
		onElementSelected(selectedElement, currentElementsList.getChildAt(selectedElement - currentElementsList.getFirstVisiblePosition()));
		
		detailsNavButton.setVisibility(View.GONE);
		detailsNavArrow.setVisibility(View.GONE);
		
		elementNavButton.setBackgroundResource(R.drawable.navigation_path_background_pressed);
		elementNavButton.setEnabled(false);
	}
	
	/**
	 * Run on BackgroundTasks. The decoded icon becomes the task result, read later by the show
	 * methods.
	 */
	private static void preloadZoneIcon(ZoneWrapper zone) {
		BackgroundTask.setResult(
			App.getInstance().getIconBitmap(zone.getIcon()));
	}
	
	private static void preloadRoomIcon(RoomWrapper room) {
		BackgroundTask.setResult(
			App.getInstance().getIconBitmap(room.getIcon()));
	}
	
	/**
	 * Handles an element tap. A new element collapses the previous one to row height, expands the
	 * new one and shows the details breadcrumb unless it cannot expand. Tapping the same element
	 * toggles it. Rows are found through the visible-child offset, so rows off screen only have
	 * their model state changed.
	 */
	private void onElementSelected(int position, View view) {
		passwordChecker.reschedule();
		
		AppUtils.log(Log.DEBUG, "[LIST] onElementClick BEGIN");
		
		// Covers both a different row and the first selection, where selectedElement is -1.
		if (position != selectedElement) {
			// SHRINK ANY PREVIOUSLY SELECTED & EXPANDED ITEM
			
			if (selectedElement >= 0 &&
				selectedElement < elementAdapter.getCount())
			{
				View prevSelectedView = currentElementsList.getChildAt(selectedElement - currentElementsList.getFirstVisiblePosition());
				
				(elementAdapter.getItem(selectedElement))
					.getDeviceManager().setExpanded(false);
				
				// The previous row is off screen. Its model is already collapsed, so it gets the
				// right size when it is bound again.
				if (prevSelectedView == null) {
					AppUtils.log(Log.ERROR,
						"Unexpected null element @ mCurrentElementIndex: " +
						selectedElement);
				} else {
					ViewUtils.setHeight(prevSelectedView,
						(int)getResources().getDimension(R.dimen.row_height));
				}
			}
			
			// SELECT CURRENTLY CLICKED
			
			selectedElement = position;

			// UPDATE BREADCRUMB BUTTON LAYOUT
			elementNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_selector);
			detailsNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_pressed);
			
			roomNavButton.setVisibility(View.VISIBLE);
			roomNavArrow.setVisibility(View.VISIBLE);
			
			if (!App.isSmartphone() && zoneAdapter.getCount() == 1) {
				roomNavArrow.setVisibility(View.GONE);
			}
			
			elementNavButton.setVisibility(View.VISIBLE);
			elementNavArrow.setVisibility(View.VISIBLE);
			elementNavButton.setEnabled(true);
			
			detailsNavButton.setVisibility(View.VISIBLE);
			detailsNavArrow.setVisibility(View.VISIBLE);
			
			// A null item or device manager stops here with the breadcrumb already updated but
			// nothing expanded.
			if (position >= 0 && position < elementAdapter.getCount())
			{
				if (elementAdapter.getItem(position) == null ||
					elementAdapter.getItem(position)
					.getDeviceManager() == null)
				{
					AppUtils.log(Log.ERROR, "[NEW SELECTION] Unexpected null item or associated DeviceManager: " +
						"position=" + position +
						"; room=" + selectedRoom +
						"; zone=" + selectedZone);
					
					return;
				}
				
				(elementAdapter.getItem(position))
					.getDeviceManager().setExpanded(true);
				
				// Non-expandable elements stay selected but keep the element button disabled and
				// hide details.
				if (!(elementAdapter.getItem(position))
					.getDeviceManager().isExpandable())
				{
					// EXPANSION NOT ALLOWED
					
					elementNavButton
						.setBackgroundResource(R.drawable.navigation_path_background_pressed);
					elementNavButton.setEnabled(false);
					
					detailsNavButton.setVisibility(View.GONE);
					detailsNavArrow.setVisibility(View.GONE);
				}
			}
			
			// WRAP_CONTENT lets the expanded row take its full content height.
			view.setLayoutParams(new ListView.LayoutParams(
				ListView.LayoutParams.MATCH_PARENT,
				ListView.LayoutParams.WRAP_CONTENT));
			
			currentElementsList.requestLayout();
			
			App.isSmartphone();
		} else {
			// EXPAND / SHRINK if the same item is clicked
			
			if (selectedElement >= 0 &&
				selectedElement < elementAdapter.getCount())
			{
				// Toggling the same element. v is the row found by position, while view is the row
				// passed by the caller. Both should normally be the same row.
				View v = currentElementsList.getChildAt(selectedElement - currentElementsList.getFirstVisiblePosition());
				
				if ((elementAdapter.getItem(selectedElement)) == null ||
					(elementAdapter.getItem(selectedElement))
					.getDeviceManager() == null ||
					view == null)
				{
					AppUtils.log(Log.ERROR, "[RESELECTION] Unexpected null item or associated DeviceManager: " +
						"position=" + position +
						"; room=" + selectedRoom +
						"; zone=" + selectedZone);
					
					return;
				}
				
				// Expands when the element is expandable and either its row is still at collapsed
				// row height or its model is not expanded. Otherwise it collapses. A 48 px
				// row_height row that is already expanded in the model but still 48 px tall
				// expands again.
				if ((elementAdapter.getItem(selectedElement))
					.getDeviceManager().isExpandable() &&
					(view.getHeight() ==
						(int)getResources().getDimension(R.dimen.row_height) ||
						!(elementAdapter.getItem(selectedElement))
						.getDeviceManager().isExpanded()))
				{
					// EXPAND
					
					(elementAdapter.getItem(selectedElement))
						.getDeviceManager().setExpanded(true);
					
					view.setLayoutParams(new ListView.LayoutParams(
						ListView.LayoutParams.MATCH_PARENT,
						ListView.LayoutParams.WRAP_CONTENT));
					
					currentElementsList.requestLayout();
					
					detailsNavButton.setVisibility(View.VISIBLE);
					detailsNavArrow.setVisibility(View.VISIBLE);
					
					detailsNavButton
						.setBackgroundResource(R.drawable.navigation_path_background_pressed);
					elementNavButton
						.setBackgroundResource(R.drawable.navigation_path_background_selector);
					elementNavButton.setEnabled(true);
				} else {
					// SHRINK
					
					(elementAdapter.getItem(selectedElement))
						.getDeviceManager().setExpanded(false);
					
					if (v != null) {
						ViewUtils.setHeight(
							v, (int)getResources()
							.getDimension(R.dimen.row_height));
					}
					
					currentElementsList.requestLayout();
					
					detailsNavButton.setVisibility(View.GONE);
					detailsNavArrow.setVisibility(View.GONE);
					elementNavButton
						.setBackgroundResource(R.drawable.navigation_path_background_pressed);
					elementNavButton.setEnabled(false);
				}
			}
		}
		
		AppUtils.log(Log.DEBUG, "[LIST] onElementClick END");
	}
	
	private static void onDetailsPlaceholder(View view) {
	}
	
	private void showToast(int messageResId) {
		Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show();
	}
	
	private void onZoneItemClick(AdapterView<?> parent, View view,
		int position, long id)
	{
		selectZone(position, view);
	}
	
	private void onRoomItemClick(AdapterView<?> parent, View view,
		int position, long id)
	{
		onRoomSelected(position, view);
	}
	
	private void onElementItemClick(AdapterView<?> parent, View view,
		int position, long id)
	{
		onElementSelected(position, view);
	}
	
	private void openMessageLink(View v) {
		startActivity(
			new Intent(Intent.ACTION_VIEW,
				Uri.parse(App.conf.getMessage().getLink())));
	}
	
	/**
	 * Simulates a list click for the adapter's "more" action. The row is looked up through the
	 * visible-child offset, and a missing row is logged before the click is still sent.
	 */
	private void forwardItemClick(AdapterView<?> parent, View view,
		int position, long id)
	{
		View tmpView = currentElementsList.getChildAt(position - currentElementsList.getFirstVisiblePosition());
		
		if (tmpView == null) {
			AppUtils.log(Log.ERROR, "Unexpected null: pos=" +
				position +
				"; firstVisiblePosition=" + currentElementsList.getFirstVisiblePosition());
		}
		
		currentElementsList.performItemClick(currentElementsList
			.getChildAt(position - currentElementsList.getFirstVisiblePosition()),
				position, id);
	}
	
	/**
	 * The app logo leaves the installation for the homes section.
	 */
	private void onLogoClick(View view) {
		returnHome();
	}
	
	/**
	 * Lets other code learn whether this screen is in the foreground. reconnect uses it to choose
	 * a notification or a toast.
	 */
	public static boolean isMainResumed() {
		return resumed;
	}
	
	public static boolean isIdle() {
		return connectionState == 0; // idle
	}
	
	/**
	 * Starts connecting on resume. Demo installations get a valid license and no connection.
	 * Otherwise it listens for link closes and, when neither connecting nor connected, starts
	 * connectToKnx on a new task with toasts for progress, plus the ALARM receiver. A VPN host
	 * first sends the user to the system VPN settings once.
	 */
	private void startConnectionFlow() {
		if (App.conf.isDemo()) {
			App.licenseValid = true;
			return;
		}
		
		// Added on every call. stopConnection removes this same instance.
		App.comm.addDisconnectHandler(connectionListener);
		
		// do not repeat display of the reconnect failure
		
		reconnectFailed = false;
		
		// Skips a second connection while one is running or established.
		if (connectionState != 1 && // connecting
			connectionState != 2) // connected
		{
			if (connectedIndicator != null) {
				connectedIndicator
					.setBackgroundResource(R.drawable.indicator_state_off);
			}
			
            App.setConnectedIconState(false);
			
			if (App.getInstance().getCurrentConnectionProfile()
				.getHost().isVpn())
			{
				// The first time, it opens the VPN settings and returns without connecting.
				// onPause then turns vpnSettingsPending into vpnReturned, and the next onResume
				// calls this method again. After that it only warns with a toast and connects
				// anyway.
				if (!vpnSettingsOpened) {
					Intent vpnSettingsIntent =
						new Intent("android.net.vpn.SETTINGS");
					
					vpnSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					pendingNavigation.vpnSettingsPending = true;
					vpnSettingsOpened = true;

					startActivity(vpnSettingsIntent);

					return;
				} else {
					Toast.makeText(this,
						R.string.vpn_not_opened,
						Toast.LENGTH_LONG).show();
				}
			}
			
			// setProgressListener receives the resource ids sent with
			// BackgroundTask.publishProgress from connectToKnx.
			connectTask = BackgroundTask.newTask(() -> connectToKnx())
				.setProgressListener(messageResId -> showToast(messageResId));
			
			// A new receiver is made for each connection start. onDestroy unregisters the last
			// one.
			functionsReceiver = new FunctionsRefreshReceiver();

			IntentFilter filter = new IntentFilter("com.welvimex.knx.gathome.ALARM");

			registerReceiver(functionsReceiver, filter);
		}
	}
	
	/**
	 * Starts an asynchronous disconnect. It stops listening for closes first, so this planned
	 * disconnect does not trigger a reconnect. The state is marked closing at once and returns to
	 * idle on App.pool.
	 */
	private void stopConnection() {
		App.comm.removeDisconnectHandler(connectionListener);
		
		// A second call while closing only removes the listener again.
		if (connectionState == -1) { // closing
			return;
		}
		
		connectionState = -1; // closing
        
        // Notifications are unregistered before the disconnect, undoing the register in
        // onConnectSucceeded.
        unregisterNotifications();
        
        App.pool.execute(new Runnable() {
			@Override
			public void run() {
		        onDisconnected();
			}
        });
	}
	
	/**
	 * Releases the adapters of all four slots. currentElementsList is left pointing at the last
	 * slot.
	 */
	private void resetElementLists() {
		for (int i = 0; i < elementLists.length; i++) {
			currentElementsList = elementLists[i];
			refreshElementAdapter();
		}
	}
	
	private void refreshFunctionsButton() {
		if (navigationBar != null) {
			navigationBar.refreshFunctionsBtnEnableState();
		}
	}
	
	/**
	 * Releases whatever the current list's adapter holds. A list without an adapter is skipped.
	 */
	private void refreshElementAdapter() {
		if (currentElementsList != null &&
			currentElementsList.getAdapter() != null)
		{
			((ElementListAdapter)currentElementsList.getAdapter()).deinitializeAll();
		}
	}
	
	/**
	 * Goes one level up. With a single zone that means the room list, and otherwise the zone list,
	 * with the zone and room selection cleared. Phones rebuild the phone layout here. Tablets
	 * click the matching breadcrumb button instead.
	 */
	public void navigateUp() {
		if (zoneAdapter.getCount() == 1) {
			if (App.isSmartphone()) {
				lateralMenuCheckBox.setChecked(false);
				
				detailsNavButton.setVisibility(View.GONE);
				detailsNavArrow.setVisibility(View.GONE);
				
				elementNavButton.setVisibility(View.GONE);
				elementNavArrow.setVisibility(View.GONE);
				
				roomNavButton.setVisibility(View.GONE);
				roomNavArrow.setVisibility(View.GONE);
				
				navigationBar.showHomeLine(false);
				
				if (currentElementsList != null) {
					currentElementsList.setVisibility(View.GONE);
				}
				
				zonesList.setVisibility(View.GONE);
				roomsList.setVisibility(View.VISIBLE);
				
				roomsList.bringToFront();
				
				cmdBarLayout.setVisibility(View.VISIBLE);
				cmdBarLayout.setBackgroundColor(getResources()
					.getColor(R.color.phone_cmdbar_background));
				zoneNavButton.setVisibility(View.GONE);
				homeMenuSpacer.setVisibility(View.GONE);
				
				lateralMenuCheckBox.setVisibility(View.INVISIBLE);
				
				currentItemLabel.setText(R.string.main_activity_home_string);
			} else {
				// On tablets the room button's handler returns to the room list.
				roomNavButton.performClick();
			}
		} else {
			if (App.isSmartphone()) {
				lateralMenuCheckBox.setChecked(false);
				
				detailsNavButton.setVisibility(View.GONE);
				detailsNavArrow.setVisibility(View.GONE);
				
				elementNavButton.setVisibility(View.GONE);
				elementNavArrow.setVisibility(View.GONE);
				
				roomNavButton.setVisibility(View.GONE);
				roomNavArrow.setVisibility(View.GONE);
				
				navigationBar.showHomeLine(false);
				
				if (currentElementsList != null) {
					currentElementsList.setVisibility(View.GONE);
				}
				
				roomsList.setVisibility(View.GONE);
				zonesList.setVisibility(View.VISIBLE);
				
				zonesList.bringToFront();
				
				cmdBarLayout.setVisibility(View.VISIBLE);
				cmdBarLayout.setBackgroundColor(getResources()
					.getColor(R.color.phone_cmdbar_background));
				zoneNavButton.setVisibility(View.GONE);
				homeMenuSpacer.setVisibility(View.GONE);
				
				lateralMenuCheckBox.setVisibility(View.INVISIBLE);
				
				currentItemLabel.setText(R.string.main_activity_home_string);
				
				selectedZone = -1;
				selectedRoom = -1;
			} else {
				zoneNavButton.performClick();
			}
		}
	}
	
	/**
	 * Marks that the user is moving to a section, so onPause keeps the link open. Favourites opens
	 * without the connection check the other sections use.
	 */
	public void openFavourites() {
		this.navigatingAway = true;
		startActivity(new Intent(this, App.getActivityToOpenForSection(App.Section.FAVOURITES)));
	}
	
	public void openEco() {
		if (!checkConnectedOrWarn()) return;

		this.navigatingAway = true;
		App.getInstance();
		startActivity(new Intent(this, App.getActivityToOpenForSection(App.Section.ECO)));
	}
	
	boolean vpnSettingsOpened;
	boolean licenseDialogShown;
	boolean firstResume;
	
	private PasswordChecker passwordChecker;
	
	Runnable indicatorTick;
	
	/**
	 * Settings may change installation backgrounds, so the cache and current drawable are dropped
	 * and reloaded by the next refreshBackground. navigatingAway is not set, so onPause
	 * disconnects unless notifications exist.
	 */
	public void openSettings() {
		startActivity(new Intent(MainActivity.this, SettingsActivity.class));
		
		clearBitmapCache();
		
		backgroundDrawable = null;
		
		System.gc();
	}
	
	public void openScenes() {
		if (!checkConnectedOrWarn()) return;

		this.navigatingAway = true;
		startActivity(new Intent(this, App.getActivityToOpenForSection(App.Section.SCENES)));
	}
	
	public void openFunctions() {
		if (!checkConnectedOrWarn()) return;

		this.navigatingAway = true;
		startActivity(new Intent(this, App.getActivityToOpenForSection(App.Section.FUNCTIONS)));
	}
	
	/**
	 * Clears the flag so the next checkConnectedOrWarn can show the dialog again.
	 */
	private void onUnableDialogDismissed(DialogInterface v, int which) {
		unableDialogShown = false;
	}
	
	/**
	 * Shows a non-cancelable "unable to connect" dialog when the link is not in state 2 and the
	 * installation is not a demo, at most one at a time. It returns true on every path.
	 */
	private boolean checkConnectedOrWarn() {
		if (connectionState != 2 && // connected
			!App.conf.isDemo())
		{
			if (!unableDialogShown) {
				unableDialogShown = true;
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle(R.string.title_activity_main);
				builder.setMessage(R.string.unable_to_connect);

				builder.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface v, int which) {
							onUnableDialogDismissed(v, which);
						}
				});

				builder.setCancelable(false);

				builder.show();
			}
		}
		
		return true;
	}
	
	private void returnHome() {
		returnToHomes();
	}
	
	/**
	 * Shows the invalid-license dialog at most once per screen instance, and not while finishing.
	 * The functions button is refreshed in every case, since its enabled state comes from
	 * elsewhere.
	 */
	private void showLicenseWarning() {
		if (!App.licenseValid &&
			!licenseDialogShown &&
			!isFinishing())
		{
			AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
			b.setTitle(R.string.title_activity_main);
			b.setMessage(R.string.invalid_license);
			
			b.setPositiveButton(R.string.ok, null);
			
			b.create().show();
			
			licenseDialogShown = true;
		}
		
		// Refresh Functions
		
		refreshFunctionsButton();
	}
		
	private void unregisterNotifications() {
		Notifications.unregister();
	}
	
	/**
	 * Runs on the connect thread once the link is up. It optionally sends date and time at
	 * startup, registers notifications and starts eco synchronization. The UI update happens only
	 * if this screen is still the current activity.
	 */
	private void onConnectSucceeded() {
		App.connectSucceeded = true;
		
		if (App.conf.getOptions().getSendDateTime() != null &&
			App.conf.getOptions().getSendDateTime().isAtStartup())
		{
			SendDateTime.sendNow();
		}
		
		Notifications.register();
		
		// START ECO SYNCHRONIZATION TASK
		
		if (App.getInstance().getEcoManager() != null) {
			App.getInstance().getEcoManager().startSynchronization();
		}
		
		if (App.currentActivity == MainActivity.this) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onConnectedState();
				}
			});
		}
	}
	
	/**
	 * Back key. On phones, closeOverlayPanels handles one level at a time. On tablets the visible
	 * columns decide: the room column over the zone column, or the element column with a single
	 * zone, goes up a level, and a hidden zone column with several zones is shown again. When
	 * nothing is left to close, the installation is left.
	 */
	@Override
	public void onBackPressed() {
		if (App.isSmartphone()) {
			if (closeOverlayPanels()) {
				return;
			}
		} else {
			// With both zone and room columns visible, back goes up a level.
			if (zonesLayout.getVisibility() == View.VISIBLE &&
				roomsLayout.getVisibility() == View.VISIBLE)
			{
				// go back if room list visible
				
				navigateUp();
				return;
			} else if (zoneAdapter.getCount() == 1 &&
				roomsLayout.getVisibility() == View.VISIBLE &&
				elementsLayout != null &&
				elementsLayout.getVisibility() == View.VISIBLE)
			{
				// go back if element list visible
				
				navigateUp();
				return;
			} else if (zonesLayout.getVisibility() == View.GONE &&
				zoneAdapter.getCount() > 1)
			{
				// The zone column is hidden but there are several zones, so back brings it back.
				hideRoomsPanel();
				
				return;
			}
		}

		// returnToHomes can fail if the screen is already closing. The failure is ignored.
		try {
			returnToHomes();
		} catch (Throwable t) {
			// ignore re-closing
		}
	}
	
	/**
	 * Undoes one phone level and returns true when it did something. An element list goes back to
	 * the room list, keeping the room checked. A room list with several zones goes back to the
	 * zone list. It returns false at the top, so back then leaves the installation.
	 */
	private boolean closeOverlayPanels() {
		if (lateralMenuCheckBox != null) {
			lateralMenuCheckBox.setChecked(false);
			lateralMenuCheckBox.setVisibility(View.INVISIBLE);
		}
		
		if (cmdBarLayout != null) {
			cmdBarLayout.setVisibility(View.VISIBLE);
			cmdBarLayout.setBackgroundColor(getResources().getColor(R.color.phone_cmdbar_background));
		}
		
		if (zoneNavButton != null) {
			zoneNavButton.setVisibility(View.GONE);
		}
		
		if (homeMenuSpacer != null) {
			homeMenuSpacer.setVisibility(View.GONE);
		}
		
		if (currentElementsList != null &&
			currentElementsList.getVisibility() == View.VISIBLE)
		{
			detailsNavButton.setVisibility(View.GONE);
			detailsNavArrow.setVisibility(View.GONE);
			
			elementNavButton.setVisibility(View.GONE);
			elementNavArrow.setVisibility(View.GONE);
			
			roomNavButton.setEnabled(false);
			roomNavButton
				.setBackgroundResource(R.drawable.navigation_path_background_pressed);
			
			currentElementsList.setVisibility(View.GONE);
			zonesList.setVisibility(View.GONE);
			
			roomsList.setVisibility(View.VISIBLE);
			roomsList.bringToFront();
			
			// Highlights the room being left before selectedRoom is cleared below.
			roomsList.requestFocusFromTouch();
			roomsList.setItemChecked(selectedRoom, true);
			
			if (zoneAdapter.getCount() == 1) {
				currentItemLabel.setText(R.string.main_activity_home_string);
			} else {
				currentItemLabel.setText(AppUtils.stripTrailingNewlines(
					zoneAdapter.getItem(selectedZone).getName()).replace("\n", " "));
			}

			selectedRoom = -1;
			
			return true;
		}

		// A single zone has no zone list to go back to, so this case does not apply and the method
		// returns false.
		if (zoneAdapter != null &&
			zoneAdapter.getCount() > 1 &&
			roomsList.getVisibility() == View.VISIBLE)
		{
			navigateUp();
			
			roomsList.setVisibility(View.GONE);
			zonesList.setVisibility(View.VISIBLE);
			zonesList.bringToFront();
			
			currentItemLabel.setText(R.string.main_activity_home_string);
			
			selectedZone = -1;
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Once the base class has run, this checks whether the installation or communicator is gone.
	 * Without an installation it goes to the splash screen. Without a communicator it goes to the
	 * homes section. Otherwise it unregisters receivers and stops background work without opening
	 * another screen.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (suppressLifecycle) return;
		
		Intent homes = null;
		
		if (App.conf == null) {
			SplashActivity.splashFinished = false;
			homes = new Intent(this, App.getActivityToOpenForSection(App.Section.SPLASH));
		} else if (App.comm == null) {
			homes = new Intent(this, App.getActivityToOpenForSection(App.Section.HOMES));
			homes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			// functionsReceiver is registered only by startConnectionFlow. It stays null for demo
			// installations, so the catch covers unregistering it.
			try {
				unregisterReceiver(timeReceiver);
				unregisterReceiver(functionsReceiver);
			} catch (Throwable t) {
				// ignore
			}
			
			// Teardown may disconnect and interrupt threads, so it runs on a background task.
			BackgroundTask.newTask(() -> stopBackgroundTasks());
			
			return;
		}
		
		startActivity(homes);
	}
	
	/**
	 * Stops the indicator loop first, even when suppressLifecycle is set. Then it cancels the
	 * password timer and disconnects unless notifications exist or a section screen is being
	 * opened. It also turns a pending VPN settings trip into a "returned" flag and marks the
	 * screen not resumed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		if (handler != null && indicatorTick != null) {
			handler.removeCallbacks(indicatorTick);
		}
		
		if (suppressLifecycle) return;
		
		passwordChecker.cancel();
		
		// Installations with notifications keep the link for them, and section screens reuse it,
		// so only a real exit disconnects here.
		if (!Notifications.exist() &&
			!navigatingAway)
		{
			// leaving the app: disconnect and remove listener
			
			stopConnection();
		}

		if (pendingNavigation.vpnSettingsPending) {
			pendingNavigation.vpnSettingsPending = false;
			pendingNavigation.vpnReturned = true;
		}
		
		// Also resets the splash flag, so the splash logic runs again if the app is later
		// reopened.
		resumed = false;
		SplashActivity.splashFinished = false;
	}
	
	/**
	 * Each resume marks this screen current, restarts the indicator loop and refreshes background,
	 * buttons and labels. It then either leaves for homes or starts the connection flow when
	 * needed and replays at most one queued section request. The password check runs only when no
	 * section request is queued.
	 */
	@Override
	protected void onResume() {
		// Computed before super.onResume and before currentActivity is overwritten. The password
		// counts as already checked on first start, when coming back from an activity other than
		// settings, or when a password window is open.
		boolean passwordChecked = firstResume ||
			App.currentActivity != MainActivity.this &&
				!(App.currentActivity instanceof SettingsActivity) ||
				App.getInstance()
					.isPasswordWindowOpened();
		
		super.onResume();
		
		if (suppressLifecycle) return;
		
		App.currentActivity = MainActivity.this;
		// Back on this screen, so screens above no longer need to return to it.
		pendingNavigation.returnToMain = false;
		
		// Removing first keeps only one indicator loop running, whatever onPause did.
		if (handler != null && indicatorTick != null) {
			handler.removeCallbacks(indicatorTick);
			handler.postDelayed(indicatorTick, 500);
		}
		
		refreshBackground();
		
		if (navigationBar != null) {
			navigationBar.refreshFavouritesBtnEnableState();
			navigationBar.refreshFunctionsBtnEnableState();
		}
		
		applyTitleColor(this);
		
		if (connectionProfileLabel != null) {
			connectionProfileLabel.setText(
				App.getInstance().getCurrentConnectionProfile().getName() + " - " +
				App.getInstance().getCurrentConnectionProfile().getHost().getValue() + " - " +
				"nat=" +
				App.getInstance().getCurrentConnectionProfile()
					.getHost().isNat() + " - " +
				"vpn=" +
				App.getInstance().getCurrentConnectionProfile()
					.getHost().isVpn());
		}
		
		if (dpiLabel != null) {
			dpiLabel.setText(App.screenDpi + " dpi");
		}
		
		if (dpiPhoneLabel != null) {
			dpiPhoneLabel.setText(App.screenDpi + " dpi");
		}
		
        App.setConnectedIconState(App.comm.isConnected() || App.conf.isDemo());
		
		// A home request makes this resume leave at once. resumed stays false and no connection
		// flow starts.
		if (pendingNavigation.homeRequested) {
			pendingNavigation.homeRequested = false;
			
			returnToHomes();
			
			return;
		}
		
		resumed = true;
		
		// The connection starts on the first resume (the link of a house with notifications then
		// stays open in the background) and restarts after the VPN settings or after a real return
		// to the app. This reads navigatingAway before it is reset below.
		if (pendingNavigation.vpnReturned ||
			firstResume ||
			!Notifications.exist() &&
			!navigatingAway)
		{
			// Cleared so the VPN round trip restarts the flow only once.
			pendingNavigation.vpnReturned = false;
			
			startConnectionFlow();
		}
		
		// restore navigation flag *after* the VPN check!
		
		navigatingAway = false;
		
		// A phone menu request moves up a level, and a section request may still follow.
		if (pendingNavigation.phoneMenuRequested) {
			pendingNavigation.phoneMenuRequested = false;
			navigateUp();
		}

		// Only one section opens per resume, checked in this order: scenes, functions, eco,
		// favourites. Each opener sets navigatingAway again so the link stays open.
		if (pendingNavigation.scenesRequested) {
			pendingNavigation.scenesRequested = false;
			
			openScenes();
		} else if (pendingNavigation.functionsRequested) {
			pendingNavigation.functionsRequested = false;
			
			openFunctions();

		} else if (pendingNavigation.ecoRequested) {
			pendingNavigation.ecoRequested = false;

			openEco();
		} else if (pendingNavigation.favouritesRequested) {
			pendingNavigation.favouritesRequested = false;
			
			openFavourites();
		} else {
			// A failed password check closes this screen.
			passwordChecker.checkPassword(passwordChecked, () -> closeActivity());
		}
		
		// Cleared last, because both the password and connection decisions above read it.
		firstResume = false;
	}
	
	/**
	 * Refreshes the functions button each time the screen becomes visible, unless
	 * suppressLifecycle is set.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		if (suppressLifecycle) return;
		
		refreshFunctionsButton();
	}
}
