/*
 * Watches KNX group frames for user-configured notification objects and burglar alarm objects and
 * tells the user when their values change. frameListener compares each value with the cached one
 * in notificationsValues or Alarms, then calls onNotification or onAlarm. Those call doNotify,
 * which shows an alert dialog and, while MainActivity is not resumed, an Android status bar entry.
 * register attaches the listener and starts queryStates, which reads current values and sets
 * queryStatesInProgress so that the first readings are announced. unregister detaches the
 * listener, and resetStates sets every cached value back to unknown.
 */
package com.welvimex.knx.gathome.knxtasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.KnxCommunicator;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.cemi.CEMILData;

public class Notifications {
	private Notifications() {}

	/**
	 * Returns false without showing anything when no activity is current. Otherwise it returns
	 * true, even when the dialog is skipped as a repeat. The dialog is built inside a runnable
	 * posted to the app handler rather than built here, so it is created on the handler's thread
	 * even when the caller is the frame listener.
	 */
	private static boolean doNotify(int notificationId, String title, String content) {
		final Activity activity = App.currentActivity;
		if (activity == null) {
			AppUtils.log(Log.ERROR, "No activity visible. This was unexpected.");
			return false;
		}

		if (!MainActivity.isMainResumed())
			setAndroidNotification(activity, notificationId, title, content);

		// A message equal to the one already on screen is not queued again. lastMessage is cleared
		// by the OK button or the back key, so repeats are dropped until the user dismisses the dialog.
		if (!lastMessage.equals(content)) {
			// The runnable stays in pendingRunnable until the dialog is dismissed. If no activity
			// is visible when it runs, it returns without showing anything, and register posts it
			// again later.
			pendingRunnable = new Runnable() {
				@Override
				public void run() {
					// Make sure that an activity is still visible for displaying the dialog
					if ((App.currentActivity == null) || App.currentActivity.isFinishing())
						return;

					AlertDialog.Builder builder = new AlertDialog.Builder(App.currentActivity);
					builder.setTitle(title);
					builder.setMessage(content);
					builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							lastMessage = "";
							pendingRunnable = null;
						}
					});
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							lastMessage = "";
							pendingRunnable = null;
						}
					});

					AlertDialog dialog = builder.create();
					// lastMessage is set only when the dialog is actually built, so a message
					// whose runnable returned early is not blocked as a repeat.
					lastMessage = content;
					dialog.show();
				}
			};
			App.getInstance().getHandler().post(pendingRunnable);
		}

		return true;
	}

	/**
	 * True when the configuration yields at least one notification comobj or alarm comobj.
	 */
	public static boolean exist() {
		return !Iterables.isEmpty(getAllNotificationComobjs());
	}

	/**
	 * Collects comobjs named Alarm from the general block, from each area and from every sector of
	 * each area. The filters are lazy views, applied when the result is iterated. The result is
	 * empty when App.conf or the burglar alarm is absent.
	 */
	public static Iterable<Comobj> getAlarmNotificationComobjs() {
		Iterable<Comobj> res = Arrays.asList(new Comobj[0]);

		if (App.conf != null) {
			if (!(App.conf.getBurglarAlarm() == null) && !(App.conf.getBurglarAlarm().getGeneral() == null))
				res = Iterables.concat(res, Iterables.filter(App.conf.getBurglarAlarm().getGeneral().getComobj(),
						new Predicate<Comobj>() {
							@Override
							public boolean apply(Comobj input) {
								return input.getName() == ComobjType.Alarm;
							}
						}));

			if (!(App.conf.getBurglarAlarm() == null) && !(App.conf.getBurglarAlarm().getArea() == null)) {
				for (KnxInstallation.BurglarAlarm.Area a : App.conf.getBurglarAlarm().getArea()) {
					if (!(a.getComobj() == null))
						res = Iterables.concat(res, Iterables.filter(a.getComobj(), new Predicate<Comobj>() {
							@Override
							public boolean apply(Comobj input) {
								return input.getName() == ComobjType.Alarm;
							}
						}));

					for (KnxInstallation.BurglarAlarm.Area.Sector s : a.getSector())
						if (!(s.getComobj() == null))
							res = Iterables.concat(res, Iterables.filter(s.getComobj(), new Predicate<Comobj>() {
								@Override
									public boolean apply(Comobj input) {
									return input.getName() == ComobjType.Alarm;
								}
							}));
				}
			}
		}

		return res;
	}

	public static Iterable<Comobj> getAllNotificationComobjs() {
		return Iterables.concat(getNotificationComobjs(), getAlarmNotificationComobjs());
	}

	/**
	 * Maps each configured notification to its comobj whatever its name, in configuration order,
	 * which is the order notificationsValues uses.
	 */
	public static Iterable<Comobj> getNotificationComobjs() {
		return Iterables.transform(App.conf.getNotifications().getNotification(),
				new Function<KnxInstallation.Notifications.Notification, Comobj>() {
					@Override
					public Comobj apply(KnxInstallation.Notifications.Notification input) {
						return input.getComobj();
					}
				});
	}

	/**
	 * The id is area*100 + sector; for example area 2, sector 3 gives 203, and
	 * setAndroidNotification adds 1000 to make 1203. The general alarm uses 0, 0. The text
	 * resource is formatted with area and sector as its arguments. Exceptions are logged and not
	 * rethrown, so frame handling goes on.
	 */
	private static void onAlarm(final boolean value, int text, final int area, final int sector) {
		final int notificationId = AreaAlarmOffset * area + SectorAlarmOffset * sector;

		try {
			doNotify( notificationId,
					App.getInstance().getResources().getString( R.string.alarm_triggered ),
					String.format( App.getInstance().getResources().getString( text ), area, sector ) );
			sendBroadcast( value, area, sector );
		} catch( Throwable t ) {
			AppUtils.log( Log.ERROR, "Exception in onAlarm( area := " + area + ", sector := " + sector + " ): " + t.getMessage() );
		}
	}

	/**
	 * A true state selects the exit text; frameListener passes true only for "both" notifications
	 * on a 0 bit. The id is offset by 5000 to keep it apart from alarm ids.
	 */
	private static void onNotification(KnxInstallation.Notifications.Notification n, boolean state) {
		try {
			doNotify(UserNotificationsOffset + n.getId(),
					App.getInstance().getResources().getString(R.string.notification_triggered),
					state ? n.getDisplayTextExit() : n.getDisplayText());
		} catch (Throwable t) {
			AppUtils.log(Log.ERROR, "Exception in onNotification(" + n.getDisplayText() + "): " + t.getMessage());
		}
	}

	/**
	 * Reads the first group address of each notification and of each Alarm comobj, and stores the
	 * result, or null on failure, in notificationsValues and Alarms. While queryStatesInProgress
	 * is true, frameListener also accepts response frames and announces values even when they
	 * equal the cache.
	 */
	public static void queryStates() {
		KnxInstallation.BurglarAlarm alarm = App.conf.getBurglarAlarm();

		queryStatesInProgress = true;

		for (int i = 0; i < App.conf.getNotifications().getNotification().size(); i++) {
			try {
				// Slot i is the notification's position in the configuration list; frameListener
				// finds the same slot with indexOf.
				notificationsValues[i] = App.comm.readBoolean(new GroupAddress(
						App.conf.getNotifications().getNotification().get(i).getComobj().getGroupaddress().get(0)));
			} catch (Throwable t) {
				notificationsValues[i] = null;
				AppUtils.log(Log.WARN, "Unable to read notification #" + i + ": " + t.getMessage());
			}
		}

		// Query general alarm state
		if (!(alarm == null) && !(alarm.getGeneral() == null) && !(alarm.getGeneral().getComobj() == null)) {
			Comobj c = Iterables.getFirst(Iterables.filter(alarm.getGeneral().getComobj(),
					new Predicate<Comobj>() {
						@Override
						public boolean apply(Comobj comobj) {
							return comobj.getName() == ComobjType.Alarm;
						}
					}), null);

			if (!(c == null) && !(c.getGroupaddress() == null) && c.getGroupaddress().size() > 0) {
				try {
					Alarms.General = App.comm.readBoolean(new GroupAddress(c.getGroupaddress().get(0)));
				} catch (Throwable t) {
					Alarms.General = null;
					AppUtils.log(Log.WARN, "Unable to read General Alarm state: " + t.getMessage());
				}
			}
		}

		// Query areas state
		if (!(alarm == null) && !(alarm.getArea() == null)) {
			// a and s count positions in the configuration lists, not area or sector ids, so
			// Alarms slots follow list order.
			int a = 0;
			for (KnxInstallation.BurglarAlarm.Area area : alarm.getArea()) {
				if (!(area.getComobj() == null)) {
					Comobj c = Iterables.getFirst(Iterables.filter(area.getComobj(),
							new Predicate<Comobj>() {
								@Override
								public boolean apply(Comobj comobj) {
									return comobj.getName() == ComobjType.Alarm;
								}
							}), null);

					if (!(c == null) && !(c.getGroupaddress() == null) && c.getGroupaddress().size() > 0) {
						try {
							Alarms.Areas[a] = App.comm.readBoolean(new GroupAddress(c.getGroupaddress().get(0)));
						} catch (Throwable t) {
							Alarms.Areas[a] = null;
							AppUtils.log(Log.WARN, "Unable to read Area " + (a + 1) + " Alarm state: " + t.getMessage());
						}
					}
				}

				// Query sectors state
				int s = 0;
				for (KnxInstallation.BurglarAlarm.Area.Sector sector : area.getSector()) {
					if (!(sector.getComobj() == null)) {
						Comobj c = Iterables.getFirst(Iterables.filter(sector.getComobj(),
								new Predicate<Comobj>() {
									@Override
									public boolean apply(Comobj comobj) {
										return comobj.getName() == ComobjType.Alarm;
									}
								}), null);

						if (!(c == null) && !(c.getGroupaddress() == null) && c.getGroupaddress().size() > 0) {
							try {
								Alarms.Sectors[a][s] = App.comm.readBoolean(new GroupAddress(c.getGroupaddress().get(0)));
							} catch (Throwable t) {
								Alarms.Sectors[a][s] = null;
								AppUtils.log( Log.WARN, "Unable to read Area " + (a + 1) + " / Sector " + (s + 1) + " Alarm state: " + t.getMessage() );
							}
						}
					}

					s++;
				}

				a++;
			}
		}

		// The flag is cleared after a delay rather than at once, so response frames reaching
		// frameListener after the reads return are still handled as start-up readings.
		App.schedules.schedule( new Runnable() {
			@Override
			public void run() {
				queryStatesInProgress = false;
			}
		}, 750, TimeUnit.MILLISECONDS);

		Alarms.LastUpdate = new Date();
	}

	/**
	 * Order matters here. Clearing lastMessage lets the next message show even if it repeats the
	 * last one. The listener is attached before queryStates starts, so response frames from the
	 * reads are seen. With no notifications configured it returns early, which also skips alarm
	 * watching.
	 */
	public static void register() {
		lastMessage = "";

		// Check and execute pending dialog box
		if (pendingRunnable != null)
			App.getInstance().getHandler().post(pendingRunnable);

		// Make sure there are notifications to listen to
		if (App.conf.getNotifications() == null || App.conf.getNotifications().getNotification() == null)
			return;

		App.comm.addIndicationHandler(frameListener);

		// Asynchronously, fetch current state for every notification Comobj
		App.pool.execute(new Runnable() {
			@Override
			public void run() {
				queryStates();
			}
		});
	}

	/**
	 * Null marks a value as unknown, and frameListener treats unknown as changed, so the next
	 * frame for any watched object is announced.
	 */
	public static void resetStates() {
		Arrays.fill(Notifications.notificationsValues, null);

		Alarms.General = null;
		Arrays.fill(Alarms.Areas, null);
		for (Boolean[] x : Alarms.Sectors)
			Arrays.fill(x, null);

		Alarms.LastUpdate = null;
	}

	/**
	 * Sent only when an activity is current; the extras carry area, sector and the alarm value.
	 */
	private static void sendBroadcast(boolean b, int area, int sector) {
		final Activity activity = App.currentActivity;
		if (activity == null)
			return;

		Intent intent = new Intent( "com.welvimex.knx.gathome.ALARM" );
		intent.putExtra( "area", area );
		intent.putExtra( "sector", sector );
		intent.putExtra( "value", b );
		activity.sendBroadcast( intent );
	}

	/**
	 * id + 1000 serves as both the notification id and the PendingIntent request code. A later
	 * call with the same id therefore replaces the entry and, through FLAG_UPDATE_CURRENT, its
	 * intent. Tapping it opens SplashActivity with the extra "Notification" set to true.
	 */
	public static Notification setAndroidNotification(Activity context, int id, String title, String msg) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		builder.setSmallIcon( R.mipmap.ic_launcher);
		builder.setContentTitle( title );
		builder.setContentText( msg );

		final int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
		Intent i = new Intent( context.getApplicationContext(), SplashActivity.class );
		i.addFlags( flags );
		i.putExtra( "Notification", true );
		PendingIntent pi = PendingIntent.getActivity( context.getBaseContext(), id + BaseNotificationId, i, PendingIntent.FLAG_UPDATE_CURRENT );
		builder.setContentIntent( pi );

		NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = builder.build();
		nm.notify(id + BaseNotificationId, notification);

		return notification;
	}

	public static void unregister() {
		App.comm.removeIndicationHandler(frameListener);
	}


	/**
	 * Cached alarm states written by queryStates and frameListener, where null means unknown.
	 * Slots follow configuration list positions, up to 4 areas by 4 sectors.
	 */
	public static class Alarms {
		private Alarms() {}

		public static Boolean General;
		public static Boolean[] Areas = new Boolean[ MAX_AREAS ];
		public static Boolean[][] Sectors = new Boolean[ MAX_AREAS ][ MAX_SECTORS ];
		public static Date LastUpdate;

		/**
		 * Null entries count as inactive; the method returns true as soon as the general, an area
		 * or a sector entry is true.
		 */
		public static boolean isAnyAlarmActive() {
			if (General != null && General)
				return true;

			for (int a = 0; a < Areas.length; a++) {
				if (Areas[a] != null && Areas[a].booleanValue())
					return true;

				for (int s = 0; s < Sectors[a].length; s++)
					if (Sectors[a][s] != null && Sectors[a][s].booleanValue())
						return true;
			}

			return false;
		}
	}


	public static final int MAX_NOTIFICATIONS = 16;
	public static final int MAX_AREAS = 4;
	public static final int MAX_SECTORS = 4;

	/**
	 * Compared with notification.getEdge(): "0-1" fires on a 1 bit, "1-0" fires on a 0 bit, and
	 * "both" fires on either.
	 */
	public static final String edge_1_0 = "1-0";
	public static final String edge_0_1 = "0-1";
	public static final String edge_both = "both";

	/**
	 * Status bar ids are BaseNotificationId plus an offset: area*100 + sector for alarms, or
	 * UserNotificationsOffset plus the notification id.
	 */
	public static final int BaseNotificationId = 1000;
	public static final int UserNotificationsOffset = 5000;
	public static final int GlobalAlarmOffset = 0;
	public static final int AreaAlarmOffset = 100;
	public static final int SectorAlarmOffset = 1;
	public static final int AppEventNotificationsOffset = 10000;

	/**
	 * Last known value per configured notification, indexed by list position; null means unknown.
	 */
	public static Boolean[] notificationsValues = new Boolean[MAX_NOTIFICATIONS];

	/**
	 * Accepts only frames to group addresses that are writes, or responses while
	 * queryStatesInProgress is true. It updates matching notifications first, then the general,
	 * area and sector alarms whose Alarm comobj lists the destination address.
	 */
	static final KnxCommunicator.IndicationHandler frameListener = new KnxCommunicator.IndicationHandler() {
		@Override
		public void indication(CEMILData data) {
			if (App.conf.getNotifications() == null || App.conf.getNotifications().getNotification() == null ||
					!(data.getDestination() instanceof GroupAddress) ||
					!(KnxCommunicator.isWriteApdu(data.getPayload()) || (queryStatesInProgress && KnxCommunicator.isResponseApdu(data.getPayload()))))
				return;

			// The 1-bit value is bit 0 of payload byte 1; for example {0x00, 0x81} gives true and
			// {0x00, 0x80} gives false.
			byte bit = (byte) ((data.getPayload())[1] & (byte) 0x01);
			final boolean edge = bit == (byte) 0x01;

			int n = 0;
			for (final KnxInstallation.Notifications.Notification notification : Iterables.filter(
					App.conf.getNotifications().getNotification(), new Predicate<KnxInstallation.Notifications.Notification>() {
						@Override
						public boolean apply(KnxInstallation.Notifications.Notification input) {
							return !(input.getComobj().getGroupaddress() == null) &&
									input.getComobj().getGroupaddress().contains(data.getDestination().getRawAddress());
						}
					})) {
				n = App.conf.getNotifications().getNotification().indexOf(notification);
				// Outside the query window a value equal to the cache is ignored, so repeated
				// writes raise nothing.
				if (!queryStatesInProgress && Boolean.valueOf(edge).equals(notificationsValues[n])) {
					n++;
					continue;
				}

				// For example, an edge of "1-0" fires only when the bit is 0.
				if (edge && notification.getEdge().equals(edge_0_1) ||
						!edge && notification.getEdge().equals(edge_1_0) ||
						notification.getEdge().equals(edge_both))
					onNotification(notification, notification.getEdge().equals(edge_both) && !edge);

				// The cache is updated even when the edge did not match, so the next frame
				// compares against the latest value.
				notificationsValues[n++] = edge;
			}

			KnxInstallation.BurglarAlarm alarm = App.conf.getBurglarAlarm();

			// Check general alarm state
			if (!(alarm == null) && !(alarm.getGeneral() == null) && !(alarm.getGeneral().getComobj() == null) &&
					(edge || !queryStatesInProgress)) {
				Comobj c = Iterables.getFirst(Iterables.filter(alarm.getGeneral().getComobj(), new Predicate<Comobj>() {
					@Override
					public boolean apply(Comobj comobj) {
						return comobj.getName() == ComobjType.Alarm;
					}
				}), null);

				if (!(c == null) && !(c.getGroupaddress() == null) &&
						c.getGroupaddress().contains( new Integer(data.getDestination().getRawAddress())) &&
						(!Boolean.valueOf(edge).equals(Alarms.General) || queryStatesInProgress)) {
					onAlarm( edge, edge ? R.string.general_alarm : R.string.general_alarm_reentered, 0, 0 );
					Alarms.General = edge;
				}
			}

			if (!(alarm == null) && !(alarm.getArea() == null) && (edge || !queryStatesInProgress)) {
				int a = 0;
				for (KnxInstallation.BurglarAlarm.Area area : alarm.getArea()) {
					if (!(area.getComobj() == null)) {
						Comobj c = Iterables.getFirst(Iterables.filter(area.getComobj(), new Predicate<Comobj>() {
							@Override
							public boolean apply(Comobj comobj) {
								return comobj.getName() == ComobjType.Alarm;
							}
						}), null);

						// Fires when the cached area state is unknown or differs from the frame,
						// or while the query window is open.
						if (!(c == null) && !(c.getGroupaddress() == null) &&
								c.getGroupaddress().contains( new Integer( data.getDestination().getRawAddress() ) ) &&
								(Alarms.Areas[a] == null ||
										(Alarms.Areas[a] != null && Alarms.Areas[a] != edge) ||
										queryStatesInProgress)) {
							onAlarm( edge, edge ? R.string.area_alarm : R.string.area_alarm_reentered, area.getId(), 0 );
							Alarms.Areas[a] = edge;
						}
					}

					// Check sectors state
					if (!(area.getSector() == null)) {
						int s = 0;
						for (KnxInstallation.BurglarAlarm.Area.Sector sector : area.getSector()) {
							if (!(sector.getComobj() == null)) {
								Comobj c = Iterables.getFirst(Iterables.filter(sector.getComobj(), new Predicate<Comobj>() {
									@Override
									public boolean apply(Comobj comobj) {
										return comobj.getName() == ComobjType.Alarm;
									}
								}), null);

								if (!(c == null) && !(c.getGroupaddress() == null) &&
										c.getGroupaddress().contains( new Integer( data.getDestination().getRawAddress() ) ) &&
											(Alarms.Sectors[a][s] == null ||
											(Alarms.Sectors[a][s] != null && Alarms.Sectors[a][s] != edge) ||
											queryStatesInProgress)) {
									onAlarm( edge, edge ? R.string.sector_alarm : R.string.sector_alarm_reentered, area.getId(), sector.getId() );
									Alarms.Sectors[a][s] = edge;
								}
							}

							s++;
						}
					}

					a++;
				}
			}
		}
	};

	/**
	 * Text of the dialog currently shown; empty when none is shown.
	 */
	private static String lastMessage = "";
	private static boolean queryStatesInProgress = false;
	/**
	 * The last dialog runnable posted, kept until its dialog is dismissed so that register can
	 * post it again.
	 */
	private static Runnable pendingRunnable;
}
