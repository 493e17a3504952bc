package com.android.media.shortvideo.widget;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.media.comment.bean.VideoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.player.PlayerController;
import strings.codec.StringDecoder;

/**
 * The short-video player screen VideoEntryHelper opens: the videos (a JSON list in the intent) as
 * vertical pages of FullScreenVideoPlayer, starting at the given index; the page in view plays.
 */
public class VideoPlayerAvtivity extends AppCompatActivity {
    public ViewPager2 pager;
    public List<VideoInfo> videos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(StringDecoder.decode("GQAcHQ"));
        int index = getIntent().getIntExtra(StringDecoder.decode("Gh0XFgs"), 0);
        if (json != null) {
            List<VideoInfo> list = new Gson().fromJson(json, new TypeToken<List<VideoInfo>>() {}.getType());
            if (list != null) {
                videos.addAll(list);
            }
        }
        pager = new ViewPager2(this);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FullScreenVideoPlayer player = new FullScreenVideoPlayer(parent.getContext(), null);
                player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(player) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((FullScreenVideoPlayer) holder.itemView).bindVideo(videos.get(position), position);
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                pager.post(() -> playAt(position));
            }
        });
        setContentView(pager);
        pager.setCurrentItem(Math.max(0, Math.min(index, videos.size() - 1)), false);
    }

    public void playAt(int position) {
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof FullScreenVideoPlayer) {
            ((FullScreenVideoPlayer) holder.itemView).restart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerController.getInstance().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerController.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerController.getInstance().stop();
    }
}
