/*
 * Binds each OralSimulationKnowledgeModel to a row of the oral_simulation_knowledge_item layout,
 * showing its name and a star image chosen from its score string. A null score or "-1" hides the
 * image, while "0" to "4" show it with one of four drawables.
 */
package com.qualevia.future.biz.evaluating.simulation;

import com.qualevia.future.R;
import com.qualevia.future.model.OralSimulationKnowledgeModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class KnowledgeAdapter extends BaseQuickAdapter<OralSimulationKnowledgeModel, BaseViewHolder> {


    /**
     * The list is handed to the base adapter, which uses it as the rows' data.
     */
    public KnowledgeAdapter(List<OralSimulationKnowledgeModel> data) {
        super(R.layout.oral_simulation_knowledge_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, OralSimulationKnowledgeModel item) {
        holder.setText(R.id.tv_basis_name, item.getKlName());
        // Scores are matched as exact strings. A value outside "-1" to "4", such as "5", matches
        // no case and leaves the image view as it was.
        if (item.getScore() != null) {
            switch (item.getScore()) {
                case "-1":
                    holder.setVisible(R.id.iv_star_num, false);
                    break;
                case "0":
                    holder.setVisible(R.id.iv_star_num, true);
                    holder.setImageResource(R.id.iv_star_num, R.drawable.no_star);

                    break;
                case "1":
                    holder.setVisible(R.id.iv_star_num, true);
                    holder.setImageResource(R.id.iv_star_num, R.drawable.star_1);
                    break;
                case "2":
                    holder.setVisible(R.id.iv_star_num, true);
                    holder.setImageResource(R.id.iv_star_num, R.drawable.star_2);
                    break;
                case "3":
                case "4":
                    holder.setVisible(R.id.iv_star_num, true);
                    holder.setImageResource(R.id.iv_star_num, R.drawable.star_3);
                    break;
            }
        } else {
            holder.setVisible(R.id.iv_star_num, false);
        }

    }


}
