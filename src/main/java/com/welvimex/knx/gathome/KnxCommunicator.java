package com.welvimex.knx.gathome;

import android.util.Log;

import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.model.data_structures.CompletionHandler;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.NetworkConnector;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.google.common.collect.Iterables;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tuwien.auto.calimero.CloseEvent;
import tuwien.auto.calimero.DataUnitBuilder;
import tuwien.auto.calimero.FrameEvent;
import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.IndividualAddress;
import tuwien.auto.calimero.KNXListener;
import tuwien.auto.calimero.Priority;
import tuwien.auto.calimero.cemi.CEMILData;
import tuwien.auto.calimero.datapoint.StateDP;
import tuwien.auto.calimero.dptxlator.DPTXlator3ByteRGB;
import tuwien.auto.calimero.dptxlator.DPTXlatorSceneControl;
import tuwien.auto.calimero.dptxlator.TranslatorTypes;
import tuwien.auto.calimero.exception.KNXException;
import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXIllegalStateException;
import tuwien.auto.calimero.exception.KNXRemoteException;
import tuwien.auto.calimero.exception.KNXTimeoutException;
import tuwien.auto.calimero.knxnetip.Discoverer;
import tuwien.auto.calimero.knxnetip.KNXnetIPConnection;
import tuwien.auto.calimero.knxnetip.servicetype.SearchResponse;
import tuwien.auto.calimero.link.KNXLinkClosedException;
import tuwien.auto.calimero.link.KNXNetworkLink;
import tuwien.auto.calimero.link.KNXNetworkLinkIP;
import tuwien.auto.calimero.link.LinkConnection;
import tuwien.auto.calimero.link.event.NetworkLinkListener;
import tuwien.auto.calimero.link.medium.TPSettings;
import tuwien.auto.calimero.log.KNXLogException;
import tuwien.auto.calimero.log.LogFileWriter;
import tuwien.auto.calimero.log.LogLevel;
import tuwien.auto.calimero.log.LogWriter;
import tuwien.auto.calimero.mgmt.KnIPDeviceMgmtAdapter;
import tuwien.auto.calimero.mgmt.PropertyAdapterListener;
import tuwien.auto.calimero.mgmt.PropertyClient;
import tuwien.auto.calimero.mgmt.RemotePropertyServiceAdapter;
import tuwien.auto.calimero.process.ProcessCommunicatorImpl;

public final class KnxCommunicator {

	public interface DisconnectHandler {
		void disconnect(CloseEvent ev);
	}

	public interface IndicationHandler {
		void indication(CEMILData frame);
	}

	public interface ReconnectPolicy {
		boolean canReconnect();
	}

	private static final String TAG = KnxCommunicator.class.getSimpleName();
	private static final PropertyAdapterListener adapterListener = new AdapterCloseListener();
	/**
	 * Static, so every instance shares it. connect and createPropertyClient overwrite it with
	 * whichever local address NetworkConnector.connectAny returned, and later attempts start from
	 * that address.
	 */
	private static InetAddress localAddress;

	static {
		// DPT 232.600 is translated with the "r,g,b" text of DPTXlator3ByteRGB
		TranslatorTypes.getAllMainTypes().put(232, new TranslatorTypes.MainType(232, DPTXlator3ByteRGB.class, "RGB"));
	}

	/*
	 * if set, we are already connected. this field is assigned via connect and
	 * reset to null by disconnect.
	 */
	private KNXNetworkLinkIP link;

	/*
	 * may be null. if set, we are attached.
	 */
	private ProcessCommunicatorImpl processCommunicator;

	/*
	 * may be null. if set, we are client of an established property service.
	 */
	private PropertyClient propertyClient;

	/*
	 * guard against concurrent unsafe operations
	 */
	private boolean busy;
	/**
	 * busy and readInProgress are plain booleans, not counters. If operations overlap, the first
	 * one to finish clears them while the others are still running.
	 */
	private boolean readInProgress;

	/*
	 * listener to connection state changes
	 */
	private ConnectionListener connectionListener = new ConnectionListener();

	/*
	 * handlers for events and connection state changes
	 */
	private Set<IndicationHandler> indicationHandlers = new HashSet<IndicationHandler>();

	private Set<DisconnectHandler> disconnectHandlers = new HashSet<DisconnectHandler>();

	private ReconnectPolicy reconnectPolicy;

	/**
	 * Host address with optional port designation as string, separated by colon,
	 * e.g. "127.0.0.1:3671".
	 */
	private String hostAndPort;

	/*
	 * the disconnect callback, run after the link has been closed.
	 */
	private Runnable disconnectCallback;
	private boolean useNat = false;

