/*
 * Base adapter for list rows whose items carry a name and an icon. Every getView call inflates a
 * fresh row from the configured layout, fills the label and the image, and tags the row with its
 * item. Subclasses pass their own row layout to the constructor. They call super.getView to get
 * this filled row and then add their own controls to it.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IElementWithIcon;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class BaseRowAdapter<T extends IElementWithIcon> extends ArrayAdapter<T> {

    /**
     * Shared with subclasses, which use it to inflate their extra controls. Both constructors set
     * it through initInflater, so it is ready before any getView.
     */
    protected LayoutInflater inflater;
    /**
     * Stays as the default unless the second constructor replaces it; getRowLayout returns it for
     * each row inflation.
     */
    private int rowLayoutRes = R.layout.row_main_default;

    public BaseRowAdapter(Context context) {
        super(context, R.layout.row_main_default, R.id.lblRowElement);
        initInflater();
    }

    public BaseRowAdapter(Context context, int rowLayoutRes) {
        super(context, rowLayoutRes, R.id.lblRowElement);
        this.rowLayoutRes = rowLayoutRes;
        initInflater();
    }

    public void initInflater() {
        inflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getRowLayout() {
        return rowLayoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Start time for the debug log at the end, which reports how many milliseconds the row
        // took to build.
        long start = System.currentTimeMillis();
        IElementWithIcon currentRow = this.getItem(position);
        AppUtils.log(Log.DEBUG, "[A] <" + (currentRow != null ? currentRow.getClass().getSimpleName() : "") + "> getView(" + position + ") BEGIN");

        // creates the new view for the row
        View rowView = inflater.inflate(getRowLayout(), parent, false);

        // initializes the formatting
        TextView lblRowElement = (TextView) rowView
                .findViewById(R.id.lblRowElement);
        lblRowElement.setText(currentRow.getName());
        ImageView imgRowElement = (ImageView) rowView
                .findViewById(R.id.imgRowElement);

        // An icon that starts with "#" carries a number: "#42" becomes the substring "42", which
        // is parsed to 42 and handed to BitmapLoader. Text after "#" that is not an integer throws
        // NumberFormatException. A null icon, or one without "#", is looked up by name in the App
        // icon cache.
        if (currentRow.getIcon() != null && currentRow.getIcon().startsWith("#")) {
            BitmapLoader.setIconImage(imgRowElement, Integer.parseInt(currentRow.getIcon().substring(1)));
        } else {
            Bitmap bmp = App.getInstance().getIconBitmap(currentRow.getIcon());
            imgRowElement.setImageBitmap(bmp);
        }

        AppUtils.log(Log.DEBUG, "[A] <" + (currentRow != null ? currentRow.getClass().getSimpleName() : "") + "> getView(" + position + ") END: " + (System.currentTimeMillis() - start) + " ms");

        // Lets the item be read back from the row view. Subclasses may replace this tag with a
        // different object after calling this method.
        rowView.setTag(R.id.appid_associated_item, currentRow);

        return rowView;
    }

}
