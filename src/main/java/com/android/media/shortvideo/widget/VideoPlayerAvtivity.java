package com.android.media.shortvideo.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.media.base.BaseActivity;
import com.android.media.comment.bean.VideoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

/**
 * The short videos VideoEntryHelper.openVideoPlayer hands over (JSON list and start index), one
 * FullScreenVideoPlayer a page, paged vertically; the page in front plays.
 */
public class VideoPlayerAvtivity extends BaseActivity {
    public ViewPager2 viewPager;
    public final List<VideoInfo> videos = new ArrayList<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new ViewPager2(this);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        setContentView(viewPager);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                // After the next layout pass, so the selected page is attached.
                viewPager.post(() -> {
                    RecyclerView.ViewHolder holder = ((RecyclerView) viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        ((FullScreenVideoPlayer) holder.itemView).restart();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        String json = getIntent().getStringExtra(StringDecoder.decode("GQAcHQ"));
        List<VideoInfo> list = json == null ? null : new Gson().<List<VideoInfo>>fromJson(json, new TypeToken<List<VideoInfo>>() {
        }.getType());
        if (list != null) {
            videos.addAll(list);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(getIntent().getIntExtra(StringDecoder.decode("Gh0XFgs"), 0), false);
    }
}
