package com.welvimex.schemas.knxapp_v10;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

/**
 * Communication object read from XML by the Simple framework; the annotations give the attribute
 * names used when parsing.
 */
public class Comobj {
    @Attribute(name = "associated-command", required = false)
    protected ComobjType associatedCommand;
    @Attribute(name = "factor", required = false)
    protected Double factor;
    /**
     * Required attribute, so parsing fails when it is absent; getGroupaddress depends on it being
     * set.
     */
    @Attribute(name = "groupaddress", required = true)
    protected String groupaddress;  // one or more addresses, separated by spaces
    @Attribute(name = "is-feedback", required = false)
    protected Boolean isFeedback;
    @ElementList(entry = "meta", inline = true, required = false)
    protected List<Metatag> meta;
    @Attribute(name = "name", required = true)
    protected ComobjType name;
    /**
     * A primitive short, so an object built without parsing has size 0 and not null.
     */
    @Attribute(name = "size", required = true)
    protected short size;
    @Attribute(name = "type", required = false)
    protected ComobjDatasubtypes type;
    @Attribute(name = "unit", required = false)
    protected String unit;


    /**
     * Gets the value of the associatedCommand property.
     *
     * @return possible object is
     * {@link ComobjType }
     */
    public ComobjType getAssociatedCommand() {
        return associatedCommand;
    }

    /**
     * Gets the value of the factor property.
     *
     * @return possible object is
     * {@link Double }
     */
    public Double getFactor() {
        return factor;
    }

    /**
     * Gets the group addresses parsed from the space-separated groupaddress property.
     *
     * @return list of {@link Integer }
     */
    public List<Integer> getGroupaddress() {
        // Splits on exactly one space, so "1  2" yields an empty piece and parseInt throws
        // NumberFormatException; any piece that is not a number throws the same way.
        String[] arr = groupaddress.split(" ");
        ArrayList<Integer> output = new ArrayList<>();
        for (String str : arr) {
            // A new list is built on every call, so changing the result does not change the stored
            // string.
            output.add(Integer.parseInt(str));
        }
        return output;
    }

    /**
     * Gets the value of the meta property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a {@code set} method for the meta property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMeta().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Metatag }
     */
    public List<Metatag> getMeta() {
        // The list is created on first access, so callers never get null, even when the XML has no
        // meta entries.
        if (meta == null) {
            meta = new ArrayList<>();
        }
        return this.meta;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link ComobjType }
     */
    public ComobjType getName() {
        return name;
    }

    /**
     * Gets the value of the size property.
     */
    public short getSize() {
        return size;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link ComobjDatasubtypes }
     */
    public ComobjDatasubtypes getType() {
        return type;
    }

    /**
     * Gets the value of the unit property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Gets the value of the isFeedback property.
     *
     * @return the property value, or false if it is not set
     */
    public boolean isIsFeedback() {
        // A missing is-feedback attribute counts as false, so callers can use a primitive boolean
        // safely.
        if (isFeedback == null) {
            return false;
        } else {
            // Auto-unboxing is safe here because null is handled above.
            return isFeedback;
        }
    }

    /**
     * Sets the value of the associatedCommand property.
     *
     * @param value allowed object is
     *              {@link ComobjType }
     */
    public void setAssociatedCommand(ComobjType value) {
        this.associatedCommand = value;
    }

    /**
     * Sets the value of the factor property.
     *
     * @param value allowed object is
     *              {@link Double }
     */
    public void setFactor(Double value) {
        this.factor = value;
    }

    /**
     * Sets the value of the isFeedback property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsFeedback(Boolean value) {
        this.isFeedback = value;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link ComobjType }
     */
    public void setName(ComobjType value) {
        this.name = value;
    }

    /**
     * Sets the value of the size property.
     */
    public void setSize(short value) {
        this.size = value;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link ComobjDatasubtypes }
     */
    public void setType(ComobjDatasubtypes value) {
        this.type = value;
    }

    /**
     * Sets the value of the unit property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUnit(String value) {
        this.unit = value;
    }

}
