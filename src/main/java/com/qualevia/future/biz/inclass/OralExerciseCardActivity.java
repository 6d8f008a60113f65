/*
 * Shows an answer card for an oral exercise as a 13-column grid of question numbers, marking a
 * question finished when its evaluation is present. The questions come from JSON saved under
 * "exerciseData" in SpUtils, are turned into number tiles and sorted by number. Tapping a tile
 * returns, with result code 502, the position of that question in the saved list, so the caller
 * that used startActivityForResult can jump to it.
 */
package com.qualevia.future.biz.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.QuestionNumModel;
import com.qualevia.future.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class OralExerciseCardActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tv_title;

  @BindView(R.id.more)
  TextView more;

  @BindView(R.id.rv_card_list)
  RecyclerView rv_card_list;

  private OralCardAdapter cardAdapter;
  private ArrayList<OngoingModel> exerciseList;

  public static void launch(Fragment fragment, int requestCode) {
    // Started for a result from a fragment, so the chosen question comes back to that fragment
    // with the given request code.
    fragment.startActivityForResult(new Intent(fragment.getActivity(), OralExerciseCardActivity.class), requestCode);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_oral_exercise_card;
  }

  @OnClick({R.id.iv_back})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      default:
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    String exerciseData = SpUtils.getString("exerciseData", "");
    tv_title.setText("答题卡");

    exerciseList = new Gson().fromJson(exerciseData, new TypeToken<ArrayList<OngoingModel>>() {
    }.getType());
    // When the saved JSON yields no list, the header shows a count of 0 and the grid stays empty.
    more.setText("共" + (exerciseList == null ? 0 : exerciseList.size()) + "道题");
    ArrayList<QuestionNumModel> strings = new ArrayList<>();

    if (exerciseList != null) {
      for (OngoingModel exerciseModel : exerciseList) {
        QuestionNumModel questionNumModel = new QuestionNumModel();
        questionNumModel.setCount(exerciseModel.getSortId());
        // A question counts as finished only when its evaluation is non-null.
        if (exerciseModel.getEvaluationBean() != null) {
          questionNumModel.setFinish(true);
        } else {
          questionNumModel.setFinish(false);
        }
        strings.add(questionNumModel);
      }
    }

    //按题号升序排列

    for (int i = 0; i < strings.size() - 1; ++i) {
      // Exchange sort ascending by number: for counts 3, 1, 2, pass i=0 swaps 3 and 1 to give 1,
      // 3, 2, and pass i=1 swaps 3 and 2 to give 1, 2, 3.
      for (int j = i + 1; j < strings.size(); ++j) {
        if (strings.get(i).getCount() > strings.get(j).getCount()) {
          QuestionNumModel temp = strings.get(i);
          strings.set(i, strings.get(j));
          strings.set(j, temp);
        }
      }
    }
    rv_card_list.setLayoutManager(new GridLayoutManager(this, 13));
    rv_card_list.addItemDecoration(new com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration(13, getResources().getDimensionPixelSize(R.dimen.d20), false));
    cardAdapter = new OralCardAdapter(strings);
    rv_card_list.setAdapter(cardAdapter);
    cardAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
      @Override
      public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the sorted tiles, so the question number is mapped back to its index in
        // the unsorted saved list.
        QuestionNumModel questionNumModel = (QuestionNumModel) adapter.getData().get(position);
        int questionId = questionNumModel.getCount();
        int count = 0;
        // If several entries share the number, the last one wins; if none matches, index 0 is
        // returned.
        for (int i = 0; i < exerciseList.size(); i++) {
          if (questionId == exerciseList.get(i).getSortId()) {
            count = i;
          }
        }
        Intent intent = new Intent();
        intent.putExtra("result", count);
        // The caller must check result code 502 and read the index from the "result" extra.
        OralExerciseCardActivity.this.setResult(502, intent);
        finish();
      }

    });
  }

}