	/**
	 * Creates a new instance.
	 *
	 * @param hostAndPort
	 *            the inet address or hostname of the KNX interface, optionally
	 *            with port designation separated by colon, e.g.
	 *            <code>"127.0.0.1:3671"</code> result accessible via
	 *            {@link #getHost()} and {@link #getPort()}
	 *
	 */
	public KnxCommunicator(String hostAndPort, boolean useNat) {
		// Must be assigned before getHost and getPort are logged on the next lines.
		this.hostAndPort = hostAndPort;
		this.useNat = useNat;
		AppUtils.log(Log.INFO, "KNXComm created: host=" + getHost() + "; port=" + getPort());
		LogWriter[] writers = tuwien.auto.calimero.log.LogManager.getManager().getAllGlobalWriters();
		// The Calimero writer list is global, so this switches logging for the whole process. It
		// only acts when the current state differs from App.debugModeActive, so building further
		// instances leaves logging as it is.
		if((writers.length > 0) && !App.debugModeActive)
		{
			// disattiva (eventuale) log
			for(LogWriter w : writers)
			{
				w.close();
				tuwien.auto.calimero.log.LogManager.getManager().removeWriter(null, w);
			}

			AppUtils.log(Log.INFO, "Calimero logging DISABLED");
		}
		else if((writers.length == 0) && App.debugModeActive)
		{
			// attiva (eventuale) log salvato nel cellulare
			File f = new File(App.getInstance().getExternalFilesDir(null), "calimero.log");

			try
			{
				// The file writer is optional. If it fails, the Logcat writer below is still
				// added.
				tuwien.auto.calimero.log.LogManager.getManager().addWriter(null, new LogFileWriter(f.getAbsolutePath(), true));
			}
			catch(KNXLogException e)
			{
				AppUtils.log(Log.ERROR, "Unable to create Calimero Log File Writer: " + e.getMessage());
			}

			tuwien.auto.calimero.log.LogManager.getManager().addWriter(null, new LogWriter()
			{
				private int toAndroidPriority(LogLevel l)
				{
					// Maps Calimero levels onto Logcat priorities. Levels not listed here, such as
					// INFO, map to Log.INFO.
					if(l == LogLevel.ALL || l == LogLevel.TRACE)
						return Log.DEBUG;
					if(l == LogLevel.ERROR || l == LogLevel.FATAL)
						return Log.ERROR;
					if(l == LogLevel.WARN)
						return Log.WARN;
					return Log.INFO;
				}

				@Override
				public void close()
				{
				}

				@Override
				public void flush()
				{
				}

				@Override
				public void write(String logService, LogLevel level, String message)
				{
					write(logService, level, message, null);
				}

				@Override
				public void write(String logService, LogLevel level, String message, Throwable throwable)
				{
					Log.println(toAndroidPriority(level), "CALIMERO", "/" + logService + "/ " + message + (throwable == null ? "" : (" - Exception: " + throwable.getMessage())));
				}
			});

			AppUtils.log(Log.INFO, "Calimero logging ENABLED");
		}
	}

	/**
	 * Returns the name or address of the KNX interface, the hostname or inet address
	 * part of this communicator.
	 *
	 * @return the host, as string
	 */
	public String getHost() {
		if (hostAndPort == null || !hostAndPort.contains(":"))
			return hostAndPort;

		return hostAndPort.substring(0, hostAndPort.indexOf(':'));
	}

	/**
	 * Returns the port of the KNX interface.
	 *
	 * @return the port, as int
	 */
	public int getPort() {
		// The default port is used when no colon is present and also when parsing fails. For
		// example, "host:" and "host:abc" both give 3671.
		int port = 3671;
		try {
			if (hostAndPort != null && hostAndPort.contains(":"))
				port = Integer.parseInt(hostAndPort.substring(hostAndPort
						.indexOf(':') + 1));
		} catch (Throwable t) {
		}

		return port;
	}

	public boolean isBusy()
	{
		return busy;
	}

	public boolean isReading()
	{
		return readInProgress;
	}

	/**
	 * Sets the reconnect policy to be used when the connection drops.
	 *
	 * @param p the new reconnections policy to use.
	 */
	public void setReconnectPolicy(ReconnectPolicy p) {
		reconnectPolicy = p;
	}

	public void addDisconnectHandler(DisconnectHandler h) {
		synchronized (disconnectHandlers) {
			disconnectHandlers.add(h);
		}
	}

	public void removeDisconnectHandler(DisconnectHandler h) {
		synchronized (disconnectHandlers) {
			disconnectHandlers.remove(h);
		}
	}

	public void addIndicationHandler(IndicationHandler h) {
		synchronized (indicationHandlers) {
			indicationHandlers.add(h);
		}
	}

	public void removeIndicationHandler(IndicationHandler h) {
		synchronized (indicationHandlers) {
			indicationHandlers.remove(h);
		}
	}

	/**
	 * Set the callback to notify upon disconnection.
	 *
	 * @param r
	 *            the runnable to call back upon disconnection. Executed in the
	 *            disconnecting thread.
	 */
	public void setDisconnectCallback(Runnable r) {
		disconnectCallback = r;
	}

