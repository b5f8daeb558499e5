/*
 * Lists and loads the typefaces bundled under assets/fonts. Asset file names are turned into font
 * names for listing and back into asset paths for loading. Each instance keeps its own map from
 * name to Typeface.
 */
package giyo.in.ar.utils;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts the app ships in assets/fonts, named after their files without the extension. Each
 * typeface is loaded once, when first asked for.
 */
public class FontProvider {
    private static final String FONTS_DIR = "fonts/";
    private static final String FONT_EXTENSION = ".ttf";

    private final Resources resources;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(Resources resources) {
        this.resources = resources;
    }

    public List<String> getFontNames() {
        List<String> names = new ArrayList<>();
        try {
            // AssetManager.list takes the folder without its trailing slash, so "fonts/" is cut to
            // "fonts".
            for (String file : resources.getAssets().list(FONTS_DIR.substring(0, FONTS_DIR.length() - 1))) {
                // Drops as many characters as ".ttf" has, so "Lobster.ttf" is listed as "Lobster".
                names.add(file.substring(0, file.length() - FONT_EXTENSION.length()));
            }
        } catch (IOException e) {
            // If listing fails, the names gathered so far are returned, which may be an empty
            // list.
            e.printStackTrace();
        }
        return names;
    }

    public Typeface getTypeface(String typefaceName) {
        // For a name not seen yet, the asset path is rebuilt, for example "Lobster" becomes
        // "fonts/Lobster.ttf", and the result is cached for later calls.
        if (!typefaces.containsKey(typefaceName)) {
            typefaces.put(typefaceName, Typeface.createFromAsset(resources.getAssets(), FONTS_DIR + typefaceName + FONT_EXTENSION));
        }
        return typefaces.get(typefaceName);
    }
}
