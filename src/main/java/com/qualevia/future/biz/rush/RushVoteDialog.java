/*
 * Lets a student pick one lettered option and submit it as a vote, in a dialog that the back key
 * and outside touches cannot close. onCreateView wraps the vote layout in a root that also hosts a
 * LoadingView, binds the views, registers for events and calls setupOptions to build and lay out
 * the options. Clicking an option records its letter in selectedAnswer, and the submit button
 * sends it with customTaskSendId through submitAnswer. On success submitAnswer posts a refresh
 * MessageEvent and closes the dialog. Any MessageEvent or CourseEvent also closes it.
 */
package com.qualevia.future.biz.rush;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.CourseEvent;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.VoteChoseModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LoadingView;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.ViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RushVoteDialog extends BaseFragment {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.recyc_options)
    RecyclerView recyc_options;
    @BindView(R.id.tv_vote_submit)
    TextView tv_vote_submit;
    @BindView(R.id.tv_top)
    TextView tv_top;

    private VoteChoseAdapter adapter;

    LoadingView loadingView;

    private String customTaskSendId;

    /**
     * Letter of the chosen option. It stays null until the first item click, and submit refuses to
     * send while it is null or empty.
     */
    private String selectedAnswer;
    private int optionCount;

    /**
     * Letter labels indexed by option position. fillOptionLetters appends to this list, so it must
     * run before the options read from it.
     */
    List<String> optionLetters = new ArrayList<>();

    /**
     * Reads the option count and task id from the arguments, so newInstance must have been used.
     * An option count above the 25 letters makes optionLetters.get throw
     * IndexOutOfBoundsException.
     */
    private void setupOptions() {

        optionCount = getArguments().getInt("number");
        customTaskSendId = getArguments().getString("customTaskSendId");

        fillOptionLetters();

        final List<VoteChoseModel> options = new ArrayList<>();
        for (int i = 0; i < optionCount; i++) {
            VoteChoseModel optionModel = new VoteChoseModel();
            optionModel.setName(optionLetters.get(i));
            options.add(optionModel);
        }
        adapter = new VoteChoseAdapter(options);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Clears every flag before setting the clicked one, so exactly one option is
                // chosen at a time. notifyDataSetChanged then redraws all items.
                for (int j = 0; j < options.size(); j++) {
                    ((VoteChoseModel) baseQuickAdapter.getData().get(j)).setChose(false);
                }
                ((VoteChoseModel) baseQuickAdapter.getData().get(i)).setChose(true);
                selectedAnswer = ((VoteChoseModel) baseQuickAdapter.getData().get(i)).getName();
                baseQuickAdapter.notifyDataSetChanged();
            }

        });

        // More than five options use a fixed five-column grid, so 8 options fill one row of five
        // and one row of three. Five or fewer get one column each and are centered after
        // measurement.
        if (options.size() > 5) {
            recyc_options.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            recyc_options.addItemDecoration(new com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration(5, 30, false));
            recyc_options.setAdapter(adapter);
        } else {
            // Posting waits until recyc_options has been laid out, because getMeasuredWidth()
            // would still be 0 before that and the padding would be wrong.
            recyc_options.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logError("Fdafafaf recyc_options.getMeasuredWidth()  " + recyc_options.getMeasuredWidth());
                    // horizontal padding that centers the options in the list
                    int left = (recyc_options.getMeasuredWidth() - options.size() * ViewUtils.dip2px(getActivity(), 47) - (options.size() - 1) * 30) / 2;
                    // Worked example with a measured width of 1000 px, 4 options and
                    // ViewUtils.dip2px returning 141 for 47: left = (1000 - 4 * 141 - 3 * 30) / 2
                    // = 173, and that value is used on both sides.
                    recyc_options.setPadding(left, 0, left, 0);


                    // Span count equals the option count, so all options share a single row.
                    recyc_options.setLayoutManager(new GridLayoutManager(getActivity(), options.size()));
                    recyc_options.addItemDecoration(new com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration(options.size(), 25, false));
                    recyc_options.setAdapter(adapter);

                    LogUtil.logError("Fdafafaf " + left);
                }
            });
        }


    }

    private void fillOptionLetters() {
        // Builds 25 one-character labels by taking each character of the string in turn, so index
        // i gets the character at position i.
        for (int i = 0; i < 25; i++) {
            optionLetters.add("ABCDEFGHIJKLMNPQRSTUVWXYZ".substring(i, i + 1));
        }
    }


    /**
     * number is the option count that setupOptions reads, and customTaskSendId is sent along with
     * the chosen answer.
     */
    public static RushVoteDialog newInstance(int number, String customTaskSendId) {
        RushVoteDialog fragment = new RushVoteDialog();
        Bundle args = new Bundle();
        args.putInt("number", number);
        args.putString("customTaskSendId", customTaskSendId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both loading helpers post to the main thread so any thread may call them. They do nothing
     * until onCreateView has created loadingView.
     */
    public void hideLoading() {
        if (loadingView != null) {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingView.hideLoading();
                }
            });
        }
    }

    public void showLoading(final String text) {
        if (loadingView != null) {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingView.showLoading(text);
                }
            });
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_vote_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vote_submit:
                // Without a selection, submit only shows a toast. With one, it shows the loading
                // overlay and starts the request, and the dialog stays open until the response
                // arrives.
                if (selectedAnswer == null || "".equals(selectedAnswer)) {
                    ToastUtils.showToast("请选择答案");
                } else {
                    showLoading("");
                    submitAnswer(selectedAnswer, customTaskSendId);
                }
                break;
            case R.id.iv_close:
                // Closing without voting still posts REFRESH_INCLASS, the same event that a
                // successful vote posts.
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.REFRESH_INCLASS, null, null));
                dismissAllowingStateLoss();
                break;
        }

    }

    /**
     * Any MessageEvent closes the dialog, whatever its type.
     */
    public void onEventMainThread(MessageEvent event) {
        dismissAllowingStateLoss();
    }

    /**
     * A CourseEvent closes the dialog and shows a toast announcing that the vote has ended.
     */
    public void onEventMainThread(CourseEvent event) {
        dismissAllowingStateLoss();
        ToastUtils.showToast("投票活动已结束");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // fl is the layout_root view, inflated without being attached, and dialog_rush_vote is
        // inflated into it. Because inflate with a non-null root attaches to that root and returns
        // it, view1 is fl itself.
        ViewGroup fl = (ViewGroup) inflater.inflate(R.layout.layout_root, container, false);
        View view1 = inflater.inflate(R.layout.dialog_rush_vote, fl);
        ButterKnife.bind(this, fl);
        EventBusUtils.register(this);
        // Created here, so the loading helpers do nothing before this line.
        loadingView = new LoadingView(fl);
        // k(false) is used here, while the other dialogs use setCancelable(true); the close button handles
        // closing.
        setCancelable(false);

        // Must come after binding, because setupOptions writes into recyc_options.
        setupOptions();


        return view1;
    }

    public void submitAnswer(String answer, String customTaskSendId) {
        // The request runs on an io thread, and its callbacks arrive on the main thread.
        ApiClient.submitComment(answer, customTaskSendId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void handleError(ApiException e) {
                LogUtil.logError(e.getMessage());
                ToastUtils.showToast(e.getDetail());
                // On error the loading overlay is hidden so the dialog stays usable.
                hideLoading();
            }

            @Override
            public void onNext(String courseBase) {
                LogUtil.logError("SubmitAnswer" + courseBase);
                ToastUtils.showToast("投票成功");
                hideLoading();
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.REFRESH_INCLASS, null, null));
                dismissAllowingStateLoss();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
