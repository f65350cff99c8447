package com.welvimex.knx.gathome.houses;

import com.welvimex.knx.gathome.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The import's "rescan houses" lists each house folder (files/<sanitized name>) under the house's own
 * name, the name the import uses and the folder clean-up keeps; a folder that does not read is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListRulesTest {
    @Test
    public void rescanListsHousesByTheirNames() throws Exception {
        App app = App.getInstance();
        File folder = new File(app.getFilesDir(), "Sample_House");
        folder.mkdirs();
        // The stub paths are relative to the working directory the tests run in.
        Files.copy(Paths.get("stubs/houses/sample/project.xml"), new File(folder, "project.xml").toPath());
        File broken = new File(app.getFilesDir(), "Broken_House");
        broken.mkdirs();
        // This project.xml does not read, so its folder must be left out.
        Files.copy(Paths.get("stubs/houses/broken/project.xml"), new File(broken, "project.xml").toPath());

        app.rescanHouses();
        // The house is listed under the name inside project.xml, not under the folder name
        // Sample_House.
        assertEquals(Collections.singleton("Sample House"), App.houses);
    }
}
