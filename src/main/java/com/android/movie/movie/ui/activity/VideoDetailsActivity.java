package com.android.movie.movie.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.movie.presenter.MoviePresenter;
import app.movie.view.MovieView;
import com.android.movie.base.BaseActivity;
import com.android.movie.movie.adapter.CommentAdapter;
import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;
import com.android.movie.movie.entity.Video;
import com.android.movie.player.player.VerticalVideoPlayer;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

/**
 * A video opened from the grid: its title and cover from the intent, then its details and
 * comments from the server.
 */
public class VideoDetailsActivity extends BaseActivity<MoviePresenter> implements MovieView {

    public CommentAdapter commentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MoviePresenter();
        presenter.attachView(this);
        setContentView(R.layout.liao_activity_video_details);
        presenter.loadAnchorDetails(getIntent().getStringExtra(StringDecoder.decode("Ghc")), null);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(StringDecoder.decode("BxoHHxY")));
        VerticalVideoPlayer player = findViewById(R.id.video_player);
        player.setCover(getIntent().getStringExtra(StringDecoder.decode("EBwFFgE")));
        RecyclerView comments = findViewById(R.id.recycler_view);
        comments.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(null);
        comments.setAdapter(commentAdapter);
    }

    @Override
    public void showLoading() {
        ((TextView) findViewById(R.id.tv_tips)).setText(R.string.liao_loading);
    }

    @Override
    public void showError(int type, String msg) {
        ((TextView) findViewById(R.id.tv_tips)).setText(msg);
    }

    @Override
    public void showAnchorDetails(AnchorDetails data) {
        ((TextView) findViewById(R.id.tv_tips)).setText(data.getDesc());
        commentAdapter.setList(data.getComment());
    }

    @Override
    public void showVideos(List<Video> videos) {
    }

    @Override
    public void showDeblockingSuccess(Deblocking deblocking) {
    }
}
