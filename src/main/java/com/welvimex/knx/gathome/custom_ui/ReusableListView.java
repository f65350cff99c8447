/*
 * A ListView that creates its adapter by reflection from a class and fills it with a collection in
 * a single call. The adapter class needs a public constructor that takes only a Context and must
 * extend ArrayAdapter to be used. Reflection failures are logged as warnings and leave the list
 * unchanged.
 */
package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class ReusableListView extends ListView {

    private static final String TAG = ReusableListView.class.getSimpleName();

    public ReusableListView(Context context) {
        super(context);
    }

    public ReusableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReusableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null data or a null class does nothing. Each call builds a fresh adapter, so the new data
     * replaces what the list showed before rather than being appended to it.
     */
    public void setDataWithAdapter(Collection data, Class<?> adapterClass){
        if(adapterClass != null && data != null){
            try {
                Class<?> adapterClazz = Class.forName(adapterClass.getName());
                Object adapter = adapterClazz.getConstructor(Context.class).newInstance(getContext());

                // An adapter that is not an ArrayAdapter is discarded without any log entry, and
                // the list keeps its previous adapter.
                if(adapter instanceof ArrayAdapter){
                    ArrayAdapter castedAdapter = (ArrayAdapter) adapter;
                    castedAdapter.addAll(data);
                    setAdapter(castedAdapter);
                }
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "Errore durante l'istanziazione dell'adapter dinamico - class not found", e);
            } catch (InstantiationException e) {
                Log.w(TAG, "Errore durante l'istanziazione dell'adapter dinamico - instantiation error", e);
            } catch (IllegalAccessException e) {
                Log.w(TAG, "Errore durante l'istanziazione dell'adapter dinamico - illegal access error", e);
            } catch (NoSuchMethodException e) {
                Log.w(TAG, "Errore durante l'istanziazione dell'adapter dinamico - no such method error", e);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the adapter's constructor arrives here wrapped, and
                // is logged rather than rethrown.
                Log.w(TAG, "Errore durante l'istanziazione dell'adapter dinamico - invocation target error", e);
            }
        }
    }
	
	
}
