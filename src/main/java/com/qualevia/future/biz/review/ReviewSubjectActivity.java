package com.qualevia.future.biz.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.model.TextBookModel;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.WaveView3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The knowledge tree of one textbook (extra "TextBookModel"), as the class has been taught it
 * (course/api/getReviewKnowledgeList): a taught knowledge point opens its review.
 */
public class ReviewSubjectActivity extends BaseActivity {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.wave_view)
    WaveView3 waveView;

    private KnowledgeTreeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_subject;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        TextBookModel book = (TextBookModel) getIntent().getSerializableExtra("TextBookModel");
        tvTitle.setText(book.getNAME());
        adapter = new KnowledgeTreeAdapter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(adapter);
        showLoadingView("");
        ApiClient.getReviewKnowledgeTree(UserSession.getInstance().getUser().getClassId(), book.getSUBJECT_ID(), book.getKnowledgeId())
                .compose(this.<Knowledge>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Knowledge>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Knowledge knowledge) {
                        dismissProgressView();
                        adapter.setKnowledge(knowledge);
                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        dismissProgressView();
                        ToastUtils.showToast(ex.getDetail());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The calendar and setting buttons of the header have no part on this screen (hidden). */
    @OnClick({R.id.iv_back, R.id.iv_calendar, R.id.iv_setting})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
