/*
 * Chooses how a device control is created for a configuration element, and reads Comobj metadata
 * for controls. Elements implementing IProvidesCustomKnxDevice supply their own device. Any other
 * element is looked up by type in a table, with unmapped types falling back to the first entry,
 * and its class is instantiated reflectively. The metadata helpers pick the first Comobj with a
 * given name and feedback flag, then the first Metatag with a given name.
 */
package com.welvimex.knx.gathome.controls;

import com.welvimex.knx.gathome.interfaces.IKnxDevice;
import com.welvimex.knx.gathome.model.data_structures.IProvidesCustomKnxDevice;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.welvimex.schemas.knxapp_v10.Metatag;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

public class KnxDeviceFactory {

    public static class DeviceTypeEntry implements DeviceCreator {

        ElementType type;
        Class       deviceClass;

        public DeviceTypeEntry(ElementType type, Class deviceClass) {
            this.type = type;
            this.deviceClass = deviceClass;
        }

        public ElementType getType() {
            return type;
        }

        @Override
        public IKnxDevice newInstance() {
            IKnxDevice device = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; if access or
                // instantiation fails the exception is swallowed and null is returned, so callers
                // must handle null.
                device = (IKnxDevice) deviceClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {

            }
            return device;
        }
    }

    public interface DeviceCreator {
        IKnxDevice newInstance();
    }


    /**
     * Order matters: the first entry, Light with OnOffControl, is what findDeviceEntry returns for
     * unmapped types.
     */
    static final DeviceTypeEntry[] deviceTypes = {
            new DeviceTypeEntry(ElementType.Light,OnOffControl.class),
            new DeviceTypeEntry(ElementType.Relay,OnOffControl.class),
            new DeviceTypeEntry(ElementType.RollingShutter,ShutterControl.class),
            new DeviceTypeEntry(ElementType.VenetianBlind,VenetianBlindControl.class),
            new DeviceTypeEntry(ElementType.Dimmer,DimmerDevice.class),
            new DeviceTypeEntry(ElementType.RGBDimmer,DimRgbControl.class),
            new DeviceTypeEntry(ElementType.HVACMaster,HvacMasterControl.class),
            new DeviceTypeEntry(ElementType.HVACSetPointMaster,HvacSetpointMasterControl.class),
            new DeviceTypeEntry(ElementType.GenericInput,GenericInputOutputControl.class),
            new DeviceTypeEntry(ElementType.GenericOutput,GenericInputOutputControl.class),
            new DeviceTypeEntry(ElementType.GenericInputOutput,GenericInputOutputControl.class)
    };

    /**
     * uniqueIndex builds an immutable map and throws during class initialisation if two entries
     * share a type, so each ElementType may appear only once in deviceTypes.
     */
    static final Map<ElementType, DeviceTypeEntry> deviceByType =
            Maps.uniqueIndex(Arrays.asList(deviceTypes),
                    KnxDeviceFactory::typeOf);

    public static DeviceTypeEntry findDeviceEntry(ElementType type) {
        DeviceTypeEntry spec = deviceByType.get(type);
        // For example RGBDimmer maps to DimRgbControl, while a type missing from the table, or
        // null, yields the Light entry.
        return spec == null ? deviceTypes[0] : spec;
    }

    public static DeviceCreator creatorFor(Element element) {
        if (element instanceof IProvidesCustomKnxDevice)
            return () -> customDevice(element);
        return findDeviceEntry(element.getType());
    }

    private static IKnxDevice customDevice(Element element) {
        return ((IProvidesCustomKnxDevice) element).getKnxDevice();
    }

    public static String getMetadataValue(Element element, ComobjType pipetype,
            Metadata attribname) {

        return lookupMetadataValue(element, pipetype, false, attribname, null);
    }

    public static String getMetadataValueOr(Element element, ComobjType pipetype,
            Metadata attribname, String def) {

        return lookupMetadataValue(element, pipetype, false, attribname, def);
    }

    public static String lookupMetadataValue(Element element, ComobjType pipetype, boolean feedback,
            Metadata attribute, String defaultValue) {

        // Both filters are lazy views, so getFirst stops at the first match. Example: a
        // non-feedback DimValue Comobj with a default_ Metatag of "true" yields "true"; with no
        // such Comobj or no such Metatag, defaultValue is returned, which is null through
        // getMetadataValue.
        final Comobj comobj = Iterables.getFirst(
                Collections2.filter(element.getComobj(),
                        c -> matchesComobjType(pipetype, feedback, c)), null);
        if (comobj == null)
            return defaultValue;

        final Metatag meta = Iterables.getFirst(
                Collections2.filter(comobj.getMeta(),
                        m -> matchesMetadata(attribute, m)), null);
        if (meta == null)
            return defaultValue;

        return meta.getValue();
    }

    public static Comobj findComobj(Element element, ComobjType pipetype, boolean feedback) {

        // Same match as lookupMetadataValue; returns null when the element has no Comobj with this
        // name and feedback flag.
        return Iterables.getFirst(
                Collections2.filter(element.getComobj(),
                        c -> matchesComobjFlag(pipetype, feedback, c)), null);
    }

    private static boolean matchesComobjFlag(ComobjType pipetype, boolean feedback, Comobj c) {

        // Names are enum constants compared by identity, and the feedback flag must equal the
        // requested one, so one query never matches both feedback and non-feedback Comobjs.
        return c.getName() == pipetype && (feedback == c.isIsFeedback());
    }

    private static boolean matchesComobjType(ComobjType pipetype, boolean feedback, Comobj c) {

        return (c.getName()==pipetype) && (feedback==c.isIsFeedback());
    }

    private static boolean matchesMetadata(final Metadata attribname, Metatag m) {

        return m.getName() == attribname;
    }

    private static ElementType typeOf(DeviceTypeEntry spec) {
        return spec.getType();
    }
}
