/*
 * Writes a preset string into the XML output verbatim, without escaping, by reaching into the
 * serializer's internals.
 */
package com.obrinia.exksoap2.serialization;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.ksoap2.serialization.ValueWriter;
import org.xmlpull.v1.XmlSerializer;

public class RawXml implements ValueWriter { // this particular implementation of ValueWriter writes a string of text into the stream

    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }

    /**
     * Uses reflection to call the serializer's own non-public check(false), then writes value
     * straight to its private writer field. The getDeclared lookups search only the serializer's
     * concrete class, not its superclasses. Any reflection failure is printed and the value is not
     * written; a null value throws NullPointerException.
     */
    public void write(XmlSerializer writer) throws IOException {

		Method checkMethod;
		try {
			checkMethod = writer.getClass().getDeclaredMethod("check", Boolean.TYPE);
			checkMethod.setAccessible(true);
			checkMethod.invoke(writer, false);
	
		Field writerField = writer.getClass().getDeclaredField("writer");
		writerField.setAccessible(true);
		((Writer)writerField.get(writer)).write(value.toString());
		
        } catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

    }
}
