// Stand-in for tuwien.auto.calimero.dptxlator.DPTXlator3ByteRGB (a local addition to the calimero
// the app was written for; no release has it, no registry serves it): DPT 232.600, three bytes
// red, green, blue, value text "r,g,b" (DimRGBValueStateManager writes "%d,%d,%d" and parses on
// commas and spaces; calimero-core 2.3's own DPTXlatorRGB uses "r:.. g:.. b:.."). KnxCommunicator
// registers it for main number 232 in place of 2.3's DPTXlatorRGB.
package tuwien.auto.calimero.dptxlator;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import tuwien.auto.calimero.exception.KNXFormatException;

public class DPTXlator3ByteRGB extends DPTXlator
{
	public static final DPT DPT_RGB = new DPT("232.600", "RGB value 3x(0..255)", "0,0,0",
		"255,255,255", "r,g,b");

	private static final Map types = new HashMap();

	static {
		types.put(DPT_RGB.getID(), DPT_RGB);
	}

	public DPTXlator3ByteRGB(final DPT dpt) throws KNXFormatException
	{
		this(dpt.getID());
	}

	public DPTXlator3ByteRGB(final String dptID) throws KNXFormatException
	{
		super(3);
		setTypeID(types, dptID);
		data = new short[3];
	}

	public final int[] getRGBValue()
	{
		return new int[] { data[0], data[1], data[2] };
	}

	public String[] getAllValues()
	{
		final String[] s = new String[data.length / 3];
		for (int i = 0; i < s.length; ++i)
			s[i] = data[3 * i] + "," + data[3 * i + 1] + "," + data[3 * i + 2];
		return s;
	}

	public Map getSubTypes()
	{
		return types;
	}

	protected static Map getSubTypesStatic()
	{
		return types;
	}

	protected void toDPT(final String value, final short[] dst, final int index)
		throws KNXFormatException
	{
		final StringTokenizer st = new StringTokenizer(value, ", ");
		if (st.countTokens() != 3)
			throw new KNXFormatException("RGB value needs \"r,g,b\": " + value);
		for (int i = 0; i < 3; ++i) {
			final String token = st.nextToken();
			try {
				final int c = Integer.parseInt(token);
				if (c < 0 || c > 255)
					throw new KNXFormatException("RGB component out of range [0..255]: " + token);
				dst[3 * index + i] = (short) c;
			}
			catch (final NumberFormatException e) {
				throw new KNXFormatException("wrong RGB component: " + token);
			}
		}
	}
}
