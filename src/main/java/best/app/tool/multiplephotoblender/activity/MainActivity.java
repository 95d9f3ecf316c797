/*
 * Home screen that lists the frames in a four-column grid; tapping one stores its position in
 * SelectedTemplate.index and opens AddPhotoActivity. The frame list is filled once, when the class
 * loads, by an AddPhotoActivity instance whose templateItems points at this shared static list, so
 * both screens see the same order.
 */
package best.app.tool.multiplephotoblender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import adapter.SelectedTemplate;
import adapter.TemplateAdapter;

import java.util.ArrayList;

import model.TemplateItem;

/**
 * Home screen: the frames, in the order of the blend screen's template strip.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static ArrayList<TemplateItem> frames = new ArrayList<>();

    static {
        // This instance is never started as an activity; templateItems is pointed at frames before
        // populateTemplates runs, so whatever that method adds lands in the static list.
        AddPhotoActivity templates = new AddPhotoActivity();
        templates.templateItems = frames;
        templates.populateTemplates();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new TemplateAdapter(this, frames));
        grid.setOnItemClickListener(this);
        setContentView(grid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectedTemplate.index = position;
        startActivity(new Intent(this, AddPhotoActivity.class));
    }
}
