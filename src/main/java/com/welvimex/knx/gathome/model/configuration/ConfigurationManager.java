package com.welvimex.knx.gathome.model.configuration;

import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.NodeException;
import org.xml.sax.SAXException;

/**
 * Classe utility per scrivere o leggere il file che contiene la configurazione dell'impianto KNX
 */
public class ConfigurationManager {

	/**
	 * Holds static helpers only and is never instantiated.
	 */
	private ConfigurationManager()
	{}

	/**
	 * Reads the installation XML with Simple XML. A new Persister is made on each call, so no
	 * state is shared between calls. In the default strict mode, XML elements with no mapping in
	 * KnxInstallation make the read fail.
	 */
	public static KnxInstallation Deserialize(File source) throws Exception {

		Persister persister = new Persister();
		KnxInstallation out = persister.read(KnxInstallation.class,source);
		return out;
	}

	/**
	 * Same mapping as the File variant. The caller keeps ownership of the stream.
	 */
	public static KnxInstallation Deserialize(InputStream source) throws Exception {

		Persister persister = new Persister();
		KnxInstallation out = persister.read(KnxInstallation.class,source);
		return out;
	}

	/**
	 * Funzione che seriallizza su un file l'oggetto describing_knx passato come parametro.
	 * @param describing_knx
	 * @param fileDest
	 * @throws IOException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws XMLStreamException 
	 * @throws ConvertException 
	 * @throws PersistenceException 
	 * @throws NodeException
	 */
	public static void Serialize(KnxInstallation describing_knx, File fileDest) throws Exception {

		// Create the dump/serializer.
		Persister persister = new Persister();
		// Writes the whole installation to fileDest, replacing what the file held.
		persister.write(describing_knx,fileDest);
	}

	/**
	 * Funzione che seriallizza su uno stream l'oggetto describing_knx passato come parametro.
	 * @param describing_knx
	 * @param fileDest
	 * @throws IOException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws XMLStreamException 
	 * @throws ConvertException 
	 * @throws PersistenceException 
	 * @throws NodeException 
	 */
	public static void Serialize(KnxInstallation describing_knx, OutputStream fileDest) throws Exception {

		// Create the dump/serializer.
		Persister persister = new Persister();
		// The caller keeps ownership of the stream and must close it.
		persister.write(describing_knx,fileDest);
	}
}
