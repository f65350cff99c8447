/*
 * Builds list rows for scenes, each with a play button and, when the scene allows learning, a
 * learn button. createSceneView is static and builds the scene controls by itself. Play and learn
 * run Scenes calls on App.pool; learning first asks for confirmation and afterwards posts a result
 * dialog through the app's handler. getView puts those controls into a row, shows the expand
 * button only for learnable scenes and wires the favourite toggle to the favourites manager.
 * Expand and favourite changes are forwarded to replaceable listeners whose defaults do nothing.
 */
package com.welvimex.knx.gathome.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.Scenes;
import com.welvimex.knx.gathome.model.list_wrappers.SceneWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

/**
 * Adapter used to display Scene objects as list items
 */
public class SceneAdapter extends BaseRowAdapter<SceneWrapper> {

	/**
	 * While false, changes of the expand button are forwarded to moreClickListener; setting it to
	 * true silences them.
	 */
	public boolean clickEnabled = false;

	public SceneAdapter(Context context) {
		super(context, R.layout.row_main_element);
	}

	/**
	 * Needs only a Context and a scene, so the controls can be built without an adapter instance.
	 */
	public static View createSceneView(Context context, final KnxInstallation.Scenes.Scene wrappedObject) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewScene = inflater.inflate(R.layout.controls_scene, null);

		{
			ImageButton btnPlayScene = ViewUtils.findView(viewScene, R.id.cmdScenePlay);
			btnPlayScene.setOnClickListener(v -> playSceneClicked(wrappedObject, v));
			btnPlayScene.setBackground(BitmapLoader.createStateDrawable(R.dimen.controls_custom_scene_main_btns_width, R.raw.scene_play_btn_up, R.raw.scene_play_btn_selected));
		}

		{
			ImageButton btnLearnScene = ViewUtils.findView(viewScene, R.id.cmdSceneLearn);
			ViewGroup layoutLearnScene = ViewUtils.findView(viewScene, R.id.laySceneLearn);
			// A scene that does not allow learning has both the learn button and its layout
			// hidden, and no learn listener is attached.
			if (wrappedObject.isEnableLearn() == false) {
				btnLearnScene.setVisibility(View.GONE);
				layoutLearnScene.setVisibility(View.GONE);
			} else {
				btnLearnScene.setBackground(BitmapLoader.createStateDrawable(R.dimen.controls_custom_scene_main_btns_width, R.raw.scene_rec_btn_up, R.raw.scene_rec_btn_selected));
				btnLearnScene.setOnClickListener(v -> showLearnConfirmDialog(context, wrappedObject, v));
			}
		}

