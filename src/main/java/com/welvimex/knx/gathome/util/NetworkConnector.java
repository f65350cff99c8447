/*
 * Finds a working connection by calling a supplied connector, first on a given host and then on
 * each IPv4 address of the device's up, non-loopback network interfaces, returning the first
 * non-null result. The name of the interface used last is kept in a static field and that
 * interface is scanned first next time. The host and exc arrays act as outputs: host[0] receives
 * the address used, and exc receives the collected exceptions.
 */
package com.welvimex.knx.gathome.util;

import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tuwien.auto.calimero.exception.KNXException;

public class NetworkConnector {
    /**
     * One connection attempt to an address; a non-null return counts as success, and any exception
     * is recorded before the next address is tried.
     */
    public interface Connector<T> {
        public T connect(InetAddress host) throws UnknownHostException, KNXException;
    }

    // interface of the last successful connection, tried first on the next scan
    public static String interfaceName;

    public static<T> T connectAny(Connector<T> connector, InetAddress[] host, Exception[] exc) {
        T nResult = null;
        List<Exception> exceptions = new ArrayList<>();
        InetAddress connected = null;
        // host[0] is tried directly when given; on failure it is overwritten with null before the
        // scan.
        if (host != null && host[0] != null) {
            try {
                nResult = connector.connect(host[0]);
                connected = host[0];
            } catch (Exception e) {
                exceptions.add(e);
            }
            if (host != null && host.length > 0) {
                host[0] = connected;
            }
            // A direct success returns here, so exc is not filled.
            if (nResult != null) {
                return nResult;
            }
        }
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // The remembered interface is moved to index 0, keeping the others in their order, so
            // it is tried before the rest.
            if (interfaceName != null) {
                for (int i = 0; i < interfaces.size(); i += 1) {
                    NetworkInterface nIt = interfaces.get(i);
                    if (nIt.getName().equals(interfaceName)) {
                        if (i > 0) {
                            interfaces.remove(i);
                            interfaces.add(0, nIt);
                        }
                        break;
                    }
                }
            }
            for (NetworkInterface intf : interfaces) {
                AppUtils.log(Log.DEBUG, "NI: " + intf.getDisplayName() + " - UP: " + intf.isUp() + " - LB: " + intf.isLoopback());
                if (!intf.isUp() || intf.isLoopback()) {
                    continue;
                }
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    AppUtils.log(Log.DEBUG, "NI: " + intf.getDisplayName() + " - ADDR: " + addr);
                    if (addr instanceof Inet4Address) {
                        AppUtils.log(Log.DEBUG, "NI: " + intf.getDisplayName() + " - INET4ADDRESS: " + addr);
                        try {
                            // A connector that returns null without throwing still ends this
                            // interface's address loop and updates interfaceName and connected,
                            // while the outer loop moves on to the next interface.
                            nResult = connector.connect(addr);
                        } catch (Exception e) {
                            exceptions.add(e);
                            continue;
                        }
                        try {
                            interfaceName = intf.getName();
                        } catch (Exception e) {
                            exceptions.add(e);
                            connected = addr;
                            continue;
                        }
                        connected = addr;
                        // only the first address that connects without error is tried on this interface
                        break;
                    }
                }
                if (nResult != null) {
                    break;
                }
            }
        } catch (SocketException se) {
            // interfaces cannot be read: stop scanning
        }
        // exc is filled from index 0 up to its own length; extra exceptions are dropped and slots
        // past the count keep their old values.
        if (exc != null) {
            System.arraycopy(exceptions.toArray(), 0, exc, 0, Math.min(exceptions.size(), exc.length));
        }
        // host[0] ends as the address last recorded, which may be one whose connector returned
        // null, or null if none was recorded.
        if (host != null && host.length > 0) {
            host[0] = connected;
        }
        return nResult;
    }
}
