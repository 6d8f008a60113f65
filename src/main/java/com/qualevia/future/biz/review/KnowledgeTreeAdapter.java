/*
 * Shows a knowledge hierarchy as a RecyclerView list in which each row holds its own expandable
 * tree view. setKnowledge stores a root Knowledge and refreshes the list, and each of its direct
 * children becomes one row. KnowledgeViewHolder.bind rebuilds that row's tree from scratch: a
 * fixed top header, one header per chapter, and one leaf per point under each chapter. Leaves that
 * pass isOpen send taps to the holder's onClick, which records the point's name in SubjectStore
 * and hands off to open; other leaves only show a toast. Subclasses can override isOpen and open
 * to change which points can be picked and where a pick leads.
 */
package com.qualevia.future.biz.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.model.KnowledgeTreeNode;
import com.qualevia.future.tree.ProfileNodeBinder;
import com.qualevia.future.tree.SelectableHeaderBinder;
import com.qualevia.future.tree.SelectableItemBinder;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SubjectStore;
import com.qualevia.future.utils.ToastUtils;

import java.util.List;

public class KnowledgeTreeAdapter extends RecyclerView.Adapter<KnowledgeTreeAdapter.BaseKnowledgeViewHolder> {

    /**
     * Root whose direct children are the rows; it is null until setKnowledge is called, which
     * gives an empty list.
     */
    private Knowledge knowledge;
    /**
     * Passed to ReviewDetailActivity.launch in open; the tree nodes take their context from the
     * row view instead.
     */
    private Context context;

    public KnowledgeTreeAdapter(Context context) {
        this.context = context;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
        // A full refresh, because every row rebuilds its whole tree on rebind anyway.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null root and a null child list both count as zero rows, so the adapter can be
        // attached before any data arrives.
        return knowledge == null ? 0 : knowledge.chlidList == null ? 0 : knowledge.chlidList.size();
    }