		return viewScene;
	}


	private static void showLearnedDialog(Context context) {
		AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(context);
		dlgBuilder.setTitle(R.string.scene_learn_title);
		dlgBuilder.setMessage(R.string.scene_learnt);
		// With a null listener, the OK button only dismisses the dialog.
		dlgBuilder.setPositiveButton(R.string.ok, null);
		dlgBuilder.create().show();
	}

	private static void showLearnConfirmDialog(final Context context, KnxInstallation.Scenes.Scene wrappedObject, View convertView) {
		AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(context);
		dlgBuilder.setTitle(R.string.scene_learn_title);
		// The scene name goes through AppUtils.sanitizeLine before it is put into the confirmation
		// message format.
		dlgBuilder.setMessage(String.format(context.getResources().getString(R.string.scene_learn_confirm_msg),
				AppUtils.sanitizeLine(wrappedObject.getName())));

		dlgBuilder.setPositiveButton(R.string.ok, (dialog, which) -> learnSceneConfirmed(wrappedObject, context, dialog, which));
		dlgBuilder.setNegativeButton(R.string.cancel, null);
		dlgBuilder.create().show();
	}

	private static void learnScene(KnxInstallation.Scenes.Scene wrappedObject, Context context) {
		// Runs on a pool thread, so the result dialog is posted to the app handler instead of
		// being shown here; it is posted only after Scenes.learn returns.
		Scenes.learn(wrappedObject);

		// show learned dialog
		App.getInstance().getHandler().post(() -> showLearnedDialog(context));
	}

	private static void playScene(final KnxInstallation.Scenes.Scene wrappedObject) {
		Scenes.play(wrappedObject);
	}

	/**
	 * The default listener does nothing until setMoreClickListener replaces it.
	 */
	protected AdapterView.OnItemClickListener moreClickListener = (AdapterView.OnItemClickListener) (parent, view, position, id) -> onDefaultFavouriteClick(parent,
			view, position, id);

	private void onMoreCheckChanged(int position, CompoundButton buttonView, boolean isChecked) {
		if (!clickEnabled)
			moreClickListener.onItemClick(null, buttonView, position, 0);
	}

	private static void onDefaultFavouriteClick(AdapterView parent, View view, int position, long id) {
	}

	public void setMoreClickListener(AdapterView.OnItemClickListener l) {
		moreClickListener = l;
	}

	protected AdapterView.OnItemClickListener favouriteClickListener = (AdapterView.OnItemClickListener) (parent, view, position, id) -> onDefaultItemClick(parent,
			view, position, id);

	private static void onDefaultItemClick(AdapterView parent, View view, int position, long id) {
	}

	/**
	 * The favourite state is saved before the listener is told, so a listener that reads
	 * favourites sees the new value.
	 */
	private void onFavouriteChanged(SceneWrapper wrapper, int position, CompoundButton button, boolean isChecked) {
		App.getInstance().getFavouritesManager().setFavourite(wrapper.getWrappedObject(), isChecked);
		favouriteClickListener.onItemClick(null, button, position, 0);
	}

	public void setFavouriteClickListener(AdapterView.OnItemClickListener l) {
		favouriteClickListener = l;
	}


	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		View view = super.getView(position, converView, parent);
		LinearLayout layControlsArea = view.findViewById(R.id.layControlsArea);
		// An empty click handler makes the controls area take clicks itself, so they do not act as
		// a click on the row.
		layControlsArea.setOnClickListener(v -> onRowClick(v));

		final SceneWrapper wrapper = getItem(position);

		// A new scene view is built on every call; it was inflated without a parent, so its
		// LinearLayout params are created explicitly.
		View viewScene = createSceneView(getContext(), wrapper.getWrappedObject());
		layControlsArea.addView(viewScene);
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		viewScene.setLayoutParams(layParams);

		CompoundButton btnMore = ViewUtils.findView(view, R.id.cmdMore);
		// The expand button is shown only for scenes that allow learning.
		btnMore.setVisibility(wrapper.getWrappedObject().isEnableLearn() ? View.VISIBLE : View.GONE);
		btnMore.setButtonDrawable(BitmapLoader.createStateDrawable(R.dimen.row_element_button_size, R.raw.expand, R.raw.expand_pressed));
		btnMore.setOnCheckedChangeListener((buttonView, isChecked) -> onMoreCheckChanged(position, buttonView, isChecked));

		CompoundButton btnFav = ViewUtils.findView(view, R.id.cmdAddRemoveFavourite);
		btnFav.setButtonDrawable(BitmapLoader.createFourStateDrawable(R.dimen.row_element_button_size, R.raw.pref_no, R.raw.pref_no_pressed, R.raw.pref_yes, R.raw.pref_yes_pressed));
		// The checked state is set before the change listener is attached, so restoring the stored
		// favourite does not trigger onFavouriteChanged.
		btnFav.setChecked(App.getInstance().getFavouritesManager().isFavourite(wrapper.getWrappedObject()));
		btnFav.setOnCheckedChangeListener((buttonView, isChecked) -> onFavouriteChanged(wrapper, position, buttonView, isChecked));

		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewDetachedFromWindow(View v) {
			}

			@Override
			public void onViewAttachedToWindow(View v) {
				// Walks two parents up from the row view to find the expand button and keeps it on
				// the wrapper; this needs the view to be attached, because only then do those
				// parents exist.
				View layIntermediate = (View) v.getParent();
				View layRowWrapper = (View) layIntermediate.getParent();
				wrapper.cmdMore = ViewUtils.findView(layRowWrapper, R.id.cmdMore);
			}
		});

		return view;
	}

	/**
	 * Learning runs on App.pool, so the dialog's click handler does not wait for Scenes.learn.
	 */
	private static void learnSceneConfirmed(KnxInstallation.Scenes.Scene wrappedObject, Context context, DialogInterface dialog, int which) {
		//Async learn scene
		App.pool.execute(() -> learnScene(wrappedObject, context));
	}

	private static void playSceneClicked(KnxInstallation.Scenes.Scene wrappedObject, View v) {
		//Async play scene
		App.pool.execute(() -> playScene(wrappedObject));
	}

	// clicks on the controls area are consumed without action
	private static void onRowClick(View v) {

	}
}
