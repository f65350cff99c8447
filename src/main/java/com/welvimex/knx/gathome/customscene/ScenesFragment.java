/*
 * Shows the scene list in a dialog fragment, using the phone or tablet layout, with a page icon
 * only on tablets. A SceneListAdapter backs a single-choice ListView, and item clicks go to
 * SceneItemClickListener. When a CustomSceneCommand arrives that refreshes the list or changes a
 * scene's status, the adapter redraws its rows on the UI thread.
 */
package com.welvimex.knx.gathome.customscene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.scenes.BaseScenesActivity;
import com.welvimex.knx.gathome.adapters.SceneListAdapter;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class ScenesFragment extends DialogFragmentBase {

    private ListView listView = null;
    SceneListAdapter adapter = null;
    ImageView pageIcon = null;

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = App.isSmartphone() ? R.layout.fragment_scenes_list_phone : R.layout.fragment_scenes_list_tablet;
        View rootView = inflater.inflate(layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        listView = findViewById(R.id.sceneslistfragment_listview);

        if (!App.isSmartphone()) {
            pageIcon = findViewById(R.id.sceneslistfragment_page_icon);
            BitmapLoader.setImageCached(pageIcon, R.raw.scene,
                    R.dimen.activity_main_columns_icon_size,
                    R.dimen.activity_main_columns_icon_size);
        }

        // The host activity must be a BaseScenesActivity; any other host makes this cast throw
        // ClassCastException.
        adapter = new SceneListAdapter((BaseScenesActivity) getActivity());

        adapter.setCustomItemClickListener(new SceneListAdapter.ListViewClickForwarder(listView));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SceneListAdapter.SceneItemClickListener(getActivity(), listView, adapter));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * Only these two commands redraw the list; any other command passes through the switch with no
     * effect.
     */
    public void onEvent(CustomSceneCommand cmd) {
        switch (cmd.getCommand()) {
            case REFRESH_SCENE_LIST:
            case CUSTOM_SCENE_CHANGE_STATUS:
                getActivity().runOnUiThread(() -> refreshList());
                break;
        }
    }

}
