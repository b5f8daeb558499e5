/*
 * Backs a list view with one row for each OtherAppBean in the list it is given. getView reuses
 * convertView when the list view offers one and inflates list_row_otherapp only otherwise. It then
 * sets the app name and hands the icon URL to the library's Utils.loadUrl. Item ids are simply
 * positions, so they shift when the list changes.
 */
package com.lanlenor.libs.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlenor.libs.Bean.OtherAppBean;
import com.lanlenor.libs.R;
import com.lanlenor.libs.Utils.Utils;

import java.util.List;

/**
 * Rows of the "other apps" list: the app's icon and name.
 */
public class OtherAppAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<OtherAppBean> list;

    public OtherAppAdapter(Activity activity, List<OtherAppBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is stored as passed, so changes made to it by the caller change the count and
        // rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows the previous item, so the name and icon are written on every
        // call to overwrite it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_row_otherapp, parent, false);
        }
        OtherAppBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(bean.getName());
        new Utils().loadUrl(activity, convertView.findViewById(R.id.ImageView1), bean.getImage());
        return convertView;
    }
}
