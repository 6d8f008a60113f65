/*
 * Static helpers shared by the keyboard views cover several jobs: screen size lookup, a
 * per-orientation keyboard height kept in default shared preferences, a database-initialised flag,
 * dp conversion, text height, and parsing of the bundled emoji JSON. getKeyboardHeight seeds the
 * stored height from the screen size when none has been saved. ObservableLayout later overwrites
 * that value with measured heights through saveKeyboardHeight. loadEmoticonSets reads the JSON
 * through AssetDrawableLoader and groups entries into one EmoticonSet per category.
 */
package com.calnelin.keyboard.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import com.calnelin.keyboard.model.Emoticon;
import com.calnelin.keyboard.model.EmoticonSet;

public class KeyboardUtils {

    /**
     * Filled by updateScreenSize, which each public getter calls before returning, so the getters
     * never hand back an old size.
     */
    private static int screenWidth;
    private static int screenHeight;

    public static int getKeyboardHeight(Context context) {
        // The key includes the orientation, so portrait and landscape heights are stored and
        // defaulted separately; 0 means nothing is stored yet.
        int height = PreferenceManager.getDefaultSharedPreferences(context).getInt(getKeyboardHeightKey(context), 0);
        if (height == 0) {
            // No measured height stored yet: fall back to a fraction of the screen height
            float percent = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 3.0f/7.0f : 4.0f/7.0f;
            // A 1920-pixel-tall portrait screen gives (int)(1920 * 3/7) = 822, and a 1080-pixel
            // landscape height gives (int)(1080 * 4/7) = 617. The guess is saved, so later calls
            // return it until a measured height replaces it.
            height = (int)(getScreenHeight(context) * percent);
            saveKeyboardHeight(context, height);
        }
        return height;
    }
    public static int getScreenHeight(Context context) {
        if (null == context)
            return -1;

        // A null context gives -1 instead; otherwise the metrics are reread on every call, so a
        // rotation is picked up.
        updateScreenSize(context);
        return screenHeight;
    }

    private static void updateScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Get screen width and height
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (null == context)
            return -1;

        updateScreenSize(context);
        return screenWidth;
    }

    public static String getKeyboardHeightKey(Context context) {
        // The orientation is the Configuration constant, 1 for portrait and 2 for landscape,
        // giving keys such as DEF_KEYBOARDHEIGHT_1.
        return "DEF_KEYBOARDHEIGHT_" + context.getResources().getConfiguration().orientation;
    }
    public static boolean isDbInitialized(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ISINITDB", false);
    }

    public static void saveKeyboardHeight(Context context, int height) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(getKeyboardHeightKey(context), height).apply();
    }
    public static void saveDbInitialized(Context context, boolean isDone) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ISINITDB", isDone).apply();
    }
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density ;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25 + 0.5 = 26.75, which gives 26.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Returns null when reading or parsing fails, because the catch below swallows every
     * exception. The map is keyed by category, and its iteration order is that of a HashMap, not
     * of the file.
     */
    public static Map<String, EmoticonSet> loadEmoticonSets(Context context, DrawableLoader.UriScheme scheme) {
        try {
            String emojiJson = AssetDrawableLoader.getInstance(context).readEmojiJson();
            JSONObject json = new JSONObject(emojiJson);
            Map<String, EmoticonSet> emoticonSetBeanMap = new HashMap<>();
            Iterator<String> iterator = json.keys();
            if (null != iterator) {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject emoji = json.getJSONObject(key);
                    String category = emoji.optString("category");
                    // Entries in the modifier category are skipped and create no set.
                    if ("modifier".equals(category)) {
                        continue;
                    }
                    String unicode = emoji.optString("unicode");
                    String name = emoji.optString("name");
                    String shortname = emoji.optString("shortname");
                    // optString yields an empty string for a missing emoji_order, and
                    // Integer.valueOf then throws, which ends the whole load with the null result.
                    int order = Integer.valueOf(emoji.optString("emoji_order"));
                    String icon = null;
                    // An icon URI is built only for the ASSETS scheme; with any other scheme, both
                    // the emoticon and a new set get a null icon.
                    if (scheme == DrawableLoader.UriScheme.ASSETS) {
                        icon = scheme.toUri("emojione/" + unicode + ".png");
                    }
                    Emoticon emoticon = new Emoticon(0L, icon, shortname, name);
                    emoticon.setCategory(category);
                    emoticon.setOrder(order);
                    ArrayList<Emoticon> emojis;
                    // An existing set keeps the smallest emoji_order seen so far. For example,
                    // orders 5, 2, then 7 leave the set at order 2 with the icon of the order-2
                    // emoji.
                    if (emoticonSetBeanMap.containsKey(category)) {
                        EmoticonSet setBean = emoticonSetBeanMap.get(category);
                        emojis = setBean.getEmoticons();
                        // The set takes the icon of its lowest-ordered emoji
                        if (setBean.getOrder() > order) {
                            setBean.setOrder(order);
                            setBean.setIcon(icon);
                        }
                    } else {
                        emojis = new ArrayList<>();
                        EmoticonSet setBean = new EmoticonSet(category);
                        setBean.setEmoticons(emojis);
                        setBean.setIcon(icon);
                        setBean.setOrder(order);
                        setBean.setVisible(true);
                        emoticonSetBeanMap.put(category, setBean);
                    }
                    emojis.add(emoticon);
                }
            }
            Log.e("emoticonSetBeanMap", "" + emoticonSetBeanMap.entrySet().size());

            return emoticonSetBeanMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static int getTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The height spans the font's top to bottom extents, rounded up to a whole pixel; for
        // example, a span of 37.1 gives 38.
        return (int) (Math.ceil(fontMetrics.bottom - fontMetrics.top) + 0.5);
    }
}