	/**
	 * Sends a read request for each passed COM object, each one on its own
	 * thread. This method does not wait for the requests to be sent: the
	 * callback is invoked right away, and the responses arrive later as
	 * indications.
	 *
	 * @param comobjs       the COM objects to read
	 * @param onReadingDone callback invoked once all request threads are started
	 */
	public void readAllComobjs(List<Comobj> comobjs, final CompletionHandler onReadingDone) {
		// The callback fires as soon as the threads are started, before any request has been sent.
		// It also fires for a null list, but never when the callback itself is null.
		if (comobjs != null) {
			for (final Comobj c : comobjs)
				new Thread(() -> sendReadRequest(c)).start();
			if (onReadingDone == null)return;
		} else {
			if (onReadingDone == null)return;
		}

		onReadingDone.completion();
	}

	private void sendReadRequest(Comobj c) {
		// Only the first group address of the object is read. An object with no addresses falls
		// back to raw address 0.
		final GroupAddress groupAddress = new GroupAddress(
				Iterables.getFirst(c.getGroupaddress(), 0));

		try {
			// Nothing is sent while there is no link. Failures are only logged and are not
			// reported to the caller.
			timber.log.Timber.d("send read request to %s", groupAddress);
			// APCI 0 is the group value read service
			if (link != null)
				link.sendRequest(groupAddress, Priority.LOW, DataUnitBuilder
						.createCompactAPDU(0, null));
		} catch (final KNXLinkClosedException e) {
			timber.log.Timber.e(e,
					"Errore di link chiuso - disconnessione - durante la request");

		} catch (final KNXTimeoutException e) {
			timber.log.Timber.e(e, "Errore di timeout durante la request");
		}
	}

	/**
	 * Reads an unsigned numeric value from the specified KNX destination, using
	 * the given numeric datapoint type id. MUST NOT be called on the UI thread, as
	 * blocking network operations are performed as part of this method.
	 *
	 * @param group  KNX group address
	 * @param dptID the numeric datapoint type id
	 * @return the unsigned int value
	 * @throws KNXFormatException on wrong KNX data format
	 * @throws KNXTimeoutException               on network read timeout
	 */
	public int readUnsignedValue(final GroupAddress group, final String dptID)
			throws KNXFormatException, KNXTimeoutException {
		try
		{
			// The flags are set before the blocking read, and the finally block clears them even
			// on a timeout. processCommunicator must be non-null here because this path has no
			// null check.
			busy = true;
			readInProgress = true;
			return processCommunicator.readUnsigned(group, dptID);
		}
		catch (KNXRemoteException | KNXLinkClosedException | InterruptedException e)
		{
			throw new KNXIllegalStateException(e.getMessage());
		}
		finally
		{
			busy = false;
			readInProgress = false;
		}
	}

	/**
	 * Sends a floating point value to the specified KNX destination. MUST NOT be
	 * called on the UI thread, as blocking network operations are performed as part
	 * of this method.
	 *
	 * @param group        the KNX group address
	 * @param floatingValue floating point value
	 * @throws KNXFormatException on wrong KNX data format
	 */
	public void writeFloat(GroupAddress group, float floatingValue) throws KNXFormatException {
		// The write methods skip silently when no communicator is attached, and they do not touch
		// the busy flags.
		if (processCommunicator != null)
			try {
				processCommunicator.write(group, floatingValue);
			} catch (KNXTimeoutException | KNXLinkClosedException e) {
				throw new KNXIllegalStateException(e.getMessage());
			}
	}

	/**
	 * Sends an unsigned value to the specified KNX destination, using 5.010 DPT.
	 * MUST NOT be called on the UI thread, as blocking network operations are
	 * performed as part of this method.
	 *
	 * @param group       the KNX group address
	 * @param unsignedValue the unsigned integer value
	 * @throws KNXFormatException on wrong KNX data format
	 */
	public void writeUnsigned(GroupAddress group, int unsignedValue) throws KNXFormatException {
		writeUnsignedWithType(group, unsignedValue, "5.010");
	}

	/**
	 * Sends an unsigned value of the specified DPT to the specified KNX
	 * destination. MUST NOT be called on the UI thread, as blocking network
	 * operations are performed as part of this method.
	 *
	 * @param group the KNX group address
	 * @param unsignedValue  numeric unsigned integer value
	 * @param unsignedDptId the ID of he numeric DPT to be used
	 * @throws KNXFormatException on wrong KNX data format
	 *
	 */
	public void writeUnsignedWithType(GroupAddress group, int unsignedValue, String unsignedDptId)
			throws KNXFormatException {
		if (processCommunicator != null)
			try {
				processCommunicator.write(group, unsignedValue, unsignedDptId);
			} catch (KNXTimeoutException | KNXLinkClosedException e) {
				throw new KNXIllegalStateException(e.getMessage());
			}
	}

