package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Each font's name, drawn in that font. The names are paths under assets.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name = convertView == null ? new TextView(context) : (TextView) convertView;
        name.setText(fonts[position].replaceAll(".*/|\\.ttf$", ""));
        name.setTextSize(20);
        name.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return name;
    }
}
