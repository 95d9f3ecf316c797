package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.TemplateItem;

/**
 * Shows each template's strip image.
 */
public class TemplateAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<TemplateItem> items;

    public TemplateAdapter(Context context, ArrayList<TemplateItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
        image.setImageResource(items.get(position).getStripRes());
        return image;
    }
}