	/**
	 * Sends a string value to the specified KNX destination, for the given DPT.
	 * MUST NOT be called on the UI thread, as blocking network operations are
	 * performed as part of this method.
	 *
	 * @param group     the KNX group address
	 * @param dptLinkID the ID of the DPT to be used
	 * @param value     the value to be sent
	 * @throws KNXFormatException on wrong KNX data format
	 */
	public void writeValueText(GroupAddress group, String dptLinkID, String value)
			throws KNXFormatException {
		// Wraps the address in an unnamed StateDP so the value string is translated through
		// dptLinkID.
		StateDP link = new StateDP(group, "", 0, dptLinkID);
		if (processCommunicator != null)
			try {
				processCommunicator.write(link, value);
			} catch (KNXFormatException e) {
				throw e;
			} catch (KNXException e) {
				throw new KNXIllegalStateException(e.getMessage());
			}
	}

	/**
	 * Reads a string value from the specified KNX destination, for the given DPT.
	 * MUST NOT be called on the UI thread, as blocking network operations are
	 * performed as part of this method.
	 *
	 * @param group     the KNX group address
	 * @param dptLinkID the ID of the DPT to be used
	 * @return the value read, as text
	 * @throws KNXTimeoutException               on network read timeout
	 */
	public String readValueText(GroupAddress group, String dptLinkID)
			throws KNXTimeoutException {
		try
		{
			busy = true;
			readInProgress = true;
			StateDP link = new StateDP(group, "", 0, dptLinkID);
			return processCommunicator.read(link);
		}
		catch (KNXTimeoutException e)
		{
			throw e;
		}
		catch (KNXException | InterruptedException e)
		{
			throw new KNXIllegalStateException(e.getMessage());
		}
		finally
		{
			busy = false;
			readInProgress = false;
		}
	}

	/**
	 * Writes a boolean value to the specified KNX destination.
	 *
	 * @param group    the KNX group address
	 * @param bitValue the value to be set
	 */
	public void writeBoolean(GroupAddress group, boolean bitValue) {
		if (processCommunicator != null)
			try {
				processCommunicator.write(group, bitValue);
			} catch (KNXTimeoutException | KNXLinkClosedException e) {
				throw new KNXIllegalStateException(e.getMessage());
			}
	}

	/**
	 * Writes a switch On/Off value to the specified KNX destination, using one-bit
	 * DPT 1.001 (on/off). MUST NOT be called on the UI thread, as blocking network
	 * operations are performed as part of this method.
	 *
	 * @param group    the KNX group address
	 * @param bitValue the bit value mapping to "on" or "off"
	 * @throws KNXFormatException on wrong KNX data format
	 */
	public void setSwitch(GroupAddress group, boolean bitValue) throws KNXFormatException {
		AppUtils.log(Log.DEBUG, "switchOnOff " + group + " to " + bitValue + " BEGIN");
		// The value is sent as the text "on" or "off" through DPT 1.001, not as a raw bit.
		final String DPT_ONOFF = "1.001";
		final StateDP link = new StateDP(group, "", 0, DPT_ONOFF);
		if (processCommunicator != null)
			try {
				processCommunicator.write(link, bitValue ? "on" : "off");
			} catch (KNXFormatException e) {
				throw e;
			} catch (KNXException e) {
				throw new KNXIllegalStateException(e.getMessage());
			}
		AppUtils.log(Log.DEBUG, "switchOnOff " + group + " to " + bitValue + " END");
	}

	/**
	 * Reads a switch On/Off value from the specified KNX destination. MUST NOT be
	 * called on the UI thread, as blocking network operations are performed as
	 * part of this method.
	 *
	 * @param group the KNX group address
	 * @return the bit value, <b>true</b> for "on", <b>false</b> for "off"
	 * @throws KNXFormatException on wrong KNX data format
	 * @throws KNXTimeoutException               on network read timeout
	 */
	public boolean readSwitch(final GroupAddress group) throws KNXFormatException, KNXTimeoutException {
		try {
			AppUtils.log(Log.DEBUG, "readSwitchOnOff " + group + " BEGIN");
			busy = true;
			readInProgress = true;
			return processCommunicator.readBool(group);
		} catch (KNXRemoteException | KNXLinkClosedException | InterruptedException e) {
			throw new KNXIllegalStateException(e.getMessage());
		} finally {
			AppUtils.log(Log.DEBUG, "readSwitchOnOff " + group + " END");
			busy = false;
			readInProgress = false;
		}
	}

	/**
	 * Reads a boolean value from the given KNX group address. MUST NOT be called
	 * on the UI thread, as blocking network operations are performed as part of
	 * this method.
	 *
	 * @param group the KNX group address
	 * @return the boolean value read
	 * @throws KNXFormatException on wrong KNX data format
	 * @throws KNXTimeoutException               on network read timeout
	 */
	public boolean readBoolean(final GroupAddress group)
			throws KNXFormatException, KNXTimeoutException {
		try {
			busy = true;
			readInProgress = true;
			return processCommunicator.readBool(group);
		} catch (KNXRemoteException | KNXLinkClosedException | InterruptedException e) {
			throw new KNXIllegalStateException(e.getMessage());
		} finally {
			busy = false;
			readInProgress = false;
		}
	}

