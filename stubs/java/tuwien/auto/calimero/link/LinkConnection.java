// Stand-in for KNXNetworkLinkIP.getConnection() (the patched calimero the app was written for had
// it; no release makes it public, no registry serves it): calimero-core 2.3 keeps the KNXnet/IP
// connection of a KNXNetworkLinkIP in the private field "conn". KnxCommunicator reads it here.
package tuwien.auto.calimero.link;

import java.lang.reflect.Field;

import tuwien.auto.calimero.knxnetip.KNXnetIPConnection;

public final class LinkConnection
{
	private LinkConnection()
	{
	}

	/**
	 * @return the KNXnet/IP connection of the link, or null if there is none or it cannot be read
	 */
	public static KNXnetIPConnection getConnection(final KNXNetworkLinkIP link)
	{
		try {
			final Field f = KNXNetworkLinkIP.class.getDeclaredField("conn");
			f.setAccessible(true);
			return (KNXnetIPConnection) f.get(link);
		}
		catch (final NoSuchFieldException e) {
			return null;
		}
		catch (final IllegalAccessException e) {
			return null;
		}
	}
}
