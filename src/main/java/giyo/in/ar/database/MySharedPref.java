/*
 * Reads and writes values in the single private preferences file named by
 * SharePrefConstant.MY_PREF_NAME. The methods that take a Context open that file on each call and
 * save with commit, which blocks until the value is written. Lists are stored as Gson JSON
 * strings. The login, first-time, password and date accessors use the static shared and et fields
 * instead, so init must run before any of them. The instance methods use instance fields as their
 * keys, but they read and write the same static preferences.
 */
package giyo.in.ar.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import giyo.in.ar.model.CategoryModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MySharedPref {


    /**
     * Set by init and shared by every instance and by the static methods that take no Context.
     */
    public static SharedPreferences shared;

    /**
     * A single editor from init that every write through it reuses and commits.
     */
    public static SharedPreferences.Editor et;

    public static String isLogin = "isLoggedIn";
    /**
     * Key "first_name" is read both by getFirst_name and by getdate, so both return the value
     * setdate stores.
     */
    public String date = "first_name";
    public String nextdate = "date";
    public String password = "pass";
    String firstTimeKey = "isFirstTime";

    public static void init(Context context) {
        shared = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME,
                Context.MODE_PRIVATE);
        et = shared.edit();
    }

    public static String getString(Context context, String key, String def) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * With no element type, Gson fills the list with generic values: JSON objects become maps and
     * numbers become doubles. Unlike getCategoryList, a missing key is not turned into an empty
     * list.
     */
    public static ArrayList< ? > getList(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        Type listType = new TypeToken< ArrayList< ? > >() {
        }.getType();
        return new Gson().fromJson(prefs.getString(key, ""), listType);
    }

    /**
     * The list is saved as one JSON string under the key and replaces any earlier value.
     */
    public static void setList(Context context, String key, ArrayList< ? > list) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String userData = new Gson().toJson(list);
        editor.putString(key, userData);
        editor.commit();
    }

    public static int getInt(Context context, String key, int def) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, def);
    }

    public static void setInt(Context context, String key, int input) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, input);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, def);
    }

    public static void setBoolean(Context context, String key, boolean input) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, input);
        editor.commit();
    }

    public static ArrayList<CategoryModel> getCategoryList(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        Type listType = new TypeToken<ArrayList<CategoryModel>>() {
        }.getType();
        // A missing key makes Gson return null, so an empty list is returned instead.
        ArrayList<CategoryModel> list = new Gson().fromJson(prefs.getString(key, ""), listType);
        return list != null ? list : new ArrayList<CategoryModel>();
    }

    public static void setCategoryList(Context context, String key, ArrayList<CategoryModel> list) {
        SharedPreferences prefs = context.getSharedPreferences(SharePrefConstant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String userData = new Gson().toJson(list);
        editor.putString(key, userData);
        editor.commit();
    }

    /**
     * Returns false both when the key is absent and when it is stored as false.
     */
    public static boolean getIsLogin() {
        return shared.contains(isLogin) && shared.getBoolean(isLogin, false);
    }

    /**
     * Saves through the shared editor, so init must have run.
     */
    public static void setIsLogin(boolean isLogin) {
        et.putBoolean(MySharedPref.isLogin, isLogin);
        et.commit();
    }

    /**
     * Removes every key in the file, including login state, saved lists and the IS_MIC setting.
     */
    public static void sharedPrefClear(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(SharePrefConstant.MY_PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
        editor.commit();
    }

    public String getFirst_name() {
        return shared.contains(date) ? shared.getString(date, "") : "";
    }

    /**
     * Returns the text "true" or "false", and "false" when the value was never set.
     */
    public String getIsFirstTime() {
        return String.valueOf(shared.contains(this.firstTimeKey) && shared.getBoolean(this.firstTimeKey, false));
    }

    public void setIsFirstTime(boolean isFirstTime) {
        et.putBoolean(this.firstTimeKey, isFirstTime);
        et.commit();
    }

    public String getPassword() {
        return shared.contains(password) ? shared.getString(password, "") : "";
    }

    /**
     * The parameter hides the key field, so this.password selects the key and password is the
     * value.
     */
    public void setPassword(String password) {
        et.putString(this.password, password);
        et.commit();
    }

    public String getdate() {
        return shared.contains(date) ? shared.getString(date, "") : "";
    }

    public void setdate(String date) {
        et.putString(this.date, date);
        et.commit();
    }

    public String getNextdate() {
        return shared.contains(nextdate) ? shared.getString(nextdate, "") : "";
    }

    public void setNextdate(String date) {
        et.putString(nextdate, date);
        et.commit();
    }


}
