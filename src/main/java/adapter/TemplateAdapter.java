/*
 * Supplies one ImageView per TemplateItem, showing its strip image; the frame image is not used
 * here.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.TemplateItem;

/**
 * Shows each template's strip image.
 */
public class TemplateAdapter extends ArrayAdapter<TemplateItem> {
    public TemplateAdapter(Context context, ArrayList<TemplateItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is and only its image is replaced, so it must have come
        // from this adapter.
        ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        image.setImageResource(getItem(position).getStripRes());
        return image;
    }
}
