/*
 * Builds the post list from two parallel string arrays in resources, one Post per index, and hands
 * it to an ExampleAdapter in a vertical RecyclerView. Tapping a row looks that position up in the
 * same list and starts webview, passing the post's URL as "url" and its episode text as "name".
 * The activity's only state is the list, adapter and view it builds once in onCreate.
 */
package com.tellarel.champion2021;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the posts that ship in res/values; a tapped row opens webview on that post's page.
 */
public class Main2Activity extends AppCompatActivity {
    private ExampleAdapter adapter;
    /**
     * The click listener reads this list by adapter position, so its order must match the rows on
     * screen.
     */
    private ArrayList<Post> postList;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String[] episodes = getResources().getStringArray(R.array.episodes);
        String[] urls = getResources().getStringArray(R.array.urls);
        this.postList = new ArrayList<>();
        // The episodes array sets the row count. urls must have at least as many entries, and any
        // extra URLs are never shown.
        for (int i = 0; i < episodes.length; i++) {
            this.postList.add(new Post(episodes[i], urls[i]));
        }
        this.adapter = new ExampleAdapter(this, this.postList);
        this.recyclerView.setAdapter(this.adapter);
        // The listener is set after setAdapter, but still inside onCreate, before any row can be
        // tapped.
        this.adapter.setOnItemClickListener(new ExampleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Post post = Main2Activity.this.postList.get(position);
                Intent intent = new Intent(Main2Activity.this, webview.class);
                // "url" and "name" are the keys webview reads. The tests start webview with the
                // same keys.
                intent.putExtra("url", post.getUrl());
                intent.putExtra("name", post.getEpisode());
                Main2Activity.this.startActivity(intent);
            }
        });
    }
}
