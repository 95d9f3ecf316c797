/*
 * Ends an edit on EditActivity. It tells the editor view to finish, hides the compare preview and
 * both tool panels, and brings back the edited image and bottom layout. It then has the activity
 * refresh its controls.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final EditActivity activity;

    EditClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.editorView.finishEditing();
        this.activity.comparePreview.setVisibility(View.GONE);
        this.activity.toolPanel.setVisibility(View.GONE);
        this.activity.subToolPanel.setVisibility(View.GONE);
        this.activity.editedImage.setVisibility(View.VISIBLE);
        this.activity.bottomLayout.setVisibility(View.VISIBLE);
        this.activity.updateControls();
    }
}
