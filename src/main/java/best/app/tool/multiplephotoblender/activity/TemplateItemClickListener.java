package best.app.tool.multiplephotoblender.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the chosen template's frame as the background. The first item stands for "pick your own
 * background": the next crop replaces the background.
 */
class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    final AddPhotoActivity activity;

    TemplateItemClickListener(AddPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            this.activity.replacingBackground = true;
            this.activity.openImagePicker();
            return;
        }
        this.activity.backgroundPreview.setImageResource(this.activity.templateItems.get(position).getImageRes());
    }
}
