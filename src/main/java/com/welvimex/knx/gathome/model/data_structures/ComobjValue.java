/*
 * Holds the latest raw bytes of one communication object and pushes each update to registered
 * RxJava observers. setValue stores the bytes and then passes this holder to onNext, so observers
 * read the new bytes through getValue. previousValue changes only through its own setter and is
 * never touched by setValue.
 */
package com.welvimex.knx.gathome.model.data_structures;

import io.reactivex.Observer;

import com.welvimex.schemas.knxapp_v10.Comobj;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import tuwien.auto.calimero.GroupAddress;

public class ComobjValue {

    private static final String TAG = ComobjValue.class.getSimpleName();
    private byte[] value = null;
    private byte[] previousValue = null;

    private List<Observer<ComobjValue>> observers = new ArrayList<>();
    private Comobj comobj;

    public ComobjValue(Comobj comobj) {
        this.comobj = comobj;
    }

    public void addObserver(Observer<ComobjValue> observer) {
        observers.add(observer);
    }

    public Comobj getComobj() {
        return comobj;
    }

    /**
     * Builds the address from the first entry of the comobj's group address list, with 0 as the
     * fallback for an empty list, and returns null when no comobj is attached.
     */
    public GroupAddress getComobjGroupAddress() {
        return getComobj() != null ? new GroupAddress(Iterables.getFirst(getComobj().getGroupaddress(), 0)) : null;
    }

    /**
     * Expects setValue to have been called with a non-null array. A two-byte value gives offset 1
     * and any other length gives 2, so a four-byte value gives 2.
     */
    public int getPayloadOffset() {
        return value.length == 2 ? 1 : 2;
    }

    public byte[] getPreviousValue() {
        return previousValue;
    }

    public byte[] getValue() {
        return value;
    }

    public void removeObserver(Observer<ComobjValue> observer) {
        observers.remove(observer);
    }

    public void setPreviousValue(byte[] previousValue) {
        this.previousValue = previousValue;
    }

    public void setValue(byte[] value) {
        // Observers run synchronously on the caller's thread, in registration order, even when the
        // new value equals the old one. A copy is walked, so an observer may remove itself.
        this.value = value;
        for (Observer<ComobjValue> observer : new ArrayList<>(observers)) {
            observer.onNext(this);
        }
    }
}
