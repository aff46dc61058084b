/*
 * Builds the launcher list from three string-array resources and opens the detail screen for a
 * tapped video. Each title adds a video row, and every third one is followed by an ad row, so the
 * adapter and the click handler share four lists that line up by index. A tap on a video row
 * passes that row's video URL, title and thumbnail URL as extras, and a tap on any other row type
 * does nothing.
 */
package com.pelveDor.JodhaAkbarVideoStatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Launcher screen: lists the app's videos with an ad row after every third one, and opens the
 * tapped video in Detailvideostatus.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] videoTitles = getResources().getStringArray(R.array.video_titles);
        String[] videos = getResources().getStringArray(R.array.video_urls);
        String[] thumbs = getResources().getStringArray(R.array.thumb_urls);
        // The four lists stay aligned: an ad row holds an empty string in the other three.
        final ArrayList<String> titles = new ArrayList<>();
        final ArrayList<String> imageUrls = new ArrayList<>();
        final ArrayList<String> videoUrls = new ArrayList<>();
        final ArrayList<ListViewItem> items = new ArrayList<>();
        // The loop reads video_urls and thumb_urls at each title index, so both arrays must be at
        // least as long as video_titles.
        for (int i = 0; i < videoTitles.length; i++) {
            titles.add(videoTitles[i]);
            imageUrls.add(thumbs[i]);
            videoUrls.add(videos[i]);
            items.add(new ListViewItem(0));
            // With seven titles A to G, ads follow C and F (i = 2 and 5), giving rows A B C ad D E
            // F ad G. A count not divisible by three ends on a video row.
            if ((i + 1) % 3 == 0) {
                titles.add("");
                imageUrls.add("");
                videoUrls.add("");
                items.add(new ListViewItem(1));
            }
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new CustomListview1(this, titles, imageUrls, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the padded lists directly, so ad rows have to be skipped here
                // instead of being mapped back to a video index.
                if (items.get(position).getType() != 0) {
                    return;
                }
                Intent intent = new Intent(MainActivity.this, Detailvideostatus.class);
                intent.putExtra("message1", videoUrls.get(position));
                intent.putExtra("message2", titles.get(position));
                intent.putExtra("messagethub", imageUrls.get(position));
                startActivity(intent);
            }
        });
    }
}
