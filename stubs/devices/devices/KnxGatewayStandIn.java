// Stand-in for a KNXnet/IP gateway device (the KNX IP interface the app connects to; no such
// device exists on this machine). A small UDP server on 127.0.0.1 (port 3671 by default) that
// speaks the part of KNXnet/IP the app uses:
// - tunnelling connections (CONNECT_REQUEST type 0x04, layer 0x02), CONNECTIONSTATE, DISCONNECT;
//   TUNNELING_REQUEST is acknowledged, a cEMI L_Data.req is confirmed with L_Data.con; a group
//   write is stored and echoed as L_Data.ind to the other tunnels; a group read is answered with
//   an A_GroupValue_Response (L_Data.ind) carrying the value last written (no answer while the
//   address has no value, as on a bus where no device answers);
// - device-management connections (CONNECT_REQUEST type 0x03): DEVICE_CONFIGURATION_REQUEST with
//   M_PropRead.req is acknowledged and answered with M_PropRead.con. The device object (type 0)
//   lists only itself (PID 71) and reports manufacturer id MANUFACTURER_ID (PID 12), which is not
//   the one the app's licence check accepts: the app stays in its demo restriction.
// No search, description or routing (the app does not use them over unicast). Plain JDK only.
// Run: java -cp target/test-classes devices.KnxGatewayStandIn [port]
// Tests: KnxGatewayStandIn gw = new KnxGatewayStandIn(0).start(); gw.getPort(); gw.writes(); gw.stop();
// gw.busWrite(ga, bits) plays a device on the bus writing a 1-bit object (a push button, a contact).
package devices;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnxGatewayStandIn
{
	/** KNX manufacturer id reported for the device object: not 0x0019, so the licence check fails. */
	public static final int MANUFACTURER_ID = 0x0000;
	public static final int DEFAULT_PORT = 3671;
	/** Individual address of the gateway (15.15.0); it also answers the group reads. */
	public static final int GATEWAY_ADDRESS = 0xff00;

	/** One group write received from a tunnel: destination group address and the value bytes. */
	public static final class GroupWrite
	{
		public final int groupAddress;
		public final byte[] data;

		GroupWrite(final int groupAddress, final byte[] data)
		{
			this.groupAddress = groupAddress;
			this.data = data;
		}

		@Override
		public String toString()
		{
			return (groupAddress >> 11) + "/" + ((groupAddress >> 8) & 7) + "/" + (groupAddress & 0xff)
				+ " = " + toHex(data);
		}
	}

	private static final int CONNECT_REQUEST = 0x0205;
	private static final int CONNECT_RESPONSE = 0x0206;
	private static final int CONNECTIONSTATE_REQUEST = 0x0207;
	private static final int CONNECTIONSTATE_RESPONSE = 0x0208;
	private static final int DISCONNECT_REQUEST = 0x0209;
	private static final int DISCONNECT_RESPONSE = 0x020a;
	private static final int DEVICE_CONFIGURATION_REQUEST = 0x0310;
	private static final int DEVICE_CONFIGURATION_ACK = 0x0311;
	private static final int TUNNELING_REQUEST = 0x0420;
	private static final int TUNNELING_ACK = 0x0421;

	private static final int TUNNEL_CONNECTION = 0x04;
	private static final int DEVICE_MGMT_CONNECTION = 0x03;

	private static final int L_DATA_REQ = 0x11;
	private static final int L_DATA_CON = 0x2e;
	private static final int L_DATA_IND = 0x29;
	private static final int M_PROP_READ_REQ = 0xfc;
	private static final int M_PROP_READ_CON = 0xfb;

	private static final int E_NO_ERROR = 0x00;
	private static final int E_CONNECTION_ID = 0x21;
	private static final int E_CONNECTION_TYPE = 0x22;
	private static final int E_NO_MORE_CONNECTIONS = 0x24;

	/** An open connection (tunnel or device management) of one client. */
	private static final class Connection
	{
		final int channel;
		final int type;
		final InetSocketAddress controlEndpoint;
		final InetSocketAddress dataEndpoint;
		final int individualAddress;
		int sendSequence;
		int receiveSequence;

		Connection(final int channel, final int type, final InetSocketAddress controlEndpoint,
			final InetSocketAddress dataEndpoint)
		{
			this.channel = channel;
			this.type = type;
			this.controlEndpoint = controlEndpoint;
			this.dataEndpoint = dataEndpoint;
			// tunnel addresses 15.15.1 ... 15.15.255
			individualAddress = GATEWAY_ADDRESS | channel;
		}
	}

	private final int requestedPort;
	/**
	 * Connections are never dropped for a missing CONNECTIONSTATE_REQUEST, unlike a KNXnet/IP
	 * server, which closes a connection after 120 s without one.
	 */
	private final Map<Integer, Connection> connections = new HashMap<>();
	private final Map<Integer, byte[]> values = new HashMap<>();
	private final List<GroupWrite> writes = new ArrayList<>();
	private DatagramSocket socket;
	private Thread receiver;

	/** @param port the UDP port on 127.0.0.1, 0 for any free port (see {@link #getPort()}) */
	public KnxGatewayStandIn(final int port)
	{
		requestedPort = port;
	}

	public static void main(final String[] args) throws Exception
	{
		final int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		final KnxGatewayStandIn gateway = new KnxGatewayStandIn(port).start();
		System.out.println("KNXnet/IP gateway stand-in on 127.0.0.1:" + gateway.getPort()
			+ ", manufacturer id 0x" + String.format("%04x", MANUFACTURER_ID) + " (Ctrl-C to stop)");
		gateway.receiver.join();
	}

	public synchronized KnxGatewayStandIn start() throws SocketException
	{
		socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
		receiver = new Thread(this::receive, "KNXnet/IP gateway stand-in");
		receiver.setDaemon(true);
		receiver.start();
		return this;
	}

	public synchronized void stop()
	{
		if (socket != null)
			socket.close();
		if (receiver != null)
			receiver.interrupt();
		connections.clear();
	}

	public int getPort()
	{
		return socket.getLocalPort();
	}

	/** Sets the value a group read of the address is answered with: the bytes after the APCI. */
	public synchronized void setValue(final int groupAddress, final byte[] data)
	{
		values.put(groupAddress, concat(new byte[] { 0, (byte) 0x80 }, data));
	}

	/** Sets a value of up to 6 bits (e.g. DPT 1.x), sent inside the APCI byte. */
	public synchronized void setCompactValue(final int groupAddress, final int bits)
	{
		values.put(groupAddress, new byte[] { 0, (byte) (0x80 | bits & 0x3f) });
	}

	/**
	 * A device on the bus writes a value of up to 6 bits (e.g. a DPT 1.x push button or contact):
	 * the value is stored and sent as an A_GroupValue_Write L_Data.ind to every tunnel.
	 */
	public synchronized void busWrite(final int groupAddress, final int bits) throws IOException
	{
		final byte[] tpdu = { 0, (byte) (0x80 | bits & 0x3f) };
		values.put(groupAddress, tpdu);
		for (final Connection c : connections.values())
			if (c.type == TUNNEL_CONNECTION)
				send(c, lData(L_DATA_IND, 0xbc, 0xe0, 0x1101, groupAddress, tpdu));
	}

	/** A device on the bus writes a value of one or more bytes (e.g. DPT 5.x, 9.x) to the address. */
	public synchronized void busWrite(final int groupAddress, final byte[] data) throws IOException
	{
		final byte[] tpdu = concat(new byte[] { 0, (byte) 0x80 }, data);
		values.put(groupAddress, tpdu);
		for (final Connection c : connections.values())
			if (c.type == TUNNEL_CONNECTION)
				send(c, lData(L_DATA_IND, 0xbc, 0xe0, 0x1101, groupAddress, tpdu));
	}

	/** @return the value last written to (or set for) the group address, null if none */
	public synchronized byte[] lastValue(final int groupAddress)
	{
		final byte[] tpdu = values.get(groupAddress);
		return tpdu == null ? null : valueOf(tpdu);
	}

	/** @return every group write received so far, oldest first */
	public synchronized List<GroupWrite> writes()
	{
		return new ArrayList<>(writes);
	}

	/** @return the number of open tunnelling connections */
	public synchronized int tunnels()
	{
		int n = 0;
		for (final Connection c : connections.values())
			if (c.type == TUNNEL_CONNECTION)
				n++;
		return n;
	}

	private void receive()
	{
		final byte[] buf = new byte[512];
		while (!socket.isClosed()) {
			final DatagramPacket p = new DatagramPacket(buf, buf.length);
			try {
				socket.receive(p);
				handle(Arrays.copyOf(p.getData(), p.getLength()), (InetSocketAddress) p.getSocketAddress());
			}
			catch (final IOException e) {
				// closed by stop(), or a failed send: go on while the socket is open
			}
			catch (final RuntimeException e) {
				System.err.println("KNX gateway stand-in: bad frame ignored: " + e);
			}
		}
	}

	private synchronized void handle(final byte[] f, final InetSocketAddress source) throws IOException
	{
		if (f.length < 6 || f[0] != 0x06 || f[1] != 0x10)
			return;
		final int service = u16(f, 2);
		switch (service) {
		case CONNECT_REQUEST:
			connect(f, source);
			break;
		case CONNECTIONSTATE_REQUEST: {
			final Connection c = connections.get(f[6] & 0xff);
			send(CONNECTIONSTATE_RESPONSE, new byte[] { f[6], (byte) (c == null ? E_CONNECTION_ID : E_NO_ERROR) },
				endpoint(f, 8, source));
			break;
		}
		case DISCONNECT_REQUEST: {
			final Connection c = connections.remove(f[6] & 0xff);
			send(DISCONNECT_RESPONSE, new byte[] { f[6], (byte) (c == null ? E_CONNECTION_ID : E_NO_ERROR) },
				endpoint(f, 8, source));
			break;
		}
		case TUNNELING_REQUEST:
		case DEVICE_CONFIGURATION_REQUEST:
			request(service, f);
			break;
		default:
			// acks from the client (TUNNELING_ACK, DEVICE_CONFIGURATION_ACK) and services not offered
			break;
		}
	}

	private void connect(final byte[] f, final InetSocketAddress source) throws IOException
	{
		final InetSocketAddress control = endpoint(f, 6, source);
		final InetSocketAddress data = endpoint(f, 14, source);
		final int type = f[23] & 0xff;
		int channel = 1;
		while (connections.containsKey(channel) && channel < 256)
			channel++;
		int status = E_NO_ERROR;
		if (type != TUNNEL_CONNECTION && type != DEVICE_MGMT_CONNECTION
			|| type == TUNNEL_CONNECTION && (f[22] < 4 || f[24] != 0x02))
			status = E_CONNECTION_TYPE;
		else if (channel > 255)
			status = E_NO_MORE_CONNECTIONS;
		if (status != E_NO_ERROR) {
			send(CONNECT_RESPONSE, new byte[] { 0, (byte) status }, control);
			return;
		}
		final Connection c = new Connection(channel, type, control, data);
		connections.put(channel, c);
		final byte[] crd = type == TUNNEL_CONNECTION
			? new byte[] { 4, (byte) type, (byte) (c.individualAddress >> 8), (byte) c.individualAddress }
			: new byte[] { 2, (byte) type };
		send(CONNECT_RESPONSE, concat(new byte[] { (byte) channel, E_NO_ERROR }, hpai(), crd), control);
	}

	private void request(final int service, final byte[] f) throws IOException
	{
		final Connection c = connections.get(f[7] & 0xff);
		if (c == null)
			return;
		final int seq = f[8] & 0xff;
		final int ack = service == TUNNELING_REQUEST ? TUNNELING_ACK : DEVICE_CONFIGURATION_ACK;
		if (seq == ((c.receiveSequence - 1) & 0xff)) {
			// repeated request: acknowledge again, do not act twice
			send(ack, new byte[] { 4, (byte) c.channel, (byte) seq, E_NO_ERROR }, c.dataEndpoint);
			return;
		}
		if (seq != c.receiveSequence)
			return;
		c.receiveSequence = (c.receiveSequence + 1) & 0xff;
		send(ack, new byte[] { 4, (byte) c.channel, (byte) seq, E_NO_ERROR }, c.dataEndpoint);
		final byte[] cemi = Arrays.copyOfRange(f, 6 + (f[6] & 0xff), f.length);
		if (service == TUNNELING_REQUEST && (cemi[0] & 0xff) == L_DATA_REQ)
			groupData(c, cemi);
		else if (service == DEVICE_CONFIGURATION_REQUEST && (cemi[0] & 0xff) == M_PROP_READ_REQ)
			propertyRead(c, cemi);
	}

	private void groupData(final Connection from, final byte[] req) throws IOException
	{
		final int off = 2 + (req[1] & 0xff);
		final int ctrl1 = req[off] & 0xff & ~0x01;
		final int ctrl2 = req[off + 1] & 0xff;
		final int source = u16(req, off + 2) == 0 ? from.individualAddress : u16(req, off + 2);
		final int destination = u16(req, off + 4);
		final byte[] tpdu = Arrays.copyOfRange(req, off + 7, off + 8 + (req[off + 6] & 0xff));

		// L_Data.con: the request as sent on the bus, without error
		send(from, lData(L_DATA_CON, ctrl1, ctrl2, source, destination, tpdu));

		if ((ctrl2 & 0x80) == 0 || tpdu.length < 2)
			return; // not a group telegram
		final int apci = (tpdu[0] & 0x03) << 8 | tpdu[1] & 0xc0;
		if (apci == 0x080) { // A_GroupValue_Write
			values.put(destination, tpdu);
			writes.add(new GroupWrite(destination, valueOf(tpdu)));
			for (final Connection c : connections.values())
				if (c != from && c.type == TUNNEL_CONNECTION)
					send(c, lData(L_DATA_IND, ctrl1, ctrl2, source, destination, tpdu));
		}
		else if (apci == 0x000) { // A_GroupValue_Read
			final byte[] value = values.get(destination);
			if (value == null)
				return;
			final byte[] response = value.clone();
			response[0] = 0;
			response[1] = (byte) (0x40 | response[1] & 0x3f);
			for (final Connection c : connections.values())
				if (c.type == TUNNEL_CONNECTION)
					send(c, lData(L_DATA_IND, ctrl1, ctrl2, GATEWAY_ADDRESS, destination, response));
		}
	}

	private void propertyRead(final Connection c, final byte[] req) throws IOException
	{
		final int objectType = u16(req, 1);
		final int pid = req[4] & 0xff;
		final int elements = (req[5] & 0xf0) >> 4;
		final int start = u16(req, 5) & 0x0fff;
		byte[] property = null; // the property's elements, 2 bytes each
		if (objectType == 0 && pid == 12)
			property = new byte[] { (byte) (MANUFACTURER_ID >> 8), (byte) MANUFACTURER_ID };
		else if (objectType == 0 && pid == 71)
			property = new byte[] { 0, 0 }; // interface object list: only the device object
		final byte[] header = Arrays.copyOfRange(req, 0, 7);
		header[0] = (byte) M_PROP_READ_CON;
		final byte[] con;
		if (property != null && start == 0 && elements == 1)
			con = concat(header, new byte[] { 0, (byte) (property.length / 2) });
		else if (property != null && start >= 1 && (start - 1 + elements) * 2 <= property.length)
			con = concat(header, Arrays.copyOfRange(property, (start - 1) * 2, (start - 1 + elements) * 2));
		else {
			header[5] &= 0x0f; // no elements: negative response with an error code
			con = concat(header, new byte[] { 0x07 }); // void data point
		}
		send(c, con);
	}

	private void send(final Connection c, final byte[] cemi) throws IOException
	{
		// Acks are never awaited: each request goes out once and the sequence moves on, unlike
		// KNXnet/IP, where an unacknowledged request is repeated once before the connection is
		// closed.
		final int service = c.type == TUNNEL_CONNECTION ? TUNNELING_REQUEST : DEVICE_CONFIGURATION_REQUEST;
		send(service, concat(new byte[] { 4, (byte) c.channel, (byte) c.sendSequence, 0 }, cemi), c.dataEndpoint);
		c.sendSequence = (c.sendSequence + 1) & 0xff;
	}

	private void send(final int service, final byte[] body, final InetSocketAddress to) throws IOException
	{
		final int length = 6 + body.length;
		final byte[] f = concat(new byte[] { 0x06, 0x10, (byte) (service >> 8), (byte) service,
			(byte) (length >> 8), (byte) length }, body);
		socket.send(new DatagramPacket(f, f.length, to));
	}

	private static byte[] lData(final int messageCode, final int ctrl1, final int ctrl2, final int source,
		final int destination, final byte[] tpdu)
	{
		return concat(new byte[] { (byte) messageCode, 0, (byte) ctrl1, (byte) ctrl2, (byte) (source >> 8),
			(byte) source, (byte) (destination >> 8), (byte) destination, (byte) (tpdu.length - 1) }, tpdu);
	}

	/** The HPAI at offset in f; 0.0.0.0:0 (a client behind NAT) means "answer to the source". */
	private static InetSocketAddress endpoint(final byte[] f, final int offset, final InetSocketAddress source)
		throws IOException
	{
		final byte[] ip = Arrays.copyOfRange(f, offset + 2, offset + 6);
		final int port = u16(f, offset + 6);
		if (port == 0 || Arrays.equals(ip, new byte[4]))
			return source;
		return new InetSocketAddress(InetAddress.getByAddress(ip), port);
	}

	/** The gateway's own data endpoint: the same socket, reached through the client's NAT as well. */
	private byte[] hpai()
	{
		final byte[] ip = socket.getLocalAddress().getAddress();
		final int port = socket.getLocalPort();
		return new byte[] { 8, 1, ip[0], ip[1], ip[2], ip[3], (byte) (port >> 8), (byte) port };
	}

	private static byte[] valueOf(final byte[] tpdu)
	{
		return tpdu.length == 2 ? new byte[] { (byte) (tpdu[1] & 0x3f) } : Arrays.copyOfRange(tpdu, 2, tpdu.length);
	}

	private static int u16(final byte[] b, final int offset)
	{
		return (b[offset] & 0xff) << 8 | b[offset + 1] & 0xff;
	}

	private static byte[] concat(final byte[]... parts)
	{
		int n = 0;
		for (final byte[] p : parts)
			n += p.length;
		final byte[] all = new byte[n];
		n = 0;
		for (final byte[] p : parts) {
			System.arraycopy(p, 0, all, n, p.length);
			n += p.length;
		}
		return all;
	}

	private static String toHex(final byte[] data)
	{
		final StringBuilder sb = new StringBuilder();
		for (final byte b : data)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
