package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;

import java.util.Collection;

/**
 * A widget used to group together an header and a list view as columns on tablets.
 */
public class ColumnWidget extends FrameLayout
{

	/**
	 * ColumnSize chooses the width dimension applied in build(); MEDIUM is the default.
	 */
	private static final String TAG = ColumnWidget.class.getSimpleName();

	public enum ColumnSize
	{
		SMALL,
		MEDIUM,
		LARGE
	}


	// Properties

	// Column size
	private ColumnSize columnSize = ColumnSize.MEDIUM;

	// Data
	private Collection data = null;

	// Main container
	private LinearLayout containerLayout = null;

	// Header
	private LinearLayout headerLayout = null;
	private RelativeLayout headerIconLayout = null;
	private AppCompatImageView headerIconImg = null;
	private TextView headerTitleLbl = null;

	// List view
	private LinearLayout listViewLayout = null;
	private ReusableListView listView = null;

	// Methods

	// Constructors
	public ColumnWidget(Context context)
	{
		super(context);

		// Build
		build();
	}
	public ColumnWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Build
		build();
	}
	public ColumnWidget(Context context, ColumnSize columnSize)
	{
		super(context);

		// Initialize column size
		this.columnSize = columnSize;

		// Build
		build();
	}
	public ColumnWidget(Context context, AttributeSet attrs, ColumnSize columnSize)
	{
		super(context, attrs);

		// Initialize column size
		this.columnSize = columnSize;

		// Build
		build();
	}

	// Build
	private void build()
	{
		// Column width
		int columnWidthRes = 0;

		// Layout inflater
		final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = layoutInflater.inflate(R.layout.column_layout, null);

		// Initialize views
		this.containerLayout = (LinearLayout) rootView.findViewById(R.id.column_container_layout);
		this.headerLayout = (LinearLayout) rootView.findViewById(R.id.column_header_layout);
		this.headerIconLayout = (RelativeLayout) rootView.findViewById(R.id.column_header_icon_layout);
		this.headerIconImg = (AppCompatImageView) rootView.findViewById(R.id.column_header_icon_img);
		this.headerTitleLbl = (TextView) rootView.findViewById(R.id.column_header_title_lbl);
		this.listViewLayout = (LinearLayout) rootView.findViewById(R.id.column_list_layout);
		this.listView = (ReusableListView) rootView.findViewById(R.id.column_listview);

		// Column width (depending on the size)
		switch (columnSize)
		{

		case SMALL:
			columnWidthRes = R.dimen.column_width_small;
			break;

		case MEDIUM:
			columnWidthRes = R.dimen.column_width_medium;
			break;

		case LARGE:
			columnWidthRes = R.dimen.column_width_large;
			break;

		default:
			break;

		}

		// Set width
		if (columnWidthRes > 0)
		{
			ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
			// getDimension() returns a float in pixels, and the cast truncates it. For example,
			// 240.7 becomes 240.
			params.width = (int) getContext().getResources().getDimension(columnWidthRes);
		}

		// Add root view to current view
		addView(rootView);

	}


	// Public methods

	// Data
	public Collection getData() {
		return data;
	}

	// List view
	public int getHeaderHeight()
	{
		// Exact spec with zero size; the current laid-out height is returned
		headerLayout.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
		return headerLayout.getHeight();
	}
	public int getHeaderIconHeightAndMargin()
	{
		// Exact spec with zero size; the current laid-out height is returned
		headerIconLayout.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
		// The margin is counted on both sides. For example, a 40px icon with a 8px margin gives 40
		// + 16 = 56.
		return headerIconLayout.getHeight() + (int) (getContext().getResources().getDimension(R.dimen.activity_obj_margins) * 2);
	}
	public AppCompatImageView getHeaderIconImg() {
		return headerIconImg;
	}
	public TextView getHeaderTitleLbl() {
		return headerTitleLbl;
	}
	public ReusableListView getListView() {
		return listView;
	}

	// Set data
	public void setDataWithAdapter(Collection data, Class<?> adapter)
	{
		// Update data
		this.data = data;

		// Initialize the adapter (real data of the list view)
		if (getListView() != null)
			if (adapter != null)
				// Set data
				if (data != null)
					getListView().setDataWithAdapter(data, adapter);
	}

}
