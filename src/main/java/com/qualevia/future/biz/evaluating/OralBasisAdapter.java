/*
 * Renders one chapter row: its name, a count for each kind of item and a star image from its
 * latest result. The count loop and the star block are independent, each reading a different part
 * of the OralBasisModel.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.R;
import com.qualevia.future.model.OralBasisModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OralBasisAdapter extends BaseQuickAdapter<OralBasisModel, BaseViewHolder> {

    public OralBasisAdapter(List<OralBasisModel> data) {
        super(R.layout.oral_basis_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OralBasisModel item) {

        helper.setText(R.id.tv_basis_name, item.getKlName());
        // Each entry's subTypeId selects which label gets that entry's count; ids other than 1, 2
        // and 3 are skipped, and a kind with no entry keeps whatever text the reused row already
        // had.
        for (OralBasisModel.ItemDataBean itemDataBean : item.getItemDataBeans()
                ) {
            switch (itemDataBean.getSubTypeId()) {
                case 1:
                    helper.setText(R.id.tv_word, "单词（" + itemDataBean.getCount() + "）");
                    break;
                case 2:
                    helper.setText(R.id.tv_dialogue, "对话（" + itemDataBean.getCount() + "）");
                    break;
                case 3:
                    helper.setText(R.id.tv_discourse, "语篇（" + itemDataBean.getCount() + "）");
                    break;
            }
        }
        // A missing latest result, or one with finish 0, hides the stars. Otherwise the score
        // picks the image: at most 70 gives none, above 70 up to 80 gives one, above 80 up to 90
        // gives two and above 90 gives three. For example, 85 fails the first two tests and lands
        // on star_2.
        if (item.getLateyDataEntity() != null) {
            if (item.getLateyDataEntity().getFinish() == 0) {
                helper.setVisible(R.id.iv_star_num, false);
            } else {
                helper.setVisible(R.id.iv_star_num, true);
                if (item.getLateyDataEntity().getScore() <= 70) {
                    helper.setImageResource(R.id.iv_star_num, R.drawable.no_star);
                } else if (70 < item.getLateyDataEntity().getScore() && item.getLateyDataEntity().getScore() <= 80) {
                    helper.setImageResource(R.id.iv_star_num, R.drawable.star_1);
                } else if (80 < item.getLateyDataEntity().getScore() && item.getLateyDataEntity().getScore() <= 90) {
                    helper.setImageResource(R.id.iv_star_num, R.drawable.star_2);
                } else if (90 < item.getLateyDataEntity().getScore()) {
                    helper.setImageResource(R.id.iv_star_num, R.drawable.star_3);
                }
            }
        } else {
            helper.setVisible(R.id.iv_star_num, false);
        }
    }
}
