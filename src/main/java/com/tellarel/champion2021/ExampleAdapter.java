/*
 * Shows a list of Post objects in a RecyclerView, one inflated item row per post, with the post's
 * episode text and URL text filled in. The adapter keeps the very list passed to its constructor,
 * so positions index straight into it and later changes by the caller reach the screen only after
 * the adapter is notified. Each row's view holder looks up its child views once and reports taps,
 * as the row's current adapter position, to the single listener set through
 * setOnItemClickListener.
 */
package com.tellarel.champion2021;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> {
    private Context mContext;
    /**
     * Holds at most one listener. A later call to setOnItemClickListener replaces it, and passing
     * null turns row clicks off.
     */
    private OnItemClickListener mListener;
    /**
     * Same list object the constructor received; getItemCount and onBindViewHolder both read it.
     */
    private ArrayList<Post> mExampleList;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView ep;
        ImageButton imageButton;
        ImageView imageView;
        TextView url;
        View view;

        /**
         * Child views are found once per holder, so binding a recycled row does no further tree
         * searches.
         */
        public ExampleViewHolder(View view) {
            super(view);
            this.ep = view.findViewById(R.id.emposide);
            this.url = view.findViewById(R.id.url);
            this.view = view;
            this.imageButton = view.findViewById(R.id.download);
            this.imageView = view.findViewById(R.id.image);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    int adapterPosition = ExampleViewHolder.this.getAdapterPosition();
                    // getAdapterPosition() is NO_POSITION while the row is being removed or not yet
                    // laid out, so such clicks are dropped rather than passing an invalid index. Clicks
                    // are also ignored until a listener is set.
                    if (ExampleAdapter.this.mListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        ExampleAdapter.this.mListener.onItemClick(adapterPosition);
                    }
                }
            });
        }
    }

    public ExampleAdapter(Context context, ArrayList<Post> arrayList) {
        this.mContext = context;
        this.mExampleList = arrayList;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the item root's layout params are applied.
        return new ExampleViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder exampleViewHolder, int i) {
        // The RecyclerView only asks for positions below getItemCount, so get stays in range while
        // the list is left unchanged.
        Post post = this.mExampleList.get(i);
        String episode = post.getEpisode();
        String url = post.getUrl();
        exampleViewHolder.ep.setText(episode);
        exampleViewHolder.url.setText(url);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return this.mExampleList.size();
    }
}
