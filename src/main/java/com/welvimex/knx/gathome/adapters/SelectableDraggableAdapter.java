/*
 * Generic list adapter for named elements with icons, used as selectable rows with an optional
 * drag handle. setSelectedItem records one highlighted position, and setDragEnabled controls
 * whether each row shows the drag icon. getView builds each row from scratch from the current
 * selection and drag settings and tags it with its item, so other code can read the item back from
 * the view.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IElementWithIcon;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class SelectableDraggableAdapter<T extends IElementWithIcon> extends ArrayAdapter<T> {

    private LayoutInflater inflater;
    private int selectedPosition = -1;
    private boolean dragEnabled = false;

    public SelectableDraggableAdapter(Context context) {
        // The row layout and its text view id are given to ArrayAdapter, although getView inflates
        // the row itself.
        super(context, R.layout.row_selectable_draggable, R.id.lblRowElement);
        inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedItem(T selectedItem) {
        // getPosition returns -1 for an item not in the list, which leaves no row highlighted;
        // notifyDataSetChanged redraws rows with the new highlight.
        selectedPosition = getPosition(selectedItem);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the change appears when rows are next built by getView.
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {

        long started = System.currentTimeMillis();
        IElementWithIcon item = (IElementWithIcon)getItem(position);
        AppUtils.log(Log.DEBUG, "[A] <" + (item != null ? item.getClass().getSimpleName() : "") + "> getView(" + position + ") BEGIN");

        View rowView = inflater.inflate(R.layout.row_selectable_draggable, parent, false);

        // Set background according with selection mode
        LinearLayout parentLayout = (LinearLayout)rowView.findViewById(R.id.row_selectable_draggable_parent_layout);
        if(position == selectedPosition) {
            parentLayout.setBackgroundColor(getContext().getResources().getColor(R.color.element_selected));
        } else {
            parentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.row_background_selector));
        }

        ((TextView)rowView.findViewById(R.id.lblRowElement)).setText(item.getName());
        ImageView iconView = (ImageView)rowView.findViewById(R.id.imgRowElement);
        // An icon starting with "#" is parsed as an integer after the "#" (for example "#12" gives
        // 12), and text after it that is not a number throws NumberFormatException. Any other
        // value, including null, is looked up by name through the App instance.
        if(item.getIcon() != null && item.getIcon().startsWith("#")) {
            BitmapLoader.setIconImage(iconView, Integer.parseInt(item.getIcon().substring(1)));
        }
        else {
            iconView.setImageBitmap(App.getInstance().getIconBitmap(item.getIcon()));
        }

        // Show the drag icon only when dragging is enabled
        ImageView dragIconImg = (ImageView)rowView.findViewById(R.id.row_selectable_draggable_drag_icon_img);
        if(dragEnabled) {
            dragIconImg.setVisibility(View.VISIBLE);
            BitmapLoader.setImageCached(dragIconImg, R.raw.custom_scene_drag_icon, R.dimen.customscene_select_element_drag_icon_size, R.dimen.customscene_select_element_drag_icon_size);
        } else {
            dragIconImg.setVisibility(View.GONE);
        }

        AppUtils.log(Log.DEBUG, "[A] <" + (item != null ? item.getClass().getSimpleName() : "") + "> getView(" + position + ") END: " + (System.currentTimeMillis() - started) + " ms");

        // Tagging under appid_associated_item lets code holding only the row view get the element
        // it shows.
        rowView.setTag(R.id.appid_associated_item, item);
        return rowView;
    }

}
