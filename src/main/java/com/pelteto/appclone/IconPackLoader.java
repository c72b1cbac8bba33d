/*
 * Loads icons from another installed package's resources. getAppFilter parses that package's
 * appfilter XML into a map from component to drawable name, and getIcon turns a named drawable
 * into a bitmap. loadIcon chains the two and parses the filter again on every call.
 */
package com.pelteto.appclone;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.util.LinkedHashMap;

import util.IconPackUtils;

/** Reads an icon pack: its appfilter (res/xml/appfilter.xml or assets/appfilter.xml) maps component names to drawable names. */
public class IconPackLoader {

    /** The pack's icon for the component named assetName, or null when the pack has none. */
    public static Bitmap loadIcon(Context context, String packageName, String assetName) throws Exception {
        String drawableName = getAppFilter(context, packageName).get(assetName);
        return drawableName == null ? null : getIcon(context, packageName, drawableName);
    }

    /** Component name to drawable name, in the file's order. */
    public static LinkedHashMap<String, String> getAppFilter(Context context, String packageName) throws Exception {
        Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
        // 0 means the package has no compiled res/xml/appfilter, so the assets copy is parsed
        // instead; a missing asset throws.
        int id = resources.getIdentifier("appfilter", "xml", packageName);
        XmlPullParser parser;
        if (id != 0) {
            parser = resources.getXml(id);
        } else {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            // A null encoding lets the parser detect it from the file.
            parser.setInput(resources.getAssets().open("appfilter.xml"), null);
        }
        LinkedHashMap<String, String> appFilter = new LinkedHashMap<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                // A repeated component overwrites the drawable but keeps its first position; an
                // item missing an attribute stores null for it.
                appFilter.put(parser.getAttributeValue(null, "component"), parser.getAttributeValue(null, "drawable"));
            }
        }
        return appFilter;
    }

    /** The pack's drawable of that name as a new bitmap, or null when it has none. */
    public static Bitmap getIcon(Context context, String packageName, String drawableName) throws Exception {
        Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
        int id = resources.getIdentifier(drawableName, "drawable", packageName);
        // Identifier 0 means no such drawable, so null is returned rather than an exception.
        return id == 0 ? null : IconPackUtils.toBitmap(resources.getDrawable(id, null));
    }
}
