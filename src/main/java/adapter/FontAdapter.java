/*
 * Lists font asset paths as rows of text, each showing the font's file name drawn in that same
 * font.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Each font's name, drawn in that font. The names are paths under assets.
 */
public class FontAdapter extends ArrayAdapter<String> {
    public FontAdapter(Context context, String[] fonts) {
        // The layout id 0 is never inflated, because getView builds its own TextView.
        super(context, 0, fonts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name = convertView == null ? new TextView(getContext()) : (TextView) convertView;
        // Strips everything up to the last slash and a trailing .ttf, so
        // "font/DejaVuSans-Bold.ttf" shows as "DejaVuSans-Bold".
        name.setText(getItem(position).replaceAll(".*/|\\.ttf$", ""));
        name.setTextSize(20);
        name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return name;
    }
}