	/**
	 * Writes a signed value to the KNX bus as a dimming step. The sign of the
	 * value determines the direction, while the absolute value determines the
	 * step to adjust.
	 *
	 * @param group the KNX group address
	 * @param value the value to set, with sign
	 * @throws KNXFormatException on wrong KNX data format
	 */
	public void writeDimming(GroupAddress group, int value) throws KNXFormatException {
		if (processCommunicator != null) {
			// Only strictly positive values select the first direction, so 0 and negative values
			// select the other. The magnitude is truncated to its low 8 bits; for example, 300 is
			// sent as 44.
			try {
				processCommunicator.write(group, value > 0, (byte) Math.abs(value));
			} catch (KNXTimeoutException | KNXLinkClosedException e) {
				throw new KNXIllegalStateException(e.getMessage());
			}
		}
	}

	/**
	 * Writes a scene control value to the specified KNX destination, using DPT
	 * 18.001 (one byte: bit 7 set learns the scene, the low bits hold the scene
	 * number). MUST NOT be called on the UI thread, as blocking network operations
	 * are performed as part of this method.
	 *
	 * @param group        the KNX group address
	 * @param sceneControl the scene number, or'ed with 0x80 to learn the scene
	 * @throws KNXException on communication errors
	 */
	public void writeSceneControl(GroupAddress group, int sceneControl) throws KNXException {
		if (processCommunicator != null) {
			final DPTXlatorSceneControl t = new DPTXlatorSceneControl(DPTXlatorSceneControl.DPT_SCENE_CONTROL);
			t.setData(new byte[] { (byte) sceneControl });
			processCommunicator.write(group, t);
		}
	}

	/**
	 * Reads an unsigned numeric value from the specified KNX destination, using
	 * 5.010 DPT.
	 *
	 * @param group the KNX group address
	 * @return the numeric value read
	 * @throws KNXFormatException on wrong KNX data format
	 * @throws KNXTimeoutException               on network read timeout
	 */
	public int readUnsignedByte(final GroupAddress group) throws KNXFormatException,
			KNXTimeoutException {
		try {
			busy = true;
			readInProgress = true;
			// The nested call already clears both flags in its own finally block. This outer
			// finally only clears them again.
			return readUnsignedValue(group, "5.010");
		} finally {
			busy = false;
			readInProgress = false;
		}
	}

	/**
	 * Reads a floating point value from the given KNX group address. MUST NOT be
	 * called on the UI thread, as blocking network operations are performed as part
	 * of this method.
	 *
	 * @param group the KNX group address
	 * @return the float value read
	 * @throws KNXFormatException on wrong KNX data format
	 * @throws KNXTimeoutException               on network read timeout
	 */
	public float readFloat(final GroupAddress group) throws KNXFormatException,
			KNXTimeoutException {
		try {
			busy = true;
			readInProgress = true;
			return processCommunicator.readFloat(group);
		} catch (KNXRemoteException | KNXLinkClosedException | InterruptedException e) {
			throw new KNXIllegalStateException(e.getMessage());
		} finally {
			busy = false;
			readInProgress = false;
		}
	}

	/**
	 * Counts the listeners of the current KNX/IP connection by reflection.
	 *
	 * @return the listener count, -1 if not connected, -2 if the count is not accessible
	 */
	public int listenerCount() {
		if (link == null || LinkConnection.getConnection(link) == null)
			return -1;
		final KNXnetIPConnection conn = LinkConnection.getConnection(link);
		try {
			// Reads the private "listeners" list from the connection's superclass. This depends on
			// Calimero's internal layout, and -2 covers the case where that layout is not found.
			Field f = conn.getClass().getSuperclass()
					.getDeclaredField("listeners");
			f.setAccessible(true);
			return ((ArrayList<?>) f.get(conn)).size();
		} catch (final NoSuchFieldException e) {
			return -2;
		} catch (final IllegalAccessException e) {
			return -2;
		}
	}

	/**
	 * Discovers the individual address of the KNX interface via a search request
	 * sent to the configured host and port. May possibly return a wrong KNX
	 * address, if multiple interfaces respond.<br/>
	 * <br/>
	 * This call blocks until a response or the timeout.
	 *
	 * @param timeoutMillis the time to wait for response, in milliseconds
	 * @return the first KnxAdress found, or null if not found within the given
	 *         timeout
	 * @throws UnknownHostException        thrown if the host lookup fails
	 * @throws KNXException if creating the discoverer fails
	 */
	public IndividualAddress discoverDeviceAddress(int timeoutMillis)
			throws UnknownHostException, KNXException {

		// Port 0 lets the OS choose the local port. useNat is passed through to the search.
		Discoverer discoverer = new Discoverer(localAddress, 0, useNat, false);
		try {
			// calimero 2.3 searches by multicast only; the answer of the gateway itself is kept below
			final InetAddress gateway = InetAddress.getByName(getHost());
			discoverer.startSearch(0, null, timeoutMillis / 1000, false);
			int cnt = 0;
			while (discoverer.isSearching()) {

				// The loop polls every 250 ms, up to timeoutMillis / 250 times. For example, 10000
				// ms gives 40 polls. Below 250 ms the limit is 0, so the method returns null on
				// the first check without waiting.
				if (++cnt >= (timeoutMillis / 250))
					return null;
				try {
					Thread.sleep(250);
				} catch (InterruptedException ignored) {
				}
				SearchResponse[] resp = discoverer.getSearchResponses();
				// The first responder wins. Other interfaces answering the same search are
				// ignored.
				for (SearchResponse r : resp)
					if (r.getControlEndpoint().getAddress().equals(gateway))
						return r.getDevice().getAddress();
			}
		} catch (InterruptedException e) {
			return null;
		} finally {
			try {
				// Runs on every exit path, including the early returns.
				discoverer.stopSearch();
			} catch (RuntimeException e) {
				// ignored exception, no matter what
			}
		}
		return null;
	}

