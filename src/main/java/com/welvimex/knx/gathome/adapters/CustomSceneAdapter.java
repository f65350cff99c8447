/*
 * Builds the list rows for custom scenes. Each row gets a control block from createControls, whose
 * button images and enabled flags are chosen once from the scene's actual state. Play, pause and
 * stop call the scene directly, while delete and edit post a CustomSceneCommand on the default
 * EventBus for a subscriber to handle. Toggling a row's favourite checkbox updates the favourites
 * manager and then calls itemClickListener, which does nothing until setItemClickListener replaces
 * it. The row layout itself comes from BaseRowAdapter.getView, which must contain the
 * layControlsArea layout this class fills.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.custom_ui.SquaredImageButton;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.list_wrappers.CustomSceneWrapper;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;

import de.greenrobot.event.EventBus;

public class CustomSceneAdapter extends BaseRowAdapter<CustomSceneWrapper> {

    /**
     * No-op item click listener.
     */
    protected AdapterView.OnItemClickListener ignoringClickListener = (parent, view, pos, id) -> CustomSceneAdapter.ignoreOtherItemClick(parent, view, pos, id);
    /**
     * Called by onFavouriteChanged with a null parent and id 0 after each favourite toggle; it
     * does nothing until setItemClickListener installs a real listener.
     */
    protected AdapterView.OnItemClickListener itemClickListener = (parent, v, position, id) -> CustomSceneAdapter.ignoreItemClick(parent, v, position, id);

    public CustomSceneAdapter(Context context) {
        super(context, R.layout.row_main_element);
    }

    private static void ignoreItemClick(AdapterView<?> parent, View v, int position, long id) {}

    /**
     * Inflates one control block for the given scene. Images and enabled flags follow the state at
     * call time: PLAYING disables play (shown selected) and delete/edit and enables pause and
     * stop; PAUSED shows pause selected and disabled, with play and stop enabled; UNKNOWN enables
     * play, delete and edit and disables pause and stop.
     */
    public static View createControls(Context context, final CustomScene scene, boolean displayEditButton) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the caller must set the block's own layout params, as
        // getView does.
        final View view = inflater.inflate(R.layout.controls_custom_scene, null);
        final SquaredImageButton playBtn = (SquaredImageButton)ViewUtils.findView(view, R.id.controlscustomscene_play_btn);
        playBtn.setOnClickListener(v -> playScene(scene, v));
        // The first image is the normal look and the second the pressed look, so a playing scene
        // shows the selected play image as its normal state.
        playBtn.setBackgroundDrawable(BitmapLoader.createStateDrawable(R.dimen.controls_custom_scene_main_btns_width,
                scene.getActualState() == CustomScene.CustomSceneState.PLAYING ? R.raw.scene_play_btn_selected : R.raw.scene_play_btn_up,
                R.raw.scene_play_btn_down));
        playBtn.setEnabled(!(scene.getActualState() == CustomScene.CustomSceneState.PLAYING));
        final SquaredImageButton pauseBtn = (SquaredImageButton)ViewUtils.findView(view, R.id.controlscustomscene_pause_btn);
        pauseBtn.setOnClickListener(v -> pauseScene(scene, v));
        pauseBtn.setBackgroundDrawable(BitmapLoader.createStateDrawable(R.dimen.controls_custom_scene_main_btns_width,
                scene.getActualState() == CustomScene.CustomSceneState.PAUSED ? R.raw.scene_pause_btn_selected : (scene.getActualState() == CustomScene.CustomSceneState.PLAYING ? R.raw.scene_pause_btn_up : R.raw.scene_pause_btn_down),
                R.raw.scene_pause_btn_down));
        pauseBtn.setEnabled(scene.getActualState() == CustomScene.CustomSceneState.PLAYING);

        final SquaredImageButton stopBtn = (SquaredImageButton)ViewUtils.findView(view, R.id.controlscustomscene_stop_btn);
        stopBtn.setOnClickListener(v -> stopScene(scene, v));
        stopBtn.setBackgroundDrawable(BitmapLoader.createStateDrawable(R.dimen.controls_custom_scene_main_btns_width,
                scene.getActualState() != CustomScene.CustomSceneState.UNKNOWN ? R.raw.scene_stop_btn_up : R.raw.scene_stop_btn_down,
                R.raw.scene_stop_btn_down));
        stopBtn.setEnabled(scene.getActualState() != CustomScene.CustomSceneState.UNKNOWN);

        LinearLayout editingLayout = (LinearLayout)ViewUtils.findView(view, R.id.controlcustomscene_editing_controls_layout);

        final Button deleteBtn = (Button)ViewUtils.findView(view, R.id.controlscustomscene_delete_btn);
        deleteBtn.setOnClickListener(v -> requestDelete(scene, v));
        deleteBtn.setBackgroundDrawable(BitmapLoader.createCheckableDrawable(R.dimen.row_element_button_size, R.dimen.row_element_button_size, scene.getActualState() == CustomScene.CustomSceneState.UNKNOWN ? R.raw.custom_scene_delete : R.raw.custom_scene_delete_down, R.raw.custom_scene_delete_down));
        deleteBtn.setEnabled(scene.getActualState() == CustomScene.CustomSceneState.UNKNOWN);
        // The cast needs the delete button's parent in the layout to be a LinearLayout, otherwise
        // it throws ClassCastException.
        LinearLayout.LayoutParams deleteBtnLayoutParams = (LinearLayout.LayoutParams)deleteBtn.getLayoutParams();
        // Right margin is 5 dp on smartphones and 15 dp otherwise, converted to pixels for this
        // context.
        deleteBtnLayoutParams.rightMargin = ViewUtils.dpToPx(App.isSmartphone() ? 5 : 15, context);
        deleteBtn.setLayoutParams(deleteBtnLayoutParams);

        Button editBtn = (Button)ViewUtils.findView(view, R.id.controlscustomscene_edit_btn);
        editBtn.setOnClickListener(v -> openEditingPage(scene, v));
        editBtn.setBackgroundDrawable(BitmapLoader.createCheckableDrawable(R.dimen.row_element_button_size, R.dimen.row_element_button_size, scene.getActualState() == CustomScene.CustomSceneState.UNKNOWN ? R.raw.custom_scene_edit : R.raw.custom_scene_edit_down, R.raw.custom_scene_edit_down));
        editBtn.setEnabled(scene.getActualState() == CustomScene.CustomSceneState.UNKNOWN);
        LinearLayout.LayoutParams editBtnLayoutParams = (LinearLayout.LayoutParams)editBtn.getLayoutParams();
        // Same smartphone rule as the delete button, but 10 dp on other devices.
        editBtnLayoutParams.rightMargin = ViewUtils.dpToPx(App.isSmartphone() ? 5 : 10, context);
        editBtn.setLayoutParams(editBtnLayoutParams);

        // Hides delete and edit together, since both sit in the editing layout.
        if(!displayEditButton) editingLayout.setVisibility(View.GONE);

        return view;
    }

    private static void openEditingPage(final CustomScene customScene, View v) {
        EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.OPEN_EDITING_PAGE, customScene));
    }

    private static void requestDelete(CustomScene scene, View view) {
        EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.DELETE_CUSTOM_SCENE, scene));
    }

    /**
     * Only calls the scene; the buttons' images and enabled flags are not changed here, because
     * they are set only inside createControls.
     */
    private static void stopScene(CustomScene scene, View v) {
        scene.stop();
    }

    private static void pauseScene(CustomScene scene, View v) {
        scene.pause();
    }

    private static void playScene(CustomScene scene, View v) {
        scene.play();
    }

    private static void onControlsAreaClick(View v) {}

    private static void ignoreOtherItemClick(AdapterView<?> parent, View v, int pos, long id) {}

    /**
     * Stores the new favourite flag for the wrapped scene, then notifies the item listener with
     * this row's position.
     */
    private void onFavouriteChanged(CustomSceneWrapper sceneWrapper, int position, CompoundButton view, boolean newValue) {
        App.getInstance().getFavouritesManager().setFavourite(sceneWrapper.getWrappedObject(), newValue);
        // Call the listener of the item to process the effects of the favourite button click
        this.itemClickListener.onItemClick(null, view, position, 0);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        LinearLayout viewLayout = ((LinearLayout)view.findViewById(R.id.layControlsArea));
        // Attaching a click listener makes the layout clickable, so taps that fall between the
        // controls are consumed here instead of reaching the list row.
        viewLayout.setOnClickListener(v -> onControlsAreaClick(v));

        // Retrieve associated wrapper object
        final CustomSceneWrapper sceneWrapper = getItem(position);
        View controlsView;
        // Each call builds a new control block from the scene's current state; getView always
        // passes true, so delete and edit stay visible.
        controlsView = createControls(getContext(), sceneWrapper.getWrappedObject(), true);
        viewLayout.addView(controlsView);
        controlsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final CompoundButton cmdMore = (CompoundButton)ViewUtils.findView(view, R.id.cmdMore);
        // The more button is not used for custom scenes.
        cmdMore.setVisibility(View.GONE);
        final CompoundButton cmdAddRemoveFavourite = (CompoundButton)ViewUtils.findView(view, R.id.cmdAddRemoveFavourite);
        cmdAddRemoveFavourite.setButtonDrawable(BitmapLoader.createFourStateDrawable(R.dimen.row_element_button_size, R.raw.pref_no, R.raw.pref_no_pressed, R.raw.pref_yes, R.raw.pref_yes_pressed));

        // The stored favourite flag is set before this row's listener is attached, so restoring it
        // does not call setFavourite for this row.
        cmdAddRemoveFavourite.setChecked(App.getInstance().getFavouritesManager().isFavourite(sceneWrapper.getWrappedObject()));
        cmdAddRemoveFavourite.setOnCheckedChangeListener((view1, isChecked) ->
                // Forward the change to the favourite handler of this scene
                onFavouriteChanged(sceneWrapper, position, view1, isChecked));

        return view;

    }
}