    @Override
    public BaseKnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KnowledgeViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subject_review, parent, false));
    }

    @Override
    public void onBindViewHolder(KnowledgeTreeAdapter.BaseKnowledgeViewHolder holder, int position) {
        // Only reached when getItemCount was above zero, so knowledge and its child list are
        // non-null here.
        holder.bind(knowledge.chlidList.get(position), position);
    }


    /**
     * Implements the tree library's click listener so that open leaves can use this holder
     * directly as their listener.
     */
    private class KnowledgeViewHolder extends BaseKnowledgeViewHolder implements com.unnamed.b.atv.model.TreeNode.TreeNodeClickListener {
        private RelativeLayout treeContainer;
        private com.unnamed.b.atv.view.AndroidTreeView treeView;
        private TextView sectionName;
        private View divider;
        /**
         * Top node of the tree currently shown, replaced on every bind.
         */
        private KnowledgeTreeNode rootNode;
        private Context context;

        public KnowledgeViewHolder(Context context, View itemView) {
            super(itemView);
            treeContainer = (RelativeLayout) itemView.findViewById(R.id.id_tree);
            sectionName = (TextView) itemView.findViewById(R.id.tv_section);
            divider = itemView.findViewById(R.id.view);
            this.context = context;
        }


        @Override
        void bind(Knowledge knowledge, int position) {
            super.bind(knowledge, position);

            // Only the first row shows the divider; the else branch is needed because a recycled
            // holder keeps the visibility from its previous position.
            if (position == 0) {
                divider.setVisibility(View.VISIBLE);
            }else{
                divider.setVisibility(View.GONE);
            }
            // Drops the tree view from the previous bind; without this a recycled row would add a
            // second tree beside the old one.
            treeContainer.removeAllViewsInLayout();
            com.unnamed.b.atv.model.TreeNode root = com.unnamed.b.atv.model.TreeNode.root();
            sectionName.setText(knowledge.kl_name);
            // The top node has an empty id and the section name, cannot be selected and starts
            // expanded, so the chapters show without a tap.
            rootNode = new KnowledgeTreeNode("", new com.qualevia.future.tree.TreeNode(R.string.ic_folder, knowledge.kl_name)).setViewHolder(new ProfileNodeBinder(itemView.getContext()));
            rootNode.setSelectable(false);
            rootNode.setExpanded(true);
            rootNode.setSelected(false);

            List<Knowledge> chlidList = knowledge.chlidList;
            // A null child list on the bound knowledge gives a section with no chapters.
            for (int i = 0; chlidList != null && i < chlidList.size(); i++) {
                Knowledge child = chlidList.get(i);
                // Chapter headers wrap a TreeNode value rather than a String and get no click
                // listener here.
                com.unnamed.b.atv.model.TreeNode root1 = new KnowledgeTreeNode(child.kl_id, new com.qualevia.future.tree.TreeNode(R.string.ic_folder, child.kl_name)).setViewHolder(new SelectableHeaderBinder(itemView.getContext()));
                List<Knowledge> chlidList1 = child.chlidList;
                if (chlidList1 != null && chlidList1.size() > 0) {
                    for (int j = 0; j < chlidList1.size(); j++) {
                        Knowledge knowledge1 = chlidList1.get(j);
                        com.unnamed.b.atv.model.TreeNode root2 = null;
                        // The binder tag depends on the leaf's place among its siblings, and the
                        // last-index test comes first, so a sole child gets "2" rather than "0".
                        // With three children, j = 0, 1, 2 get "0", "3", "1".
                        if (j == chlidList1.size() - 1) {
                            if (chlidList1.size() > 1) {
                                root2 = new KnowledgeTreeNode(knowledge1.kl_id, knowledge1.kl_name).setViewHolder(new SelectableItemBinder(itemView.getContext(), "1"));
                            } else if (chlidList1.size() == 1) {
                                root2 = new KnowledgeTreeNode(knowledge1.kl_id, knowledge1.kl_name).setViewHolder(new SelectableItemBinder(itemView.getContext(), "2"));
                            }
                        } else if (j == 0) {
                            root2 = new KnowledgeTreeNode(knowledge1.kl_id, knowledge1.kl_name).setViewHolder(new SelectableItemBinder(itemView.getContext(), "0"));
                        } else {
                            root2 = new KnowledgeTreeNode(knowledge1.kl_id, knowledge1.kl_name).setViewHolder(new SelectableItemBinder(itemView.getContext(), "3"));
                        }
                        if (isOpen(knowledge1)) { // isStudied为1表示学过，可以点击进入复习；否则提示此章节尚未上课，不能复习
                            // The leaf is added to its chapter in both branches; only the click
                            // behavior differs.
                            root1.addChildren(root2);
                            root2.setClickListener(this);
                        } else {
                            root1.addChildren(root2);
                            root2.setClickListener(new com.unnamed.b.atv.model.TreeNode.TreeNodeClickListener() {
                                @Override
                                public void onClick(com.unnamed.b.atv.model.TreeNode node, Object value) {
                                    ToastUtils.showToast("此章节尚未上课，不能复习");
                                }
                            });
                        }
                    }
                }

                // A chapter with no points is still added, as a header with nothing under it.
                rootNode.addChild(root1);
            }
            root.addChild(rootNode);
            // A new tree view over a fresh root is built on each bind, so expansion state does not
            // carry over from one bind to the next.
            treeView = new com.unnamed.b.atv.view.AndroidTreeView(itemView.getContext(), root);
            treeView.setDefaultAnimation(false);
            treeContainer.addView(treeView.getView());
        }

        @Override
        public void onClick(com.unnamed.b.atv.model.TreeNode node, Object value) {
            // Leaves are built with the point's id and its name as value, so the name is read back
            // through getValue.
            if (node instanceof KnowledgeTreeNode) {
                String knowledgeId = ((KnowledgeTreeNode) node).knowledgeId;
                SubjectStore.setCurrentVersionTag((String) node.getValue());
                LogUtil.logError("select knowledgeId:" + knowledgeId + " knowledgeName:" + node.getValue());
                open(knowledgeId, (String) node.getValue());
            }

        }
    }


    /** Whether a point can be picked: for review, once the class has had its lesson. */
    protected boolean isOpen(Knowledge point) {
        // Only an isStudied of exactly 1 opens a point; any other value keeps it closed.
        return point.isStudied == 1;
    }

    /** A picked point: its review opens. */
    protected void open(String knowledgeId, String knowledgeName) {
        // Uses the adapter's context, not the row's.
        ReviewDetailActivity.launch(context, "", knowledgeId, knowledgeName, "1");
    }

    /**
     * Base holder with an empty bind, so onBindViewHolder can call bind without knowing the
     * concrete holder type.
     */
    public class BaseKnowledgeViewHolder extends RecyclerView.ViewHolder {
        public BaseKnowledgeViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Knowledge knowledge, int position) {

        }
    }
}