	/*
	 * Without a device address, a device management connection to the interface
	 * itself is opened; otherwise the property service runs over the current link.
	 */
	protected synchronized PropertyClient createPropertyClient(IndividualAddress deviceAddress)
			throws KNXFormatException, KNXLinkClosedException {
		PropertyClient client;
		// The single-element array is an in/out slot: connectAny writes the address that actually
		// worked back into it. The exceptions array collects failures from the attempts.
		InetAddress[] addresses = new InetAddress[] { localAddress };
		Exception[] exceptions = new Exception[10];
		if (deviceAddress == null) {
			KnIPDeviceMgmtAdapter adapter = NetworkConnector
					.connectAny(this::createDeviceMgmtAdapter, addresses, exceptions);
			if (adapter == null)
				throw new KNXIllegalStateException(exceptions[0] == null
						? "Unable to find a network connection"
						: exceptions[0].getClass().getName() + ": " + exceptions[0].getMessage());
			localAddress = addresses[0];
			client = new PropertyClient(adapter);
		} else {
			// The remote path needs an open link. If connect has not run, link is null here.
			RemotePropertyServiceAdapter adapter = new RemotePropertyServiceAdapter(
					link, deviceAddress, adapterListener, false);
			client = new PropertyClient(adapter);
		}
		return client;
	}

	private KnIPDeviceMgmtAdapter createDeviceMgmtAdapter(InetAddress address)
			throws KNXException {
		return new KnIPDeviceMgmtAdapter(new InetSocketAddress(address, 0),
				new InetSocketAddress(getHost(), getPort()), useNat,
				adapterListener, false);
	}

	public synchronized void closePropertyClient() {
		try
		{
			busy = true;
			if (propertyClient != null) {
				propertyClient.close();
				propertyClient = null;
			}
		}
		finally
		{
			busy = false;
		}
	}

	/**
	 * Reads a device property. The property client is created on first use and
	 * kept until {@link #closePropertyClient()} is called.<br/>
	 * <br/>
	 *
	 * This call blocks until response or timeout.
	 *
	 * @param deviceAddress KNX device address, or null for the KNX/IP interface itself
	 * @param objectIndex   the interface object index
	 * @param propertyId    the property identifier
	 * @param start         the start index
	 * @param elements      the number of elements to read
	 * @return the property data
	 * @throws KNXException on communication errors
	 */
	public synchronized byte[] readDeviceProperty(IndividualAddress deviceAddress,
			int objectIndex, int propertyId, int start, int elements)
			throws KNXException {
		// The client is cached and reused whatever deviceAddress later calls pass. A caller who
		// wants a different target must call closePropertyClient first.
		byte[] result = null;
		try {
			busy = true;
			if (propertyClient == null)
				propertyClient = createPropertyClient(deviceAddress);

			result = propertyClient.getProperty(objectIndex, propertyId, start, elements);

		} finally {
			busy = false;
		}
		return result;
	}

