/*
 * Accepts a KNX/IP gateway only if device property reads return manufacturer id bytes 0x00 0x19
 * and, when checkSerialNumber is set, a serial equal to expectedSerial. It first reads from the
 * interface directly; if that throws, it connects the tunnel, discovers the interface's individual
 * address and reads through it. The property client is closed in finally, even when a read throws.
 */
package com.welvimex.knx.gathome;

import android.util.Log;

import com.welvimex.knx.gathome.util.AppUtils;

import java.net.UnknownHostException;
import java.util.Arrays;

import tuwien.auto.calimero.IndividualAddress;
import tuwien.auto.calimero.exception.KNXException;

public class GatewayVerifier {

	public static boolean checkSerialNumber;
	public static boolean loadClientAddresses;

	private static final byte[] expectedSerial = { (byte) 0x00, (byte) 0x00,
			(byte) 0xc5, (byte) 0x07, (byte) 0x01, (byte) 0x12 };

	public static boolean verifyGateway(KnxCommunicator s) throws UnknownHostException, KNXException {

		boolean isok = false;
		byte[] res;
		byte[] serial = null;
		IndividualAddress addr;
		
		try
		{
			App.knxAddrGateway = null;
			
			try
			{
				// primo tentativo direttamente al gateway (se gira..)
				res = App.comm.readDeviceProperty(null, 0, 12, 1, 1);
				// A null address makes the later serial and table reads also target the interface
				// itself.
				addr = null;
			}
			catch(Throwable t)
			{
				App.comm.connect();
				addr = s.discoverDeviceAddress(10000);
				res = App.comm.readDeviceProperty(addr, 0, 12, 1, 1);
			}
	
			AppUtils.log(Log.DEBUG, String.format("[CONN] KNX/IP Interface Manufacturer Id: %02x%02x",  res[0], res[1]));
			
			if(checkSerialNumber)
			{
				serial = App.comm.readDeviceProperty(addr, 0, 78, 1, 1);
			}

			if(loadClientAddresses)
			{
				byte[] table = App.comm.readDeviceProperty(addr, 6, 53, 1, 5);
			
				App.clientIndividualAddresses.clear();
	
				// Five two-byte entries are taken in order, so j = 4 reads table[8] and table[9];
				// fewer than ten bytes would throw.
				for (int j = 0; j < 5; j++) {
					App.clientIndividualAddresses.add(new IndividualAddress(
							new byte[] { table[j * 2], table[j * 2 + 1] }));
				}
			}
			
			// With checkSerialNumber off, serial stays null and only the manufacturer id decides.
			if(!checkSerialNumber || Arrays.equals(serial, expectedSerial))
			{
				if(res[0] == 0x00 && res[1] == 0x19)
				{
					isok = true;
				}
			}
		}
		finally
		{
			s.closePropertyClient();
		}

		return isok;
	}

}
