/*
 * Creates a house whose name needs sanitizing and adds, removes and re-adds custom scenes. It
 * checks the new id, the store file and the saved favourite string, then selects the house again
 * and checks that the scenes and the favourite are reloaded.
 */
package com.welvimex.knx.gathome.scenes;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.favourites.FavouritesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scenes page and the favourites rest on the custom scene store: a new scene takes the highest id + 1 (not the count + 1),
 * the scenes live in files/custom_scenes_<sanitized house>.xml, and a favourite custom scene is
 * kept as E<id + 0x1800>; all of it comes back when the house is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneStoreRulesTest {
    @Test
    public void customScenesAndTheirFavouritesComeBackWithTheHouse() throws Exception {
        App app = App.getInstance();
        File folder = new File(app.getFilesDir(), "Sample_House_2");
        folder.mkdirs();
        String xml = new String(Files.readAllBytes(Paths.get("stubs/houses/sample/project.xml")), StandardCharsets.UTF_8);
        // The house name gets a slash and the folder a matching underscore, so the store file name
        // has to be sanitized: "Sample House/2" becomes "Sample_House_2".
        Files.write(new File(folder, "project.xml").toPath(), xml.replace("name=\"Sample House\"", "name=\"Sample House/2\"").getBytes(StandardCharsets.UTF_8));
        App.houses.add("Sample House/2");
        app.initialize();
        app.setCurrentHouse("Sample House/2");

        CustomSceneManager scenes = app.getCustomSceneManager();
        for (String name : new String[] {"a", "b", "c"}) {
            scenes.addCustomSceneAtCurrentKnxInstallation(new CustomScene(name, new java.util.ArrayList<>()));
        }
        // Removes "b" (id 2), leaving ids 1 and 3. Count + 1 would give 3, but highest id + 1
        // gives 4, which the assertion below expects.
        scenes.removeCustomSceneAtCurrentKnxInstallation(scenes.getCustomScenes().get(1));
        CustomScene d = new CustomScene("d", new java.util.ArrayList<>());
        scenes.addCustomSceneAtCurrentKnxInstallation(d);
        assertEquals(4, d.getId());
        assertTrue(new File(app.getFilesDir(), "custom_scenes_Sample_House_2.xml").exists());
        FavouritesManager favourites = app.getFavouritesManager();
        favourites.setFavourite(d, true);
        favourites.saveFavourites();
        // The favourite key is the house name plus "::Favourites". The value is 4 + 0x1800 = 4 +
        // 6144 = 6148 behind the E prefix.
        assertEquals("E6148", app.getSharedPreferences("Preferences", 0).getString("Sample House/2::Favourites", null));

        // Selecting the same house again makes the managers read back what was stored, so the
        // checks below see the reloaded data, not the objects built above.
        app.setCurrentHouse("Sample House/2");
        List<CustomScene> loaded = app.getCustomSceneManager().getCustomScenes();
        // The gap left by id 2 stays: reloaded ids are not renumbered.
        assertEquals("[1 a, 3 c, 4 d]", loaded.stream().map(s -> s.getId() + " " + s.getName()).collect(java.util.stream.Collectors.toList()).toString());
        assertTrue(app.getFavouritesManager().isFavourite(loaded.get(2)));
    }
}
