package com.android.media.task.widget;

import android.widget.TextView;

import com.android.media.base.BaseActivity;
import com.brooch.disproof.criticism.R;

import app.download.TaskManager;
import strings.codec.StringDecoder;

/**
 * Shows the reward task TaskActivity started (its title) while the task runs; once TaskManager reports it
 * finished, answers 101 so TaskActivity closes too.
 */
public class TaskStatusActivity extends BaseActivity {

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_status);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(StringDecoder.decode("BxoHHxY")));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TaskManager.getInstance().isFinished()) {
            setResult(101);
            finish();
        }
    }
}
