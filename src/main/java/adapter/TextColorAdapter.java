/*
 * Turns an int array of colours into full-width swatch views, each 40 dp tall and filled with one
 * colour; BackgroundColorAdapter reuses it unchanged.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * A swatch of each colour.
 */
public class TextColorAdapter extends BaseAdapter {
    private final Context context;
    private final int[] colors;

    public TextColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Boxes the colour as an Integer, which the colour item click listeners cast back.
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView == null ? new View(context) : convertView;
        // Converts 40 dp to pixels by the screen density: at density 2.0 the swatch is 80 px tall.
        swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * context.getResources().getDisplayMetrics().density)));
        swatch.setBackgroundColor(colors[position]);
        return swatch;
    }
}
