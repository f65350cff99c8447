package com.welvimex.knx.gathome.activities.favourites;

import com.welvimex.knx.gathome.R;

/**
 * Activity per la pagina dei favoriti su tablet.
 * Utilizza un layout specifico (activity_favourites_tablet).
 */
public class TabletFavouritesActivity extends FavouritesActivity {
    /**
     * Restituisce l'ID della risorsa di layout per la versione tablet.
     * @return L'ID della risorsa del layout.
     */
    @Override
    public int getLayoutResId() {
        // Only the layout differs from the phone version; the behaviour is all inherited, and
        // App.isSmartphone decides the layout-specific branches.
        return R.layout.activity_favourites_tablet;
    }
}
