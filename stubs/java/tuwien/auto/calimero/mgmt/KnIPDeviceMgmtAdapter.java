// Stand-in for tuwien.auto.calimero.mgmt.KnIPDeviceMgmtAdapter (calimero 2.0; not served by any
// registry): calimero-core 2.3 calls it LocalDeviceMgmtAdapter (same arguments, but its
// constructor also throws InterruptedException). This class opens a 2.3 LocalDeviceMgmtAdapter
// and hands every PropertyAdapter call on to it.
package tuwien.auto.calimero.mgmt;

import java.net.InetSocketAddress;

import tuwien.auto.calimero.exception.KNXException;

public class KnIPDeviceMgmtAdapter implements PropertyAdapter
{
	private final LocalDeviceMgmtAdapter adapter;

	public KnIPDeviceMgmtAdapter(final InetSocketAddress localEP, final InetSocketAddress serverCtrlEP,
		final boolean useNat, final PropertyAdapterListener l, final boolean queryWriteEnable)
		throws KNXException
	{
		try {
			adapter = new LocalDeviceMgmtAdapter(localEP, serverCtrlEP, useNat, l, queryWriteEnable);
		}
		catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new KNXException("interrupted while connecting to " + serverCtrlEP);
		}
	}

	public void setProperty(final int objIndex, final int pid, final int start, final int elements,
		final byte[] data) throws KNXException, InterruptedException
	{
		adapter.setProperty(objIndex, pid, start, elements, data);
	}

	public byte[] getProperty(final int objIndex, final int pid, final int start, final int elements)
		throws KNXException, InterruptedException
	{
		return adapter.getProperty(objIndex, pid, start, elements);
	}

	public byte[] getDescription(final int objIndex, final int pid, final int propIndex)
		throws KNXException, InterruptedException
	{
		return adapter.getDescription(objIndex, pid, propIndex);
	}

	public String getName()
	{
		return adapter.getName();
	}

	public boolean isOpen()
	{
		return adapter.isOpen();
	}

	public void close()
	{
		adapter.close();
	}
}