	/**
	 * Establish a tunneling connection to the KNX network link.<br/>
	 * <br/>
	 *
	 * If a connection is already open, an error message is written to the log
	 * and the method returns.<br/>
	 * <br/>
	 *
	 * The method call blocks until the connection is established, or the connect
	 * attempt failed/timed out.
	 *
	 * @throws KNXException on problems creating the network link
	 */
	public synchronized void connect() throws KNXException {
		// connectAny tries addresses starting from the cached localAddress. On success it stores
		// the working one in addresses[0], and on failure it records the causes in exceptions.
		InetAddress[] addresses = new InetAddress[] { localAddress };
		Exception[] exceptions = new Exception[10];
		/*
		 * prevent concurrent unsafe operations
		 */
		try {
			busy = true;
			// A second connect on an open link only logs and returns, and the existing link is
			// kept.
			if (isConnected()) {
				AppUtils
				.logWithFile(Log.ERROR, "Connection already opened!", true);
				return;
			}
			link = NetworkConnector
					.connectAny(this::createNetworkLink, addresses, exceptions);

			if (link != null) {
				localAddress = addresses[0];
				/*
				 * add a listener to the new link
				 */
				link.addLinkListener(new NetworkLinkListener() {
					@Override
					public void confirmation(FrameEvent e) {
					}

					@Override
					public void indication(FrameEvent e) {
						// indications are dispatched by the connection listener
					}

					@Override
					public void linkClosed(CloseEvent e) {
						AppUtils
						.logWithFile(Log.ERROR, "linkClosed", true);
						// disconnect handlers are notified by the connection listener
						// Runs on Calimero's closing thread. It assumes processCommunicator was
						// created below before the link could close.
						// (calimero 2.3 has no resetIndications(): the communicator detaches itself here)

					}
				});

				/*
				 * register the connection listener on the underlying KNX/IP connection
				 */
				AppUtils
				.logWithFile(
						Log.INFO,
						"listeners count before: "
								+ listenerCount(), true);
				AppUtils
				.logWithFile(
						Log.INFO,
						"adding mConnectionListener("
								+ System.identityHashCode(connectionListener)
								+ ") to KNXNetConnection("
								+ System.identityHashCode(LinkConnection.getConnection(link))
								+ ") of KNXNetworkLinkIP("
								+ System.identityHashCode(link) + ")",
								true);
				// This listener handles frame indications and disconnects that were not requested
				// by the user. The log lines around it show the listener count changing by
				// reflection.
				LinkConnection.getConnection(link).addConnectionListener(connectionListener);
				AppUtils.log(Log.INFO, "[CONN] CONNECTED");
				AppUtils
				.logWithFile(
						Log.INFO,
						"listeners count after: "
								+ listenerCount(), true);
				/*
				 * create a communicator object attached to the link
				 */
				processCommunicator = new ProcessCommunicatorImpl(link);
				// The timeout is passed to Calimero in seconds.
				processCommunicator.setResponseTimeout(5);
			} else {
				// The first recorded failure becomes the reported cause. A non-KNX exception is
				// wrapped as a KNXException, keeping its class name and message.
				if (exceptions[0] == null) {
					throw new KNXException("Unable to find a network connection");
				} else if (exceptions[0] instanceof KNXException) {
					throw (KNXException) exceptions[0];
				} else {
					throw new KNXException(exceptions[0].getClass().getName() + ": "
							+ exceptions[0].getMessage());
				}
			}
		} finally {
			busy = false;
		}
	}

	public synchronized boolean ensureConnected() throws KNXException {
		// Returns false, without connecting, when the policy forbids it. True means a connection
		// is believed open, because connect itself may have logged "already opened" and returned.
		if (reconnectPolicy != null && !reconnectPolicy.canReconnect())
			return false;
		boolean alreadyConnected = (link != null && link.isOpen());
		if (!alreadyConnected)
			connect();
		return true;
	}

	/**
	 * Close an existing connection to the KNX network link.<br/>
	 * <br/>
	 *
	 * This method may be called any time in order to ensure termination of an
	 * existing link connection. It detaches the process communicator, closes the
	 * link, resets the states and runs the disconnect callback.
	 */
	public synchronized void disconnect() {
		try {
			busy = true;

			if (processCommunicator != null) {
				// Detaching returns the link that the communicator was attached to. The connection
				// listener is removed before that link is closed, so this close is not passed on
				// to the disconnect handlers.
				final KNXNetworkLink l = processCommunicator.detach();
				if (l != null) {
					if (link != null && LinkConnection.getConnection(link) != null) {
						// remove the connection listener
						AppUtils
								.logWithFile(
										Log.DEBUG,
										"listeners count before: "
												+ listenerCount(), true);
						AppUtils.logWithFile(Log.DEBUG, "removing mConnectionListener(" + System.identityHashCode(connectionListener)
								+ ") from KNXNetConnection(" + System.identityHashCode(LinkConnection.getConnection(link)) + ") of KNXNetworkLinkIP("
								+ System.identityHashCode(link) + ")", true);
						LinkConnection.getConnection(link).removeConnectionListener(
								connectionListener);
						AppUtils
								.logWithFile(
										Log.DEBUG,
										"listeners count after: "
												+ listenerCount(), true);
					}
					l.close();
				}
			}
			// Closes link even when there was no communicator, so a partially set up connection is
			// still released.
			if (link != null)
				link.close();
			AppUtils.log(Log.INFO, "[CONN] DISCONNECTED!");
			StateManagersFactory.resetStates();
			// The callback runs on the disconnecting thread, while this monitor is held and before
			// link is set to null.
			if (disconnectCallback != null)
				disconnectCallback.run();
			link = null;
		} finally {
			busy = false;
		}
	}

	public boolean isConnected() {
		return link != null && link.isOpen();
	}

