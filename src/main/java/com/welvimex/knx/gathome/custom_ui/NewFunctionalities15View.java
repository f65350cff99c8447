/*
 * A static panel inflated from a single layout that shows a logo, a title, and title/description
 * pairs for custom scenes, eco and IP cameras. Its views are looked up during build, but nothing
 * here changes their text. Only the confirm button is exposed through getConfirmBtn, so the owner
 * attaches the click handling, for example to dismiss the panel.
 */
package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class NewFunctionalities15View extends FrameLayout {

    private ImageView logoImg = null;
    private TextView  title = null, customScenesTitle = null, customScenesDescription = null, ecoTitle = null,
                        ecoDescription = null, ipCamerasTitle = null, ipCamerasDescription = null;
    private Button    confirmBtn = null;
	
	public NewFunctionalities15View(Context context) {
		super(context);
		build();
	}
	
	public NewFunctionalities15View(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}

    public NewFunctionalities15View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void build() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added as the only child of this FrameLayout at the end of
		// build.
		View stdView = inflater.inflate(R.layout.view_new_functionalities_1_5, null);
		
		logoImg = (ImageView) stdView.findViewById(R.id.newfunctionalities15_logo_img);
		title = (TextView) stdView.findViewById(R.id.newfunctionalities15_title);
		customScenesTitle = (TextView) stdView.findViewById(R.id.newfunctionalities15_customscenes_title);
		customScenesDescription = (TextView) stdView.findViewById(R.id.newfunctionalities15_customscenes_description);
		ecoTitle = (TextView) stdView.findViewById(R.id.newfunctionalities15_eco_title);
		ecoDescription = (TextView) stdView.findViewById(R.id.newfunctionalities15_eco_description);
		ipCamerasTitle = (TextView) stdView.findViewById(R.id.newfunctionalities15_ipcameras_title);
		ipCamerasDescription = (TextView) stdView.findViewById(R.id.newfunctionalities15_ipcameras_description);
		confirmBtn = (Button) stdView.findViewById(R.id.newfunctionalities15_confirm_btn);
		
		// In the layout editor preview the logo stays empty; at runtime BitmapLoader fills it from
		// a raw resource.
		if(!isInEditMode()){
            BitmapLoader.setIconImage(logoImg, R.raw.logo_app_connected);
		}
		
		this.addView(stdView);
	}

	/**
	 * The panel sets no listener on this button itself; the caller decides what confirming does.
	 */
	public Button getConfirmBtn() {
		return confirmBtn;
	}
}
