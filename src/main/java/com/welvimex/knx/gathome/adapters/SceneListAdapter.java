/*
 * Merges custom and preset scenes into one scrolling list. Rows are: a custom title row with an
 * add button, then either the custom scene rows (delegated to CustomSceneAdapter) or a single
 * create-first row, then, only if presets exist, a preset title row followed by preset rows
 * (delegated to SceneAdapter). getCount, getItem and getView share the same position arithmetic,
 * so a change in one must be mirrored in the others. SceneItemClickListener expands and collapses
 * preset rows and toggles their more button. ListViewClickForwarder turns clicks on a child list
 * into item clicks of a given ListView.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.scenes.BaseScenesActivity;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.list_wrappers.CustomSceneWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.SceneWrapper;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.collect.Collections2;

import java.util.Collection;

import de.greenrobot.event.EventBus;

public class SceneListAdapter extends BaseAdapter {

    enum SceneSection { CUSTOM, PRESET }

    /**
     * Null when the custom scene manager returned null; may also be empty.
     */
    protected Collection<CustomSceneWrapper> customScenes = null;

    protected Collection<SceneWrapper> presetScenes = null;
    private Context context = null;
    private boolean editMode;
    private LayoutInflater inflater = null;

    /**
     * Field initializers, including the null sub-adapters and the no-op listeners, run before this
     * body, so the adapters created here are kept. Both sub-adapters must exist before
     * setPresetItemClickListener runs at the end, or they miss the default listener.
     */
    public SceneListAdapter(BaseScenesActivity context) {
        this.context = context;
        // Collections2.transform returns a lazy view, so its size follows the source collection
        // and each iteration builds new wrapper objects. An empty collection still creates the
        // custom adapter.
        this.customScenes = ((App)context.getApplication()).getCustomSceneManager().getCustomScenes() != null ? Collections2.transform(((App)context.getApplication()).getCustomSceneManager().getCustomScenes(), (customScene) -> wrapCustomScene(customScene)) : null;
        this.presetScenes = App.conf != null && App.conf.getScenes() != null ? Collections2.transform(App.conf.getScenes().getScene(), (scene) -> wrapScene(scene)) : null;
        if(this.presetScenes != null) {
            // Preset rows are only shown when the installation configuration lists scenes;
            // otherwise presetAdapter stays null and every use is null-checked.
            presetAdapter = new SceneAdapter(context);
            presetAdapter.addAll(presetScenes);
        }
        // Fill the custom scenes adapter
        if(this.customScenes != null) {
            customAdapter = new CustomSceneAdapter(context);
            customAdapter.addAll(customScenes);
        }

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Set default listener
        setPresetItemClickListener((parent, view, position, id) -> postRefreshNavigationEvent(parent, view, position, id));
    }

    private static CustomSceneWrapper wrapCustomScene(CustomScene customScene) {
        return new CustomSceneWrapper(customScene);
    }

    private static SceneWrapper wrapScene(KnxInstallation.Scenes.Scene scene) {
        return new SceneWrapper(scene);
    }

    private static void onAddSceneClick(View v) {
        EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.OPEN_EDITING_PAGE));
    }

    private static void postRefreshNavigationEvent(AdapterView<?> parent, View view, int position, long id) {
        // Refresh the navigation bar state
        EventBus.getDefault().post(new NavigationBar.RefreshNavigationBarEvent(NavigationBar.NavigationButtons.FAVOURITES));
    }

    private boolean hasCustomScenes() {
        return hasItems(SceneSection.CUSTOM);
    }

    /**
     * The listener is handed to the preset adapter as the handler of its more button; the custom
     * adapter is not touched.
     */
    public void setCustomItemClickListener(AdapterView.OnItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
        if(presetAdapter != null) presetAdapter.setMoreClickListener(customItemClickListener);
    }

    /**
     * SceneItemClickListener sets this to true only around its own cmdMore changes and back to
     * false right after.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if(this.presetAdapter != null) presetAdapter.clickEnabled = editMode;
    }

    /**
     * Returns false for a null or empty collection, so a section with zero scenes is treated the
     * same as a missing one.
     */
    private boolean hasItems(SceneSection section) {

        Collection items = null;

        // Get collection
        switch(section) {
            case CUSTOM:
                items = customScenes;
                break;
            case PRESET:
                items = presetScenes;
                break;
        }

        // Check if the collection is valid and not empty
        return items == null || items.size() <= 0 ? false : true;

    }

    private boolean hasPresetScenes() {
        return hasItems(SceneSection.PRESET);
    }

    protected AdapterView.OnItemClickListener customItemClickListener = (parent, view, position, id) -> ignoreCustomItemClick(parent, view, position, id);

    protected AdapterView.OnItemClickListener presetItemClickListener = (parent, view, position, id) -> ignorePresetItemClick(parent, view, position, id);

    private SceneAdapter presetAdapter = null;

    private static void ignoreCustomItemClick(AdapterView<?> parent, View view, int position, long id) {}

    private static void ignorePresetItemClick(AdapterView<?> parent, View view, int position, long id) {}

    private CustomSceneAdapter customAdapter = null;

    public void setPresetItemClickListener(AdapterView.OnItemClickListener presetItemClickListener) {
        this.presetItemClickListener = presetItemClickListener;
        if(presetAdapter != null) presetAdapter.setFavouriteClickListener(presetItemClickListener);
        if(customAdapter != null) customAdapter.setItemClickListener(presetItemClickListener);
    }

    @Override
    public int getCount() {

        int count;

        // Compute count size by determining presence of custom/preset scene and custom scene operation controller
        count = 1; // Only once that talks about custom scenes
        if(hasCustomScenes()) count += customScenes.size();
        else count++; // For "Add new custom scene" row
        if(hasPresetScenes()) count += presetScenes.size() + 1; // Preset scenes plus the row that talks about them
        return count;
    }

    @Override
    public Object getItem(int position) {

        Object item = null;
        if(position == 0) return null; // Header row

        // Return what is asked
        if(hasCustomScenes() && customScenes.size() > position - 1) return customAdapter.getItem(position - 1);
        if(!hasCustomScenes() && position == 1) return null; // Add custom scene row
        if(hasPresetScenes() && position == (hasCustomScenes() ? customScenes.size() + 1 : 2)) return null; // Preset title row
        // Offset is the custom count plus 2 (header and preset title), or 3 (header, add row and
        // preset title) when there are no custom scenes.
        if(hasPresetScenes() && presetScenes.size() > position - (hasCustomScenes() ? customScenes.size() + 2 : 3)) return presetAdapter.getItem(position - (hasCustomScenes() ? customScenes.size() + 2 : 3));

        // Not found
        return item;
    }

    @Override
    public long getItemId(int position) {

        long itemId = 0;

        // TODO
        new Throwable("Not implemented yet");

        return itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Return associated view for input position
        if(position == 0 || (hasPresetScenes() && position == (hasCustomScenes() ? customScenes.size() + 1 : 2))) {
            TextView lblTitle;
            Button cmdAddCustomScene;
            convertView = inflater.inflate(R.layout.row_scenes_title, parent, false);
            lblTitle = (TextView)convertView.findViewById(R.id.scenesrow_title_lbl);
            cmdAddCustomScene = (Button)convertView.findViewById(R.id.scenesrow_title_btn);
            if(position == 0) {
                // Add specific controls
                lblTitle.setText(R.string.scenespage_custom_scene_title_lbl);
                cmdAddCustomScene.setVisibility(View.VISIBLE);
                cmdAddCustomScene.setBackgroundDrawable(BitmapLoader.createStateDrawable(R.dimen.scenespage_custom_scenes_add_btn_height, R.raw.scenespage_add_custom, R.raw.scenespage_add_custom_down));
                cmdAddCustomScene.setOnClickListener((cmbAddCustomSceneView) -> onAddSceneClick(cmbAddCustomSceneView));
            } else {
                // Hide it
                lblTitle.setText(R.string.scenespage_preset_scene_title_lbl);
                cmdAddCustomScene.setVisibility(View.GONE);
            }
        }
        else if(hasCustomScenes() && customScenes.size() > position - 1) {
            convertView = customAdapter.getView(position - 1, convertView, parent);
        }
        else if(!hasCustomScenes() && position == 1) {
            TextView lblAddFirstCustomScene;
            convertView = inflater.inflate(R.layout.row_scenes_create_first_custom_scene, parent, false);
            lblAddFirstCustomScene = (TextView)convertView.findViewById(R.id.addfirstcustomscenerow_lbl);
        }
        else if(hasPresetScenes() && presetScenes.size() > position - (hasCustomScenes() ? customScenes.size() + 2 : 3)) {
            convertView = presetAdapter.getView(position - (hasCustomScenes() ? customScenes.size() + 2 : 3), convertView, parent);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        if(this.presetAdapter != null) this.presetAdapter.notifyDataSetChanged();
        // Clearing before addAll keeps the rows from being listed twice.
        if(this.customAdapter != null) { this.customAdapter.clear(); this.customAdapter.addAll(customScenes); }

    }

    /**
     * Keeps the position of the last selected preset row in selectedPosition, which starts at -1
     * meaning none.
     */
    public static class SceneItemClickListener implements AdapterView.OnItemClickListener {

        private Context context = null;
        private ListView listView = null;
        private SceneListAdapter adapter = null;
        int selectedPosition = -1;

        public SceneItemClickListener(Context context, ListView listView, SceneListAdapter adapter) {
            this.context = context;
            this.listView = listView;
            this.adapter = adapter;
        }

        @Override // Click on a scene
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Object item = adapter.getItem(position);

            // Find the selected view
            View selectedView = listView.getChildAt(selectedPosition - listView.getFirstVisiblePosition());

            // Add new custom scene
            if(position == 1 && (adapter.customScenes == null || adapter.customScenes.size() == 0)) {
                EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.OPEN_EDITING_PAGE));
            }
            // If selected item is custom scene
            else if(item != null && item instanceof CustomSceneWrapper) {
                // Collapses the previously selected row back to the fixed row height.
                if(selectedView != null) ViewUtils.setHeight(selectedView, (int)context.getResources().getDimension(R.dimen.row_height));
            }
            // If selected item is preset scene
            else if(item != null && item instanceof SceneWrapper) {

                SceneWrapper lightWrapper = (SceneWrapper)item;

                // New selection
                if(position != selectedPosition) {
                    // The position is recorded before the learn check, so a preset without
                    // learning still counts as selected and a second click takes the reselection
                    // branch.
                    selectedPosition = position;
                    if(lightWrapper != null) {
                        if(!lightWrapper.getWrappedObject().isEnableLearn()) return;
                        if(view != null) view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                        listView.requestLayout();
                        // Edit mode is on only while cmdMore is changed programmatically, then
                        // turned off again.
                        adapter.setEditMode(true);
                        lightWrapper.cmdMore.setChecked(true);
                        lightWrapper.cmdMore.invalidate();
                        adapter.setEditMode(false);
                    } else {
                        AppUtils.log(Log.ERROR, "[NEW SELECTION] Unexpected null item or associated DeviceManager: position=" + position);
                    }
                }
                // Reselection
                else
                {
                    // Never true here, since this branch only runs when position equals
                    // selectedPosition and list positions are not negative.
                    if(selectedPosition < 0) return;
                    if(lightWrapper != null && view != null) {
                        if(!lightWrapper.getWrappedObject().isEnableLearn()) return;
                        // Select the clicked view
                        if(view != null && view.getHeight() == (int) context.getResources().getDimension(R.dimen.row_height))
                            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                        else {
                            if(selectedView != null) ViewUtils.setHeight(selectedView, (int) context.getResources().getDimension(R.dimen.row_height));
                        }
                        listView.requestLayout();
                        adapter.setEditMode(true);
                        lightWrapper.cmdMore.setChecked(false);
                        lightWrapper.cmdMore.invalidate();
                        adapter.setEditMode(false);
                    } else {
                        AppUtils.log(Log.ERROR, "[RESELECTION] Unexpected null item or associated DeviceManager: position=" + position);
                    }
                }

            }

        }
    }

    public static class ListViewClickForwarder implements AdapterView.OnItemClickListener {

        private ListView listView = null;

        public ListViewClickForwarder(ListView listView) {
            this.listView = listView;
        }

        @Override // Forward click on generic child view to the associated listView in order to raise listView item click event
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Converts the list position to a visible-child index, as in SceneItemClickListener. A
            // null result is only logged; performItemClick still runs with a null view.
            if(listView.getChildAt(position - listView.getFirstVisiblePosition()) == null) {
                AppUtils.log(Log.ERROR, "Unexpected null: pos=" + position + "; firstVisiblePosition=" + listView.getFirstVisiblePosition());
            }
            listView.performItemClick(listView.getChildAt(position - listView.getFirstVisiblePosition()), position, id);

        }
    }
}
