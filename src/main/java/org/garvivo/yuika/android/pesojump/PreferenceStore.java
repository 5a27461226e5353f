/*
 * Wraps one private SharedPreferences file, "shared_preference_1.0", in a lazily created singleton
 * exposing three string entries: DATA, TIME and 1DAY. Each getter returns null until that key has
 * first been written. Every setter commits synchronously through one shared Editor.
 * ResourceManager.loadSaveData reads DATA through getInstance(activity).getData().
 */
package org.garvivo.yuika.android.pesojump;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static PreferenceStore instance = null;
    private static SharedPreferences preferences = null;
    private static SharedPreferences.Editor editor = null;

    private PreferenceStore(Context context){
        preferences = context.getSharedPreferences(
                "shared_preference_1.0", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Synchronized so two threads cannot both see null and build separate instances. The static
     * preferences and editor are assigned only in the constructor, so the Context from the first
     * call is the one used and later contexts are ignored.
     */
    public static synchronized PreferenceStore getInstance(Context context){
        if(instance == null){
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public String getData(){
        return preferences.getString("DATA", null);
    }

    public void setData(String value){
        editor.putString("DATA", value);
        editor.commit();
    }

    public String getTime(){
        return preferences.getString("TIME", null);
    }

    public void setTime(String value){
        editor.putString("TIME", value);
        editor.commit();
    }

    public String getOneDay(){
        return preferences.getString("1DAY", null);
    }

    public void setOneDay(String value){
        editor.putString("1DAY", value);
        editor.commit();
    }
}