	/**
	 * Creates the KNX network link in tunneling mode via the KNXNetworkLinkIP
	 * class.<br/>
	 * <br/>
	 *
	 * See {@link #connect} for the connection itself.<br/>
	 * <br/>
	 */
	private KNXNetworkLinkIP createNetworkLink(InetAddress localAddress) throws UnknownHostException, KNXException {

		// service mode 1: tunneling
		try {
			return new KNXNetworkLinkIP(1,
					new InetSocketAddress(localAddress, 0),
					new InetSocketAddress(InetAddress.getByName(getHost()), getPort()),
					useNat, TPSettings.TP1);
		} catch (InterruptedException e) {
			throw new KNXException("interrupted while connecting to " + getHost());
		}

	}

	public static boolean isResponseApdu(byte[] data) {
		return apduType(data) == 1;
	}

	public static boolean isWriteApdu(byte[] data) {
		return apduType(data) == 2;
	}

	/**
	 * Extracts the 4-bit APCI code of the given APDU.
	 *
	 * @param data the KNX APDU
	 * @return the APCI code, or -1 if the APDU is too short
	 */
	public static int apduType(byte data[]) {
		// Data shorter than 2 bytes gives -1, which never matches the write (2) or response (1)
		// checks.
		if(data == null || data.length < 2)
		{
			return -1;
		}
		// The APCI spans the low 2 bits of byte 0 and the high 2 bits of byte 1. For example,
		// {0x00, 0x80} gives 0<<2 | 2 = 2, which is a write; {0x00, 0x40} gives 1, which is a
		// response; {0x00, 0x00} gives 0, which is a read.
		final int apci1 = (AppUtils.byteToUnsignedInt(data[0]) & 0x03) << 2;
		final int apci2 = AppUtils.byteToUnsignedInt(data[1]) >> 6;
		return apci1 | apci2;
	}

	/**
	 *  Dispatches a received cEMI indication to the registered indication
	 *  handlers.
	 *
	 * @param e KNX frame received via current network link
	 */
	private void postIndication(final FrameEvent e) {
		// Handlers are called on a different thread from the Calimero receive thread that
		// delivered the frame.
		android.os.AsyncTask.execute(() -> notifyIndicationHandlers(e));
	}

	/**
	 * Notifies all registered indication handlers that an indication frame has
	 * been received.
	 *
	 * @param e KNX frame received via current network link
	 */
	private void notifyIndicationHandlers(FrameEvent e) {
		AppUtils.logWithFile(Log.DEBUG,
				"indication from " + ((CEMILData) e.getFrame()).getSource()
				+ " : " + e.getFrame(), true);
		// The handler set is locked for the whole dispatch, so adding or removing handlers waits
		// until every handler has run. A throwing handler is only logged and does not stop the
		// others.
		synchronized (indicationHandlers) {
			for (final IndicationHandler h : indicationHandlers)
				try {
					h.indication((CEMILData) e.getFrame());
				} catch (Throwable t) {
					AppUtils.logWithFile(Log.ERROR,
							"Error in frame received handler: " + t.getMessage(),
							true);
				}
		}
	}

	/******************************
	 * INNER CLASS ConnectionListener
	 ******************************/
	public final class ConnectionListener implements KNXListener {

		@Override
		public void frameReceived(final FrameEvent e) {
			final short mc = (short) e.getFrame().getMessageCode();
			
			// Only L_Data indications reach the handlers. Confirmations and other message codes
			// are only logged.
			if (mc == CEMILData.MC_LDATA_IND)
				// this is an indication
				postIndication(e);
			else {
				if (mc == CEMILData.MC_LDATA_CON) // confirmation of a sent frame
					AppUtils.log(Log.DEBUG, "confirmation of " + 
							((CEMILData) e.getFrame()).getDestination()	+" : " + e.getFrame());
				else
					AppUtils
					.log(Log.DEBUG, "unspecified frame event - ignored, "
							+ "msg code = 0x"+ Integer.toHexString(mc));
			}
		}


		@Override
		public void connectionClosed(final CloseEvent e) {
			
			AppUtils.logWithFile(Log.WARN, "connectionClosed : " + e.getReason()
					+ " - user? " + (e.getInitiator() == CloseEvent.USER_REQUEST), true);
			// A user-requested close, for example from disconnect, does not reach the disconnect
			// handlers.
			if(e.getInitiator() == CloseEvent.USER_REQUEST)
				return;

			/*
			 * Take a snapshot of the handlers, then notify them outside the lock.
			 */
			DisconnectHandler[] handlers;
			synchronized (disconnectHandlers) {
				// The handlers are copied under the lock and then called without it. This lets a
				// handler add or remove handlers without blocking or disturbing the iteration.
				handlers = disconnectHandlers.toArray(new DisconnectHandler[0]);
			}
			for (DisconnectHandler h : handlers)
				try {
					h.disconnect(e);
				} catch (Throwable t) {
					AppUtils.logWithFile(Log.ERROR,
							"Error in disconnection handler: " + t.getMessage(),
							true);
				}
		}
	}

	private final static class AdapterCloseListener implements
	PropertyAdapterListener {
		public AdapterCloseListener() {
		}

		@Override
		public void adapterClosed(CloseEvent e) {
			AppUtils.logWithFile(Log.WARN, "adapterClosed", true);
		}
	}

}
