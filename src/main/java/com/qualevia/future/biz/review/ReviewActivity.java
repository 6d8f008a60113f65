/*
 * Hosts the review screen as a row of subject tabs over one content frame. buildSubjectTabs
 * prepends a synthetic tab with ID 0 to the stored subject list, creates one fragment per tab
 * keyed by tab position, and inflates one tab view per entry. selectTab then shows the matching
 * fragment, highlights its tab and sets the title. tabViews, tabNames and fragments are filled in
 * the same order, so one index addresses the same tab in all three.
 */
package com.qualevia.future.biz.review;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.exercise.ExerciseActivity;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.utils.FragmentSwitcher;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.SubjectStore;

import java.util.ArrayList;

public class ReviewActivity extends BaseActivity {

    @BindView(R.id.layout_nav)
    LinearLayout vgSubject;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private FragmentSwitcher tabHelper;

    private ArrayList<View> tabViews = new ArrayList<>(5);
    private ArrayList<String> tabNames = new ArrayList<>(5);

    /**
     * Position 0 holds NewReviewFragment; positions from 1 onward hold ReviewSubjectFragment for
     * the stored subjects, in order.
     */
    SparseArray<Fragment> fragments = new SparseArray<Fragment>(5);

    private void selectTab(int index) {
        tabHelper.showFragment(index);
        // Only the chosen tab gets its subject-specific text color, picked from its name; every
        // other tab is reset to the normal subject color.
        for (int i = 0; i < tabViews.size(); i++) {
            if (index == i) {
                tabViews.get(i).setSelected(true);
                ExerciseActivity.setSubjectTextColor((TextView) tabViews.get(i).findViewById(R.id.tv_subject), tabNames.get(i));
            } else {
                tabViews.get(i).setSelected(false);
                ((TextView) tabViews.get(i).findViewById(R.id.tv_subject)).setTextColor(ResourceUtils.getColor(R.color.subject_normal));
            }
        }

        // Index 0 is the synthetic latest-review tab, so its title differs from the title used for
        // all subject tabs.
        if (index == 0) {
            tvTitle.setText("最新复习");
        } else {
            tvTitle.setText("课后复习");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        buildSubjectTabs();
    }

    /**
     * Builds the subject tabs and their fragments.
     */
    private void buildSubjectTabs() {

        ArrayList<SubjectModel> mData = SubjectStore.getSubjectList();
        // The extra entry with ID 0 becomes tab 0. For example, three stored subjects give four
        // tabs, and the subject at list index 1 sits at position 2.
        SubjectModel model = new SubjectModel();
        model.setID(0);
        model.setNAME("最新复习");
        mData.add(0, model);
        int position = 0;
        for (SubjectModel subjectModel : mData) {

            if (position == 0) {
                fragments.put(position, NewReviewFragment.newInstance());
            } else {
                fragments.put(position, ReviewSubjectFragment.newInstance(subjectModel.getID()));
            }

            View itemSubject = View.inflate(vgSubject.getContext(), R.layout.layout_task_item, null);
            TextView tvSubject = itemSubject.findViewById(R.id.tv_subject);
            ImageView ivSubjects = itemSubject.findViewById(R.id.iv_subjects);
            tvSubject.setText(subjectModel.getNAME());

            // IDs with no case keep the icon from the tab layout.
            switch (subjectModel.getID()) {
                case 79:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_27);
                    break;
                case 80:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_29);
                    break;
                case 81:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_49);
                    break;
                case 82:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_63);
                    break;
                case 83:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_66);
                    break;
                case 84:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_84);
                    break;
                case 85:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_85);
                    break;
                case 86:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_86);
                    break;
                case 87:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_87);
                    break;
                case 0:
                    ivSubjects.setImageResource(R.drawable.zuoyeben_15);
                    break;
            }
            // A copy of position is captured because the anonymous listener needs an effectively
            // final value, while position itself keeps counting.
            int finalPosition = position;
            itemSubject.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectTab(finalPosition);
                }
            });
            position++;
            vgSubject.addView(itemSubject);
            tabViews.add(itemSubject);
            tabNames.add(subjectModel.getNAME());
        }
        // The switcher is built only after the loop, once fragments holds every position, and it
        // must exist before selectTab(0) because selectTab calls it.
        tabHelper = new FragmentSwitcher(null, getSupportFragmentManager(), R.id.contentFrame, fragments);
        selectTab(0);

        // Removing the added entry leaves the list returned by SubjectStore without the synthetic
        // tab.
        mData.remove(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
